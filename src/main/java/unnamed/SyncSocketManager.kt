/*
 * Runs a TCP server that reads one JSON-encoded SyncPacket line per connection and writes back the
 * handler's reply as one line, and sends packets to peers with retries. start calls stop first, so
 * each instance has at most one server and accept loop, which run in the shared IO scope. The JSON
 * codec is built on first use.
 */
package unnamed

import android.util.Log
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncSocketManager {
    var socket: ServerSocket? = null
    // The server's accept loop
    var acceptJob: Job? = null
    // The JSON codec of the packets
    val json by lazy(ValueFactory(25))
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    /**
     * Tries up to maxRetries times and returns the first non-null reply, or null if all fail;
     * maxRetries of 0 or less sends nothing. The wait doubles after each failure and is skipped
     * after the last, e.g. retryDelay 100 with 3 tries waits 100 then 200 ms.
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
    
    /**
     * Opens the server on a free port and answers each incoming packet, one JSON line, with what
     * [handleRequest] returns. Returns the port.
     */
    fun start(handleRequest: suspend (SyncPacket) -> SyncPacket?): Int {
        stop()
        // Port 0 lets the system pick a free port, returned below.
        val server = ServerSocket(0)
        socket = server
        acceptJob = scope.launch {
            // stop closes the server, which makes accept throw and ends this loop.
            while (!server.isClosed) {
                val client = try {
                    server.accept()
                } catch (e: Exception) {
                    break
                }
                // Each client runs in its own child coroutine, so a slow request does not hold up
                // accept.
                launch { answer(client, handleRequest) }
            }
        }
        return server.localPort
    }

    /**
     * use closes the client whatever happens. No reply is sent when the peer sends no line, when
     * the handler returns null, or when an exception is caught and logged.
     */
    private suspend fun answer(client: Socket, handleRequest: suspend (SyncPacket) -> SyncPacket?): Unit = client.use {
        try {
            val line = it.getInputStream().bufferedReader().readLine() ?: return
            val response = handleRequest(json.decodeFromString(SyncPacket.serializer(), line)) ?: return
            it.getOutputStream().write((json.encodeToString(SyncPacket.serializer(), response) + "\n").toByteArray())
        } catch (e: Exception) {
            Log.w("SyncSocketManager", "Request from ${it.inetAddress} failed: $e")
        }
    }

    /**
     * Does nothing when no server is running, since both fields are null then.
     */
    fun stop() {
        acceptJob?.cancel()
        acceptJob = null
        socket?.close()
        socket = null
    }

    companion object {
        @JvmStatic
        suspend fun sendPacket(manager: SyncSocketManager, ip: String, port: Int, message: SyncPacket): Any? =
            withContext(Dispatchers.IO, SendPacketBlock(ip, port, manager, message))
    }
}
