package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * compose-runtime's Recomposer loop state (private there) as SyncJob reads it: the compositions it
 * keeps current, the state changes applied since the last frame, and the frame bookkeeping.
 */
class SyncEngine(val compositions: List<ControlledComposition>) {
    val lock = Any()

    /** Movable content waiting to be inserted; this engine moves none. */
    val pendingInserts = mutableListOf<Any?>()

    /** Compositions that failed and were abandoned. */
    val failed = mutableListOf<ControlledComposition>()
    val frameState = FrameState()
    private var changes = mutableSetOf<Any>()
    private val work = Channel<Unit>(Channel.CONFLATED)

    init {
        Snapshot.registerApplyObserver { applied, _ ->
            synchronized(lock) { changes.addAll(applied) }
            work.trySend(Unit)
        }
    }

    /** Suspends until state changes were applied. */
    suspend fun awaitWork() {
        if (synchronized(lock) { changes.isEmpty() }) work.receive()
    }

    /** Hands the applied changes to the compositions; true when one of them has to recompose. */
    fun hasPendingChanges(): Boolean {
        val applied = synchronized(lock) { changes.also { changes = mutableSetOf() } }
        return compositions.count { composition -> composition.observesAnyOf(applied).also { if (it) composition.recordModificationsOf(applied) } } > 0
    }

    /** No movable content is kept, so none is left over to discard. */
    fun discardUnused() {}

    fun recordFailed(item: ControlledComposition) {
        failed += item
    }
}

/** Frame bookkeeping: waiters for the next frame, and how many frames have ended. */
class FrameState {
    val awaiters = AtomicInteger()
    val updates = MutableStateFlow(0L)
}

/** Merged frame-bookkeeping lambda; kind 22 counts one more ended frame. */
class StateUpdate(val kind: Int) : (Long) -> Long {
    override fun invoke(frames: Long) = frames + 1
}

/**
 * One frame of SyncJob: recomposes the compositions with invalid scopes, observing what they read
 * and write, then applies their changes. A failure releases everything through clearAndRelease.
 * [modifiedSet] is [modified] seen as a Set; [kind] tells the merged frame lambdas apart.
 */
class FrameTask(
    private val engine: SyncEngine,
    private val modified: MutableScatterSet<Any?>,
    private val composed: MutableScatterSet<Any?>,
    private val toRecompose: MutableList<Any?>,
    private val toInsert: MutableList<Any?>,
    private val toLateApply: MutableScatterSet<Any?>,
    private val toApply: MutableList<ControlledComposition>,
    private val toComplete: MutableScatterSet<Any?>,
    private val modifiedSet: Set<Any?>,
    val kind: Int,
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        toRecompose.addAll(engine.compositions)
        try {
            for (item in toRecompose) {
                val composition = item as ControlledComposition
                val snapshot = Snapshot.takeMutableSnapshot({ composition.recordReadOf(it) }, { composition.recordWriteOf(it); modified.add(it) })
                if (snapshot.enter { composition.recompose() }) toApply += composition
                snapshot.apply().check()
                composed.add(composition)
            }
            toRecompose.clear()
            toApply.forEach { toComplete.add(it) }
            toApply.forEach { it.applyChanges() }
            toApply.clear()
            toComplete.forEach { (it as ControlledComposition).changesApplied() }
            toComplete.clear()
        } catch (e: Exception) {
            SyncJob.clearAndRelease(engine, toRecompose, toInsert, toApply, toLateApply, toComplete, modified, composed)
            throw e
        }
        Snapshot.notifyObjectsInitialized()
        composed.clear()
        modified.clear()
    }
}
