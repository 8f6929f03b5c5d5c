package unnamed

import android.util.Log
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * One exchange with a peer's sync server: sends [message] as one JSON line and reads the one-line
 * reply. Null when the peer cannot be reached, answers nothing or times out.
 */
class SendPacketBlock(
    private val ip: String,
    private val port: Int,
    private val manager: SyncSocketManager,
    private val message: SyncPacket
) : suspend (CoroutineScope) -> SyncPacket? {
    override suspend fun invoke(scope: CoroutineScope): SyncPacket? = try {
        Socket().use { socket ->
            socket.connect(InetSocketAddress(ip, port), 5_000)
            // A pairing request waits up to a minute for the other user's answer.
            socket.soTimeout = 70_000
            val out = socket.getOutputStream()
            out.write((manager.json.encodeToString(SyncPacket.serializer(), message) + "\n").toByteArray())
            out.flush()
            socket.getInputStream().bufferedReader().readLine()?.let {
                manager.json.decodeFromString(SyncPacket.serializer(), it)
            }
        }
    } catch (e: Exception) {
        Log.w("SyncSocketManager", "Send to $ip:$port failed: $e")
        null
    }
}

/** Merged factory lambdas; case 25 makes the sync protocol's JSON codec. */
class ValueFactory(private val kind: Int) : () -> Json {
    override fun invoke() = when (kind) {
        25 -> Json { encodeDefaults = true }
        else -> throw IllegalArgumentException("ValueFactory($kind)")
    }
}
