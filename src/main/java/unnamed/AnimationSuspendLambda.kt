package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend block that animates the animatable of [controller] to [targetValue] with [animationSpec].
 * [variant] tells apart the two blocks that share this class.
 */
class AnimationSuspendLambda(
    val controller: AnimationController,
    val targetValue: Float,
    val animationSpec: AnimationSpec,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(1, completion), (Any?) -> Any? {
    /**
     * 0 means not started and 1 means suspended in animateTo; any other value means it was resumed
     * without invoke.
     */
    var label = 0

    /**
     * Each invoke builds a fresh instance, so one block can be started many times. Both variants
     * do the same work.
     */
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>
        return when (variant) {
            0 -> AnimationSuspendLambda(controller, targetValue, animationSpec, completion, 0).invokeSuspend(Unit)
            else -> AnimationSuspendLambda(controller, targetValue, animationSpec, completion, 1).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    // On resume, the animateTo result becomes the block's result.
                    return result
                }
                ResultKt.throwOnFailure(result)
                val animatable = controller.animatable
                // The label is set before the call, so a resume enters the branch above instead of
                // starting a new animation.
                label = 1
                // 12 is the default-argument mask of the call
                return Animatable.animateTo(animatable, targetValue, animationSpec, null, this, 12)
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    return result
                }
                ResultKt.throwOnFailure(result)
                val animatable = controller.animatable
                label = 1
                return Animatable.animateTo(animatable, targetValue, animationSpec, null, this, 12)
            }
        }
    }
}
