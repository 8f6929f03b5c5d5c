package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Scroll position that ValueTransform reads and moves: the smallest form of foundation's
 * ScrollState, whose value, max value and sub-pixel accumulator are private there. Scrolling runs
 * through ValueTransform's delta consumer, as ScrollState's own scrollable does.
 */
class ScrollPositionState(initial: Int) : ScrollableState {
    @JvmField
    val value: MutableIntState = mutableIntStateOf(initial)

    @JvmField
    val maxValue: MutableIntState = mutableIntStateOf(Int.MAX_VALUE)

    @JvmField
    var accumulator = 0f

    @Suppress("UNCHECKED_CAST")
    private val scrollable = ScrollableState(ValueTransform(this, 1) as (Float) -> Float)

    override val isScrollInProgress: Boolean
        get() = scrollable.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollable.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollable.scroll(scrollPriority, block)
}
