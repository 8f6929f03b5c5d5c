/*
 * Checks three helpers against library behavior. A periodic animation schedule is compared sample
 * by sample with infiniteRepeatable. A map is driven through the MutableMap API and its key, value
 * and entry views. An iterator chain over a MutableOrderedScatterSet is walked while elements are
 * removed.
 */
package unnamed

import androidx.collection.MutableOrderedScatterSet
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionAndSpecPiecesTest {
    @Test
    fun periodicScheduleRepeatsLikeInfiniteRepeatable() {
        val periodic = object : AnimationSpec<Float> {
            // The schedule wraps the vectorized tween, so its result is cast back to the spec type
            // that vectorize must return.
            @Suppress("UNCHECKED_CAST")
            override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Float, V>) =
                PeriodicSchedule(tween<Float>(200, 300).vectorize(converter)) as VectorizedAnimationSpec<V>
        }
        // tween(200, 300) is a 200 ms tween after a 300 ms delay, and both animations run from 0
        // to 100.
        val mine = TargetBasedAnimation(periodic, Float.VectorConverter, 0f, 100f)
        val real = TargetBasedAnimation(infiniteRepeatable(tween(200, 300), RepeatMode.Restart), Float.VectorConverter, 0f, 100f)
        assert(mine.isInfinite)
        // Samples fall in the delay, inside the tween, at its end, in later repeats and far ahead.
        // Both value and velocity must match within 0.001.
        for (ms in longArrayOf(0, 350, 450, 500, 820, 1_350, 10_460)) {
            assertEquals(real.getValueFromNanos(ms * 1_000_000), mine.getValueFromNanos(ms * 1_000_000), 0.001f)
            assertEquals(real.getVelocityVectorFromNanos(ms * 1_000_000).value, mine.getVelocityVectorFromNanos(ms * 1_000_000).value, 0.001f)
        }
    }

    @Test
    fun entryMapWorksAsAMutableMap() {
        val map = EntryMap(0)
        map.put("a", 1)
        map.putAll(mapOf("a" to 10, "b" to 2, "c" to 3))
        assertEquals(mapOf("a" to 10, "b" to 2, "c" to 3), HashMap(map))
        // b becomes 2 + 5 = 7, so doubling gives 20, 14 and 6 in the insertion order a, b, c.
        map.merge("b", 5) { old, add -> (old as Int) + (add as Int) }
        map.replaceAll { _, v -> (v as Int) * 2 }
        assertEquals(listOf(20, 14, 6), map.values.toList())
        map.keys.remove("a")
        // Removals through the key view and the entry iterator write back to the map: a goes
        // first, then b as the first remaining entry.
        map.entries.iterator().apply { next(); remove() }
        assertEquals(setOf("c"), map.keys)
        assert(map.containsAllKeys(listOf("c")) && !map.containsAllKeys(listOf("c", "a")))
        // removeAllKeys reports whether it removed anything: false when no key is present, true
        // when at least one is.
        assert(!map.removeAllKeys(listOf("x")) && map.removeAllKeys(listOf("x", "c")) && map.isEmpty())
    }

    @Test
    fun orderedSetIteratorYieldsInInsertionOrderAndRemoves() {
        val set = MutableOrderedScatterSet<Any?>()
        set.addAll(listOf("c", "a", "d", "b"))
        val seen = mutableListOf<Any?>()
        val iterator = CollectTarget(CollectSource(set))
        while (iterator.hasNext()) {
            seen += iterator.next()
            // Removing the current element mid-walk must neither skip nor repeat the rest, and the
            // set keeps its insertion order.
            if (seen.last() == "a" || seen.last() == "b") iterator.remove()
        }
        assertEquals(listOf("c", "a", "d", "b"), seen)
        assertEquals(listOf("c", "d"), set.asSet().toList())
    }
}
