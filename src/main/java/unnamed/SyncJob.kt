@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.collection.ScatterSetWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Collections are allocated once and reused across every frame; clearAndRelease empties them
 * between uses.
 */
class SyncJob(private val engine: SyncEngine) {

    suspend operator fun invoke(scope: CoroutineScope, frameClock: MonotonicFrameClock) {
        val messages = mutableListOf<Any?>()
        val recordKeys = mutableListOf<Any?>()
        val removedList = mutableListOf<ControlledComposition>()
        val a = MutableScatterSet<Any?>()
        val b = MutableScatterSet<Any?>()
        val c = MutableScatterSet<Any?>()
        // The tracker wraps c, so whatever it records lands in the same set FrameTask receives and
        // clearAndRelease later clears.
        val localTracker = ScatterSetWrapper(c)
        val d = MutableScatterSet<Any?>()

        // Waits until the engine's lock is free before waiting for work
        synchronized(engine.lock) {}
        engine.awaitWork()
        // Never exits normally; the loop ends only when the coroutine is cancelled or an exception
        // is thrown.
        while (true) {
            if (engine.hasPendingChanges()) {
                frameClock.withFrameNanos(FrameTask(engine, c, d, messages, recordKeys, a, removedList, b, localTracker, 1))
                engine.discardUnused()
                val frameState = engine.frameState
                // Reset only after the frame task and discardUnused have finished.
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
            // Any earlier content of target is dropped, so it holds only this drain's items.
            target.clear()
            // Copying and clearing under one lock means an insert can't land between the copy and
            // the clear and be lost.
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
            messages: MutableList<Any?>,
            keys: MutableList<Any?>,
            removed: MutableList<ControlledComposition>,
            a: MutableScatterSet<Any?>,
            b: MutableScatterSet<Any?>,
            c: MutableScatterSet<Any?>,
            d: MutableScatterSet<Any?>,
        ) {
            // All sets are released under the engine lock so no other thread adds items
            // mid-release.
            synchronized(engine.lock) {
                messages.clear()
                keys.clear()
                // Items still in removed are discarded and reported as failed, the same as those
                // left in a and d.
                val removedSize = removed.size
                for (i in 0 until removedSize) {
                    val item = removed[i]
                    item.abandonChanges()
                    engine.recordFailed(item)
                }
                removed.clear()

                val arr1 = a.elements
                val keysArr = a.metadata
                // The last metadata word is skipped. For example, with 3 words, last is 1, so
                // words 0 and 1 are scanned.
                val last = keysArr.size - 2
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        var word = keysArr[i]
                        // Words that fail this mask test have no byte below 128, so the whole word
                        // is skipped.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // shift is 1 only when i == last and 0 before it, so the last scanned
                            // word covers 7 slots and earlier words cover 8.
                            val shift = (i - last).inv() ushr 31
                            for (j in 0 until 8 - shift) {
                                // Only slots whose metadata byte is below 128 are read. The
                                // element index is i * 8 + j.
                                if ((word and 255L) < 128L) {
                                    val item = (arr1[(i shl 3) + j] as ControlledComposition)
                                    item.abandonChanges()
                                    engine.recordFailed(item)
                                }
                                word = word shr 8
                            }
                            if (8 - shift != 8) break
                        }
                        if (i == last) break
                        i++
                    }
                }
                a.clear()

                val arr2 = b.elements
                val keysArr2 = b.metadata
                val last2 = keysArr2.size - 2
                if (last2 >= 0) {
                    var i = 0
                    while (true) {
                        var word = keysArr2[i]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val shift = (i - last2).inv() ushr 31
                            for (j in 0 until 8 - shift) {
                                if ((word and 255L) < 128L) {
                                    val item = (arr2[(i shl 3) + j] as ControlledComposition)
                                    // Items in b are marked applied, not failed.
                                    item.changesApplied()
                                }
                                word = word shr 8
                            }
                            if (8 - shift != 8) break
                        }
                        if (i == last2) break
                        i++
                    }
                }
                b.clear()

                // c is only cleared; its items are neither discarded nor reported.
                c.clear()

                val arr4 = d.elements
                val keysArr4 = d.metadata
                val last4 = keysArr4.size - 2
                if (last4 >= 0) {
                    var i = 0
                    while (true) {
                        var word = keysArr4[i]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            val shift = (i - last4).inv() ushr 31
                            for (j in 0 until 8 - shift) {
                                if ((word and 255L) < 128L) {
                                    val item = (arr4[(i shl 3) + j] as ControlledComposition)
                                    item.abandonChanges()
                                    engine.recordFailed(item)
                                }
                                word = word shr 8
                            }
                            if (8 - shift != 8) break
                        }
                        if (i == last4) break
                        i++
                    }
                }
                d.clear()
            }
        }
    }
}
