@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableOrderedScatterSet

/** androidx.collection's MutableOrderedSetWrapper (internal there) as its iterator reads it: the ordered set behind the view. */
class CollectSource(@JvmField val table: MutableOrderedScatterSet<Any?>)

/**
 * The view's iterator: yields the set's elements oldest first through CollectLongsSuspendLambda;
 * remove drops the element last returned, whose index the lambda keeps in [currentIndex].
 */
class CollectTarget(private val source: CollectSource) : MutableIterator<Any?> {
    @JvmField
    var currentIndex = -1

    @Suppress("UNCHECKED_CAST")
    private val iterator = iterator(CollectLongsSuspendLambda(source, this, null) as suspend SequenceScope<Any?>.() -> Unit)

    override fun hasNext() = iterator.hasNext()

    override fun next() = iterator.next()

    override fun remove() {
        if (currentIndex != -1) {
            source.table.removeElementAt(currentIndex)
            currentIndex = -1
        }
    }
}
