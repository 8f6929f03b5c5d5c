package unnamed

import kotlinx.coroutines.flow.Flow
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.data.local.entity.MessageEntity

/** What the sync screen asks of the device sync (DevicePairingManager). */
interface DeviceSyncService {
    suspend fun pairDevice(device: SyncDevice): Result<Boolean>
    suspend fun verifyPin(device: SyncDevice, pin: String): Result<Boolean>
    fun forgetDevice(device: SyncDevice)
    suspend fun pullSync(device: SyncDevice): Result<Unit>
    suspend fun syncDevice(device: SyncDevice): Result<Unit>
}

/**
 * Told of an incoming pairing request. The UI shows it with a PIN, sets pendingPin to that
 * PIN and completes pairingJob with the user's answer.
 */
fun interface PairingListener {
    fun onPairingRequest(device: SyncDevice)
}

/** The local data a sync sends: all messages. */
class SyncDataSource(private val database: MessagesDatabase) {
    fun getAll(): Flow<List<MessageEntity>> = database.messageDao.getAllMessages()
}

/** Merges received data: each message is inserted, or replaces the one with its id. */
class SyncDataHandler(private val database: MessagesDatabase) {
    suspend fun handle(payload: SyncPayload) {
        payload.messages.forEach { database.messageDao.upsert(it) }
    }
}
