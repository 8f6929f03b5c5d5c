/*
 * Runs SyncJob over a SyncEngine with a real Recomposer and compositions that build no nodes. It
 * checks that one state write leads to exactly one recomposition and one counted update. It also
 * checks that clearAndRelease sorts the compositions of a failed frame into abandoned and applied
 * ones. Frames come from a test clock that hands out 0, 16 ms, 32 ms and so on.
 */
package unnamed

import androidx.collection.mutableScatterSetOf
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import android.os.Looper
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecomposeLoopTest {
    /**
     * Applier for compositions that emit no nodes, so every tree operation does nothing.
     */
    private object NoNodes : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    private val frames = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(time.also { time += 16_000_000 })
    }

    @Test
    fun syncJobRecomposesAfterAStateChangeAndReleasesOnFailure() = runBlocking {
        // The recomposer's job is a child of runBlocking's job, so it is cancelled at the end to
        // let runBlocking return.
        val recomposer = Recomposer(coroutineContext)
        val composition = ControlledComposition(NoNodes, recomposer)
        val count = mutableIntStateOf(0)
        val seen = mutableListOf<Int>()
        composition.setContent {
            val value = count.intValue
            // SideEffect runs after each applied composition and records the value that
            // composition read.
            SideEffect { seen += value }
        }
        val engine = SyncEngine(listOf(composition))
        val loop = launch { SyncJob(engine).invoke(this, frames) }
        // The write is made outside any snapshot, so sendApplyNotifications is needed for the
        // recomposer to see it.
        count.intValue = 1
        Snapshot.sendApplyNotifications()
        // The loop is waited on by polling for up to 5 s until the side effect has recorded 1.
        withTimeout(5_000) { while (seen.last() != 1) delay(10) }
        loop.cancel()
        assertEquals(listOf(0, 1), seen)
        // One recomposition after the initial composition counts as one update.
        assertEquals(1L, engine.frameState.updates.value)

        // After a failed frame: compositions waiting to apply or already composed are abandoned and
        // recorded as failed, those waiting to complete are marked applied.
        val (toApply, lateApply, complete, composed) = List(4) { ControlledComposition(NoNodes, recomposer) }
        // The four sets in argument order hold lateApply, complete, a plain string, and composed.
        // Every one of them must be emptied.
        val sets = listOf(mutableScatterSetOf<Any?>(lateApply), mutableScatterSetOf<Any?>(complete), mutableScatterSetOf<Any?>("x"), mutableScatterSetOf<Any?>(composed))
        // The original composition and an empty list fill the first two list arguments, and the
        // original composition does not end up among the failed ones.
        SyncJob.clearAndRelease(engine, mutableListOf(composition), mutableListOf(), mutableListOf(toApply), sets[0], sets[1], sets[2], sets[3])
        assertEquals(listOf(toApply, lateApply, composed), engine.failed)
        assert(sets.all { it.isEmpty() })
        recomposer.cancel()
        // Runs the main-looper work left behind by cancelling the recomposer.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
