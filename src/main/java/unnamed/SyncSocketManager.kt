package unnamed

import android.util.Log
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SyncSocketManager {
    var socket: ServerSocket? = null
    var output: SyncOutput? = null
    val handler by lazy(ValueFactory(25))
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    /**
     * Makes at most maxRetries attempts; zero or fewer sends nothing and returns null. Waits
     * double after each failure, e.g. retryDelay 500 gives 500 then 1000 ms, with no wait after
     * the last attempt.
     */
    suspend fun sendWithRetry(ip: String, port: Int, message: SyncPacket, maxRetries: Int, retryDelay: Long): SyncPacket? {
        var delayMs = retryDelay
        repeat(maxRetries) { attempt ->
            val result = sendPacket(this, ip, port, message) as SyncPacket?
            if (result != null) {
                return result
            }
            if (attempt < maxRetries - 1) {
                Log.d("SyncSocketManager", "Retrying packet send to $ip:$port, attempt ${attempt + 1}")
                delay(delayMs)
                // exponential back-off between attempts
                delayMs *= 2L
            }
        }
        return null
    }
    
    companion object {
        /**
         * Runs the send on Dispatchers.IO, off the caller's dispatcher.
         */
        @JvmStatic
        suspend fun sendPacket(manager: SyncSocketManager, ip: String, port: Int, message: SyncPacket): Any? =
            withContext(Dispatchers.IO, SendPacketBlock(ip, port, manager, message, null))
    }
}
