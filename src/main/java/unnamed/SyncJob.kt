/*
 * Runs a frame loop for a SyncEngine and holds two helpers that work on the collections the loop
 * uses. invoke allocates those collections once, then waits for work. Whenever the engine reports
 * pending changes, invoke runs a FrameTask for one frame, discards unused entries and resets the
 * frame state. drainMessages moves the engine's pending inserts into a caller's list, and
 * clearAndRelease empties every collection under the engine lock, settling the compositions they
 * hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.collection.ScatterSetWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SyncJob(private val engine: SyncEngine) {

    /**
     * The loop has no break, so invoke ends only when a call inside it throws, for example on
     * cancellation inside withFrameNanos.
     */
    suspend operator fun invoke(scope: CoroutineScope, frameClock: MonotonicFrameClock) {
        // These collections are created once per call, and the same instances go to every
        // FrameTask, so their contents carry over between frames unless something clears them.
        val toRecompose = mutableListOf<Any?>()
        val toInsert = mutableListOf<Any?>()
        val toApply = mutableListOf<ControlledComposition>()
        val toLateApply = MutableScatterSet<Any?>()
        val toComplete = MutableScatterSet<Any?>()
        val modified = MutableScatterSet<Any?>()
        // The tracker wraps modified, so whatever it records lands in the same set FrameTask receives and
        // clearAndRelease later clears.
        val modifiedSet = ScatterSetWrapper(modified)
        val composed = MutableScatterSet<Any?>()

        // Waits until the engine's lock is free before waiting for work
        synchronized(engine.lock) {}
        engine.awaitWork()
        while (true) {
            if (engine.hasPendingChanges()) {
                frameClock.withFrameNanos(FrameTask(engine, modified, composed, toRecompose, toInsert, toLateApply, toApply, toComplete, modifiedSet, 1))
                // Cleanup and the frame-state reset run only after withFrameNanos returns, which
                // is after this frame's FrameTask has run.
                engine.discardUnused()
                val frameState = engine.frameState
                frameState.awaiters.set(0)
                frameState.updates.update(StateUpdate(22))
            }
            synchronized(engine.lock) {}
            engine.awaitWork()
        }
    }

    companion object {
        @JvmStatic
        fun drainMessages(target: MutableList<Any?>, engine: SyncEngine) {
            target.clear()
            synchronized(engine.lock) {
                val pending = engine.pendingInserts
                val size = pending.size
                for (i in 0 until size) {
                    target.add(pending[i])
                }
                engine.pendingInserts.clear()
            }
        }

        @JvmStatic
        fun clearAndRelease(
            engine: SyncEngine,
            toRecompose: MutableList<Any?>,
            toInsert: MutableList<Any?>,
            toApply: MutableList<ControlledComposition>,
            toLateApply: MutableScatterSet<Any?>,
            toComplete: MutableScatterSet<Any?>,
            modified: MutableScatterSet<Any?>,
            composed: MutableScatterSet<Any?>,
        ) {
            synchronized(engine.lock) {
                toRecompose.clear()
                toInsert.clear()
                // Items still in toApply are discarded and reported as failed, the same as those
                // left in toLateApply and composed.
                val toApplySize = toApply.size
                for (i in 0 until toApplySize) {
                    val item = toApply[i]
                    item.abandonChanges()
                    engine.recordFailed(item)
                }
                toApply.clear()

                val lateApplyElements = toLateApply.elements
                val lateApplyMetadata = toLateApply.metadata
                // The scan walks metadata words 0 through size - 2, and byte j of word i holds the
                // control byte for slot (i shl 3) + j; metadata shorter than two words skips the
                // scan.
                val last = lateApplyMetadata.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var word = lateApplyMetadata[i]
                        // A word whose eight bytes all mark empty or deleted slots fails this mask
                        // test and is skipped whole.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // shift is 0 for every word before the last and 1 for the last, e.g.
                            // with last = 3, i = 1 gives 0 and i = 3 gives 1, so the final word
                            // scans only seven bytes.
                            val shift = (i - last).inv() ushr 31
                            for (j in 0 until 8 - shift) {
                                // A low byte below 128 marks an occupied slot; shifting the word
                                // right by eight afterwards brings the next slot's byte to the
                                // bottom.
                                if ((word and 255L) < 128L) {
                                    // Each element must be a ControlledComposition; any other
                                    // value throws ClassCastException and stops the release
                                    // partway.
                                    val item = (lateApplyElements[(i shl 3) + j] as ControlledComposition)
                                    item.abandonChanges()
                                    engine.recordFailed(item)
                                }
                                word = word shr 8
                            }
                            // Fewer than eight bytes are scanned only in the final word, so the
                            // scan ends there.
                            if (8 - shift != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }
                toLateApply.clear()

                // toComplete and composed are walked with the same word-by-word scan.
                val completeElements = toComplete.elements
                val completeMetadata = toComplete.metadata
                val completeLast = completeMetadata.size - 2
                if (completeLast >= 0) {
                    var i = 0
                    while (true) {
                        var word = completeMetadata[i]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val shift = (i - completeLast).inv() ushr 31
                            for (j in 0 until 8 - shift) {
                                if ((word and 255L) < 128L) {
                                    val item = (completeElements[(i shl 3) + j] as ControlledComposition)
                                    // Items in toComplete are marked applied, not failed.
                                    item.changesApplied()
                                }
                                word = word shr 8
                            }
                            if (8 - shift != 8) break
                        }
                        if (i == completeLast) break
                        i++
                    }
                }
                toComplete.clear()

                // modified is only cleared; its items are neither discarded nor reported.
                modified.clear()

                val composedElements = composed.elements
                val composedMetadata = composed.metadata
                val composedLast = composedMetadata.size - 2
                if (composedLast >= 0) {
                    var i = 0
                    while (true) {
                        var word = composedMetadata[i]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val shift = (i - composedLast).inv() ushr 31
                            for (j in 0 until 8 - shift) {
                                if ((word and 255L) < 128L) {
                                    val item = (composedElements[(i shl 3) + j] as ControlledComposition)
                                    item.abandonChanges()
                                    engine.recordFailed(item)
                                }
                                word = word shr 8
                            }
                            if (8 - shift != 8) break
                        }
                        if (i == composedLast) break
                        i++
                    }
                }
                composed.clear()
            }
        }
    }
}
