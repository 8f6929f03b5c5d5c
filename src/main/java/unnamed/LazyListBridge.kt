/*
 * Lets suspend Kotlin code run the lazy-list scroll animation and read a list state's density,
 * routing both through LazyListInternals.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.ui.unit.Density
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin cannot call foundation's internal lazy-list scrolling by name; LazyListInternals can. */
object LazyListBridge {
    suspend fun animateScrollToItem(scope: LazyLayoutScrollScope, index: Int, numOfItemsForTeleport: Int, density: Density) {
        // The continuation goes to the Java call. A COROUTINE_SUSPENDED return suspends here, and
        // any other return finishes at once. The scroll offset is always 0.
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            LazyListInternals.animateScrollToItem(scope, index, 0, numOfItemsForTeleport, density, continuation)
        }
    }

    fun density(state: LazyListState): Density = LazyListInternals.density(state)
}
