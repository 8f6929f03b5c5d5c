/*
 * Applies one drag step to a RotationNode's rotation, with the behaviour chosen by mode. In mode
 * 0, the node's accumulated drag is turned into a target angle around node.center, rotation is
 * animated under its mutex, and then RotationMath.snapRotation runs. In other modes, the raw drag
 * point goes to RotationMath.animateRotation together with the node's radius, autoSwitchToMinute
 * and animation spec.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

// mode 0 adds the drag to the pointer position and turns toward it; any other mode animates to the dragged point
class RotationDragContinuation(
    private val node: RotationNode,
    private val drag: Offset,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val center = node.center
                // Offset packs the x float bits into the high 32 bits and y into the low 32;
                // fromBits turns them back into floats.
                node.dragX += Float.fromBits((drag.packedValue shr 32).toInt())
                node.dragY += Float.fromBits((drag.packedValue and 0xffffffffL).toInt())
                val rotation = node.rotation
                val dy = node.dragY - (0xffffffffL and center.value.packedValue).toInt()
                val dx = node.dragX - (center.value.packedValue shr 32).toInt()
                // Angle measured from the top, normalized to [0, 2π)
                val angle = Math.atan2(dy.toDouble(), dx.toDouble()).toFloat() - 1.5707964f
                // For example, an angle of -0.5 becomes about 5.78.
                val target = if (angle < 0.0f) angle + 6.2831855f else angle
                val spec = node.animationSpec
                rotation.handSettled = false
                val mutex = rotation.mutex
                // mutate with UserInput priority cancels a running rotation of equal or lower
                // priority. It also suspends until rotateTo finishes, so snapRotation runs only
                // after the animation.
                mutex.mutate(MutatePriority.UserInput) { rotation.rotateTo(target, spec, false) }
                RotationMath.snapRotation(node.rotation, node.dragX, node.dragY, RotationNode.radiusOf(node), center.value.packedValue)
            }
            else -> {
                val rotation = node.rotation
                val x = Float.fromBits((drag.packedValue shr 32).toInt())
                val y = Float.fromBits((0xffffffffL and drag.packedValue).toInt())
                val radius = RotationNode.radiusOf(node)
                val snapping = node.autoSwitchToMinute
                val centerOffset = node.center.value.packedValue
                val spec = node.animationSpec
                RotationMath.animateRotation(rotation, x, y, radius, snapping, centerOffset, spec)
            }
        }
    }
}
