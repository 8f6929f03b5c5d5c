/*
 * Drives the time picker's dial rotation node directly in a coroutine. It checks that a drag moves
 * the hour and the hand angle, that the settle animation brings the hand to the chosen hour, and
 * that a tap picks an hour and then switches to minutes. A fake frame clock in the runBlocking
 * context lets the tweens finish without real frames.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalMaterial3Api::class)
class TimePickerDialTest {
    private val frames = object : MonotonicFrameClock {
        var time = 0L
        // Hands the current time to the frame, then advances it by 16 ms.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(time.also { time += 16_000_000 })
    }

    @Test
    fun dialDragTurnsTheHourSettlesOnItAndATapMovesOnToMinutes() = runBlocking(frames) {
        val state = TimePickerState(9, 0, false)
        val dial = AnimationController(state)
        val node = RotationNode(dial, autoSwitchToMinute = true, animationSpec = tween(100), maxDist = 74f)
        node.center.value = IntOffset(100, 100)
        // Pressed on 12, dragged to a point 0.3 rad past 3 o'clock: the hour nearest is 4.
        node.dragX = 100f
        node.dragY = 20f
        // The start point (100, 20) plus this offset lands 80 px from the center at 0.3 rad, about
        // 17 degrees clockwise from 3 o'clock. That is 13 degrees from 4 but 17 from 3.
        RotationDragContinuation(node, Offset(80 * cos(0.3f), 80 + 80 * sin(0.3f)), 0).invoke(this)
        assertEquals(4, state.hour)
        assertEquals(2 * PI.toFloat() + 0.3f, dial.animatable.value, 1e-4f)

        // Drag end: the hand settles on 4 under the dial's mutex.
        @Suppress("UNCHECKED_CAST")
        val settle = AnimationSuspendLambda(dial, dial.endValueForAnimation(dial.hourAngle), tween(100), null, 1) as suspend () -> Any?
        dial.mutex.mutate(MutatePriority.PreventUserInput, settle)
        // Four o'clock sits 30 degrees, or π/6, past 3 o'clock, one full turn up like the drag
        // value.
        assertEquals(2 * PI.toFloat() + PI.toFloat() / 6, dial.animatable.value, 1e-4f)

        // A tap near 8 o'clock picks 8, then the dial switches to minutes.
        RotationDragContinuation(node, Offset(100 + 80 * cos(2.7f), 100 + 80 * sin(2.7f)), 1).invoke(this)
        assertEquals(8, state.hour)
        assertEquals(TimePickerSelectionMode.Minute, state.selection)
    }
}
