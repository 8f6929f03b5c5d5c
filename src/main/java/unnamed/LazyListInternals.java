/*
 * Calls foundation's internal lazy-layout members by the JVM names Kotlin gives internal members,
 * which carry a module suffix.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt;
import androidx.compose.ui.unit.Density;
import kotlin.coroutines.Continuation;

/** Reaches foundation's internal lazy-list scrolling members, which Java sees by their JVM names. */
final class LazyListInternals {
    private LazyListInternals() {
    }

    /**
     * From Java, the suspend function takes the continuation last and returns either its result or
     * COROUTINE_SUSPENDED.
     */
    static Object animateScrollToItem(LazyLayoutScrollScope scope, int index, int scrollOffset, int numOfItemsForTeleport, Density density, Continuation continuation) {
        return LazyLayoutScrollScopeKt.animateScrollToItem(scope, index, scrollOffset, numOfItemsForTeleport, density, continuation);
    }

    static Density density(LazyListState state) {
        return state.getDensity$foundation_release();
    }
}
