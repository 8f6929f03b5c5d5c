/*
 * Scroll block that, when run within a scroll of listState, animates the list to the given item
 * index through LazyListBridge.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListState

class PollingFlowCollector(
    private val listState: LazyListState,
    private val index: Int
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        LazyListBridge.animateScrollToItem(LazyLayoutScrollScope(listState, scope), index, 100, LazyListBridge.density(listState))
    }
}
