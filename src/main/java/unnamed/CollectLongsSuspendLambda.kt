@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

/**
 * Sequence block that walks the linked table of [source] from its oldest entry, marks each entry's index on
 * [target] and yields the entry's element.
 */
internal class CollectLongsSuspendLambda(
    val source: CollectSource,
    val target: CollectTarget,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 means start from the oldest entry; 1 means resumed after a yield.
     */
    var label = 0
    /**
     * This holds the index of the entry to visit after resuming.
     */
    var nextIndex = 0
    lateinit var savedTarget: CollectTarget
    lateinit var savedSource: CollectSource
    lateinit var savedLinks: LongArray
    var collector: Any? = null

    /**
     * The new instance keeps source and target and stores the SequenceScope receiver in collector.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CollectLongsSuspendLambda(source, target, completion as Continuation<Any?>)
        lambda.collector = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as CollectLongsSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val next: Int
        val links: LongArray
        val currentSource: CollectSource
        val currentTarget: CollectTarget
        val scope: SequenceScope<Any?>
        // On resume, the locals saved before the yield are restored.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            next = nextIndex
            links = savedLinks
            currentSource = savedSource
            currentTarget = savedTarget
            scope = collector as SequenceScope<Any?>
            result.getOrThrow()
        } else {
            result.getOrThrow()
            scope = collector as SequenceScope<Any?>
            currentSource = source
            val table = currentSource.table
            links = table.nodes
            // The oldest entry is the table's tail in this collection version. An empty table,
            // whose tail is Int.MAX_VALUE, yields nothing.
            next = table.tail
            currentTarget = target
        }
        // Int.MAX_VALUE ends the chain
        if (next != Int.MAX_VALUE) {
            // The index of the following entry is packed into the link above bit 31
            val following = ((links[next] shr 31) and 0x7fffffffL).toInt()
            // For example, a link of 5L shl 31 gives following = 5, and the mask keeps 31 bits.
            // currentIndex is set before the yield so the consumer sees the index of the yielded
            // element.
            currentTarget.currentIndex = next
            val element = currentSource.table.elements[next]
            collector = scope
            savedTarget = currentTarget
            savedSource = currentSource
            savedLinks = links
            // The next index is saved before suspending, because locals do not survive the yield.
            nextIndex = following
            label = 1
            val step: suspend SequenceScope<Any?>.() -> Unit = { yield(element) }
            step.startCoroutineUninterceptedOrReturn(scope, this)
            return COROUTINE_SUSPENDED
        }
        // Returning Unit ends the sequence.
        return Unit
    }
}
