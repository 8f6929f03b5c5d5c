/*
 * Runs one animation step as an explicit state machine. invoke builds a fresh instance that holds
 * the caller's continuation and starts it. invokeSuspend uses label to tell the first entry apart
 * from the resume after the animation. On first entry it reads the controller's animatable and
 * starts animateTo with this object as the continuation. When the animation ends, the resume hands
 * its result back to the caller. Both variants run identical steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend block that animates the animatable of [controller] to [targetValue] with [animationSpec].
 * [variant] tells apart the two blocks that share this class.
 */
internal class AnimationSuspendLambda(
    val controller: AnimationController,
    val targetValue: Float,
    val animationSpec: AnimationSpec<Float>,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(1, completion), (Any?) -> Any? {
    /**
     * 0 before the animation has started, 1 once animateTo has been launched; any other value is
     * rejected as a resume without invoke.
     */
    var label = 0

    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>
        return when (variant) {
            // Each call gets a fresh instance, so its label starts at 0 and no state leaks between
            // runs.
            0 -> AnimationSuspendLambda(controller, targetValue, animationSpec, completion, 0).invokeSuspend(Result.success(Unit))
            else -> AnimationSuspendLambda(controller, targetValue, animationSpec, completion, 1).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after animateTo, so its failure is rethrown or its result passed on.
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val animatable = controller.animatable
                // label is set before starting, so the resume after the animation takes the early
                // return above.
                label = 1
                // animateTo resumes this block when the animation ends.
                return (suspend { animatable.animateTo(targetValue, animationSpec) }).startCoroutineUninterceptedOrReturn(this)
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val animatable = controller.animatable
                label = 1
                return (suspend { animatable.animateTo(targetValue, animationSpec) }).startCoroutineUninterceptedOrReturn(this)
            }
        }
    }
}
