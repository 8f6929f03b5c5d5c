package unnamed

import kotlinx.serialization.Serializable
import off.kys.backtalk.data.local.entity.MessageEntity

/**
 * A message of the device sync protocol. Each travels as one line of JSON, its class named by the
 * "type" field (see SendPacketBlock and SyncSocketManager.start).
 */
@Serializable
sealed class SyncPacket

@Serializable
data class PairRequest(val name: String, val deviceId: String) : SyncPacket()

@Serializable
data class PairResponse(val accepted: Boolean) : SyncPacket()

@Serializable
data class PinRequest(val pin: String) : SyncPacket()

@Serializable
data class PinResponse(val verified: Boolean) : SyncPacket()

/** A push names its sender in [deviceId]; only a paired sender's data is taken. */
@Serializable
data class SyncData(val payload: SyncPayload, val deviceId: String? = null) : SyncPacket()

@Serializable
data class SyncAck(val success: Boolean = true) : SyncPacket()

@Serializable
data class PullRequest(val deviceId: String) : SyncPacket()

@Serializable
data class UnpairRequest(val deviceId: String) : SyncPacket()

/** What a sync carries: all messages of the sending device. */
@Serializable
data class SyncPayload(val messages: List<MessageEntity>, val extra: Map<String, String>)

/** A device seen over NSD or paired; the paired ones are kept as JSON in the paired_devices setting. */
@Serializable
data class SyncDevice(
    val id: String,
    val name: String,
    val host: String?,
    val port: Int,
    val lastSeen: Long,
    val isOnline: Boolean = false
)
