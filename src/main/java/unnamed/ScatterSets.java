package unnamed;

import androidx.collection.ScatterSet;

/** Kotlin cannot read a scatter set's @PublishedApi internal arrays, which its inline forEach walks; Java can. */
final class ScatterSets {
    private ScatterSets() {
    }

    static Object[] elements(ScatterSet<?> set) {
        return set.elements;
    }

    static long[] metadata(ScatterSet<?> set) {
        return set.metadata;
    }
}
