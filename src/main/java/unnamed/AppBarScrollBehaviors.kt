/*
 * Provides two top app bar scroll behaviors and the step that settles a bar after a fling. Each
 * behavior passes itself to ManagedHolder, mode 1 for the collapsing bar and mode 0 for the pinned
 * one, which makes its nested-scroll connection. The pinned behavior has no snap or fling spec.
 * BarSettling.settle moves the bar's height offset with the fling and then snaps a bar left
 * part-way open.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/** material3's private ExitUntilCollapsedScrollBehavior: its nested-scroll connection is ManagedHolder mode 1. */
@OptIn(ExperimentalMaterial3Api::class)
class CollapsingScrollBehavior(
    override val state: TopAppBarState,
    override val snapAnimationSpec: AnimationSpec<Float>?,
    override val flingAnimationSpec: DecayAnimationSpec<Float>?,
    val canScroll: () -> Boolean = { true }
) : TopAppBarScrollBehavior {
    // Not pinned, so the bar's height offset follows the scroll.
    override val isPinned = false
    override val nestedScrollConnection: NestedScrollConnection = ManagedHolder(1, this)
}

/** material3's private PinnedScrollBehavior: its nested-scroll connection is ManagedHolder mode 0. */
@OptIn(ExperimentalMaterial3Api::class)
class PinnedScrollBehavior(override val state: TopAppBarState, val canScroll: () -> Boolean = { true }) : TopAppBarScrollBehavior {
    override val isPinned = true
    override val snapAnimationSpec: AnimationSpec<Float>? = null
    override val flingAnimationSpec: DecayAnimationSpec<Float>? = null
    override val nestedScrollConnection: NestedScrollConnection = ManagedHolder(0, this)
}

/** material3's private settleAppBar. */
@OptIn(ExperimentalMaterial3Api::class)
object BarSettling {
    /**
     * A bar left part-way flings on with [velocity], then snaps fully open or closed, whichever
     * is nearer. Returns the velocity the fling did not use.
     */
    suspend fun settle(state: TopAppBarState, velocity: Float, flingSpec: DecayAnimationSpec<Float>?, snapSpec: AnimationSpec<Float>?): Velocity {
        // A bar that is under 1% collapsed, or fully collapsed, is left alone and zero velocity is
        // returned.
        if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
            return Velocity.Zero
        }
        var remaining = velocity
        // Only flings faster than 1 pixel per second are run.
        if (flingSpec != null && abs(velocity) > 1f) {
            var last = 0f
            // The decay starts at 0, so value is the distance travelled so far, and delta is the
            // step since the last frame.
            AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(flingSpec) {
                val delta = value - last
                val before = state.heightOffset
                state.heightOffset = before + delta
                last = value
                // Keeps the fling's velocity at its latest frame; that velocity is what is
                // returned.
                remaining = this.velocity
                // stop once the bar takes no more of the motion
                if (abs(delta - abs(before - state.heightOffset)) > 0.5f) cancelAnimation()
            }
        }
        // Snaps only while the offset lies strictly between fully open (0) and fully collapsed
        // (the negative limit).
        if (snapSpec != null && state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
            // The fraction is offset divided by limit. With a limit of -100, an offset of -40
            // gives 0.4 and snaps open to 0; an offset of -70 gives 0.7 and snaps to -100.
            val target = if (state.collapsedFraction < 0.5f) 0f else state.heightOffsetLimit
            AnimationState(initialValue = state.heightOffset).animateTo(target, animationSpec = snapSpec) { state.heightOffset = value }
        }
        // The result has only a vertical part.
        return Velocity(0f, remaining)
    }
}
