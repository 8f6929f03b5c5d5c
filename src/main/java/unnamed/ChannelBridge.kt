package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Java cannot call SendChannel.trySend by name (its result is a value class); this delegates. */
object ChannelBridge {
    @JvmStatic
    fun <E> trySend(channel: SendChannel<E>, element: E) {
        channel.trySend(element)
    }
}
