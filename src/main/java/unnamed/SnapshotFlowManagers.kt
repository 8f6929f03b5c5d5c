package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

/**
 * compose-runtime's snapshotFlow subscription managers (runtime 1.10 and later; the served 1.9 has
 * none), which ManagedHolder.runAndWatch drives: a run records which state objects a block reads
 * for a channel, and each applied change to one of them is sent to that channel.
 */
abstract class WatchManager {
    private var handle: ObserverHandle? = null

    abstract fun readObserverFor(channel: SendChannel<Set<Any>>): (Any) -> Unit

    abstract fun beginRun(channel: SendChannel<Set<Any>>)

    /** The channels that read one of [changed]. */
    protected abstract fun channelsFor(changed: Set<Any>): Collection<SendChannel<Set<Any>>>

    /** Starts watching applied changes, once. */
    fun commit() {
        if (handle == null) {
            handle = Snapshot.registerApplyObserver { changed, _ -> channelsFor(changed).forEach { it.trySend(changed) } }
        }
    }

    open fun dispose() {
        handle?.dispose()
        handle = null
    }
}

/** The manager for one channel: the one object read, or the set once there are more. */
class SingleChannelManager : WatchManager() {
    var channel: SendChannel<Set<Any>>? = null
    var trackedScope: Any? = null
    var trackedScopes: MutableScatterSet<Any>? = null

    override fun readObserverFor(channel: SendChannel<Set<Any>>): (Any) -> Unit = { value ->
        val first = trackedScope
        when {
            first == null -> trackedScope = value
            first != value -> (trackedScopes ?: MutableScatterSet<Any>().also { it.add(first); trackedScopes = it }).add(value)
        }
    }

    override fun beginRun(channel: SendChannel<Set<Any>>) {
        this.channel = channel
        trackedScope = null
        trackedScopes = null
    }

    override fun channelsFor(changed: Set<Any>): Collection<SendChannel<Set<Any>>> {
        val tracked = trackedScopes
        val read = if (tracked != null) changed.any { it in tracked } else trackedScope in changed
        return if (read) listOfNotNull(channel) else emptyList()
    }
}

/** The manager for several channels, one subscription per (object read, channel). */
class MultiChannelManager : WatchManager() {
    val subscriptions = ArrayList<ChannelSubscription>()

    override fun readObserverFor(channel: SendChannel<Set<Any>>): (Any) -> Unit = { value ->
        if (subscriptions.none { it.value === value && it.channel == channel }) subscriptions.add(ChannelSubscription(value, channel))
    }

    override fun beginRun(channel: SendChannel<Set<Any>>) {
        subscriptions.removeAll { it.channel == channel }
    }

    override fun channelsFor(changed: Set<Any>) = subscriptions.filter { it.value in changed }.map { it.channel }.distinct()
}

class ChannelSubscription(val value: Any?, val channel: SendChannel<Set<Any>>)
