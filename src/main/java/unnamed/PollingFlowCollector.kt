package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListState

class PollingFlowCollector(
    private val owner: LazyListState,
    private val intervalMs: Int
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        LazyListBridge.animateScrollToItem(LazyLayoutScrollScope(owner, scope), intervalMs, 100, LazyListBridge.density(owner))
    }
}
