package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import java.util.List;

/** Reaches LazyGridState's internal prefetch members, which Java sees by their JVM names. */
final class LazyGridInternals {
    private LazyGridInternals() {
    }

    static boolean hasLookaheadOccurred(LazyGridState state) {
        return state.getHasLookaheadOccurred$foundation_release();
    }

    static Object approachLayoutInfo(LazyGridState state) {
        return state.getApproachLayoutInfo$foundation_release();
    }

    static LazyLayoutPrefetchState prefetchState(LazyGridState state) {
        return state.getPrefetchState$foundation_release();
    }

    /** The (item index, constraints) pairs of one line of a grid measure result. */
    static List lineItems(Object info, int line) {
        return ((LazyGridMeasureResult) info).getPrefetchInfoRetriever().invoke(line);
    }
}
