/*
 * Drives a worker run as a coroutine state machine, with label tracking progress. invoke makes a
 * fresh instance with the caller's continuation and starts invokeSuspend with a success result. In
 * the outer variant, the first pass starts the inner block under the worker's job and may suspend.
 * The second pass, after resumption, reads the inner block's outcome from the result. Both passes
 * then settle on one Resolution and hand it to a ResolutionHandler inside a database transaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.Logger
import androidx.work.impl.WorkerStoppedException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Suspend blocks of a worker run. Variant 0 runs the worker; any other variant runs variant 0 inside the
 * worker's job, turns its outcome or failure into a [Resolution] and applies it in a database transaction.
 */
internal class WorkerRunSuspendLambda(
    val worker: Worker,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 on first entry, 1 after the inner call was started; any other value means a resume without
     * invoke.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            0 -> WorkerRunSuspendLambda(worker, completion as Continuation<Any?>, 0)
            else -> WorkerRunSuspendLambda(worker, completion as Continuation<Any?>, 1)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        when (variant) {
            0 -> (create(scope, completion as Continuation<Any?>) as WorkerRunSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion as Continuation<Any?>) as WorkerRunSuspendLambda).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after runWorker, so its result or failure passes straight to the
                    // caller.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return (suspend { Worker.runWorker(worker) }).startCoroutineUninterceptedOrReturn(this)
            }
            else -> {
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On first entry, a failed start is rethrown here, outside the try, so it reaches
                // the caller instead of becoming a Resolution.
                if (state == 0) {
                    result.getOrThrow()
                }
                val resolution: Resolution = try {
                    // On resume, getOrThrow rethrows the inner block's failure into the catches
                    // below.
                    val outcome = if (state == 1) {
                        result.getOrThrow()
                    } else {
                        val job = worker.workerJob
                        // A fresh variant-0 block with no completion; withContext supplies the
                        // continuation when it invokes the block.
                        val block = WorkerRunSuspendLambda(worker, null, 0)
                        label = 1
                        // Running under workerJob ties the inner run to that job, so cancelling
                        // the job cancels it.
                        val value = (suspend { withContext(job, block as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        value
                    }
                    // An outcome that is not a Resolution throws ClassCastException, which the
                    // Throwable catch turns into a failure.
                    outcome as Resolution
                } catch (e: WorkerStoppedException) {
                    ResetResolution(e.reason)
                } catch (e: CancellationException) {
                    // Other cancellations, including the Kotlin coroutine CancellationException,
                    // which is this same JVM type, become a plain failure.
                    FailedResolution()
                } catch (e: Throwable) {
                    Logger.get().error(Logger.tagWithPrefix("WorkerWrapper"), "Unexpected error in WorkerWrapper", e)
                    FailedResolution()
                }
                val database = worker.workDatabase
                val handler = ResolutionHandler(resolution, worker)
                // The handler applies the resolution, and the transaction's result is what this
                // block returns.
                return database.runInTransaction(CallableAdapter(26, handler))
            }
        }
    }
}
