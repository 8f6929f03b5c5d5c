@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.delay
import kotlin.math.atan2
import kotlin.math.hypot

private const val FullCircle = 6.2831855f
private const val QuarterCircle = 1.5707964f
private const val RadiansPerHour = 0.5235988f
private const val RadiansPerMinute = 0.10471976f

/**
 * material3's AnalogTimePickerState (internal there): the clock dial's hand over a TimePickerState.
 * Angles run clockwise from 12 o'clock; the hand's [animatable] holds the angle on screen.
 */
class AnimationController(val state: TimePickerState) {
    var hourAngle = RadiansPerHour * (state.hour % 12) - QuarterCircle
    var minuteAngle = RadiansPerMinute * state.minute - QuarterCircle
    val animatable = Animatable(hourAngle)
    val mutex = MutatorMutex()

    /** Cleared while a drag turns the hand. */
    var handSettled = true

    /** The angle nearest to the hand's current one that points where [new] does. */
    fun endValueForAnimation(new: Float): Float {
        var diff = animatable.value - new
        while (diff > Math.PI) diff -= FullCircle
        while (diff <= -Math.PI) diff += FullCircle
        return animatable.value - diff
    }

    /** Sets the hour or minute (by selection) the angle points at, and moves the hand there; runs inside the caller's mutex. */
    suspend fun rotateTo(angle: Float, animationSpec: AnimationSpec<Float>, animate: Boolean) {
        if (state.selection == TimePickerSelectionMode.Hour) {
            hourAngle = toHour(angle) % 12 * RadiansPerHour
            state.hour = toHour(hourAngle) % 12 + if (state.isAfternoon) 12 else 0
        } else {
            minuteAngle = toMinute(angle) * RadiansPerMinute
            state.minute = toMinute(minuteAngle)
        }
        if (!animate) animatable.snapTo(offsetAngle(angle)) else animatable.animateTo(endValueForAnimation(offsetAngle(angle)), animationSpec)
    }

    private fun toHour(angle: Float) = ((angle + RadiansPerHour / 2 + QuarterCircle.toDouble()) / RadiansPerHour).toInt() % 12

    private fun toMinute(angle: Float) = ((angle + RadiansPerMinute / 2 + QuarterCircle.toDouble()) / RadiansPerMinute).toInt() % 60

    private fun offsetAngle(angle: Float): Float = (angle + QuarterCircle).let { if (it < 0) it + FullCircle else it }
}

/** material3's ClockDialNode (private there) as its gestures read it: the dial's centre, the dragged point and the hand's state. */
class RotationNode(
    var rotation: AnimationController,
    var autoSwitchToMinute: Boolean,
    var animationSpec: AnimationSpec<Float>,
    private val maxDist: Float,
) {
    val center: MutableState<IntOffset> = mutableStateOf(IntOffset.Zero)
    var dragX = 0f
    var dragY = 0f

    companion object {
        /** How far from the centre a point still counts as the inner (afternoon) ring of a 24-hour dial. */
        @JvmStatic
        fun radiusOf(node: RotationNode) = node.maxDist
    }
}

/** The dial's gestures on its state (material3 TimePicker's moveSelector and onTap). */
object RotationMath {
    /** On a 24-hour dial choosing the hour, a point inside [maxDist] picks the afternoon ring. */
    @JvmStatic
    fun snapRotation(state: AnimationController, x: Float, y: Float, maxDist: Float, center: Long) {
        if (state.state.selection == TimePickerSelectionMode.Hour && state.state.is24hour) {
            val offset = IntOffset(center)
            state.state.isAfternoon = hypot(x - offset.x, y - offset.y) < maxDist
        }
    }

    /** A tap turns the hand to the nearest hour or five-minute mark, then optionally moves on to minutes. */
    @JvmStatic
    suspend fun animateRotation(state: AnimationController, x: Float, y: Float, maxDist: Float, autoSwitchToMinute: Boolean, center: Long, animationSpec: AnimationSpec<Float>) {
        val offset = IntOffset(center)
        var angle = (atan2(y - offset.y, x - offset.x) - QuarterCircle).let { if (it < 0) it + FullCircle else it }
        angle = if (state.state.selection == TimePickerSelectionMode.Minute) {
            Math.rint((angle / RadiansPerMinute / 5f).toDouble()).toFloat() * 5f * RadiansPerMinute
        } else {
            Math.rint((angle / RadiansPerHour).toDouble()).toFloat() * RadiansPerHour
        }
        snapRotation(state, x, y, maxDist, center)
        state.mutex.mutate(MutatePriority.UserInput) { state.rotateTo(angle, animationSpec, true) }
        if (state.state.selection == TimePickerSelectionMode.Hour && autoSwitchToMinute) {
            delay(100)
            state.state.selection = TimePickerSelectionMode.Minute
        }
    }
}
