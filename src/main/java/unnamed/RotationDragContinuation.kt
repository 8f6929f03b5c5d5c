package unnamed

// mode 0 adds the drag to the pointer position and turns toward it; any other mode animates to the dragged point
class RotationDragContinuation(
    private val node: RotationNode,
    private val drag: sk2,
    private val mode: Int
) : suspend (qb0) -> Unit {

    override suspend fun invoke(scope: qb0) {
        when (mode) {
            0 -> {
                val center = node.center
                node.dragX += Float.intBitsToFloat((drag.a shr 32).toInt())
                node.dragY += Float.intBitsToFloat((drag.a and 0xffffffffL).toInt())
                val rotation = node.rotation
                val dy = node.dragY - (0xffffffffL and center.value.a).toInt()
                val dx = node.dragX - (center.value.a shr 32).toInt()
                // Angle measured from the top, normalized to [0, 2π)
                val angle = Math.atan2(dy.toDouble(), dx.toDouble()).toFloat() - 1.5707964f
                val target = if (angle < 0.0f) angle + 6.2831855f else angle
                val spec = node.animationSpec
                rotation.b.a = false
                val mutex = rotation.g
                kh1.n(vf2(qf2.UserInput, mutex, b6(rotation, target, false, spec, null), null))
                RotationMath.snapRotation(node.rotation, node.dragX, node.dragY, RotationNode.radiusOf(node), center.value.a)
            }
            else -> {
                val rotation = node.rotation
                val x = Float.intBitsToFloat((drag.a shr 32).toInt())
                val y = Float.intBitsToFloat((0xffffffffL and drag.a).toInt())
                val radius = RotationNode.radiusOf(node)
                val snapping = node.snapping
                val centerOffset = node.center.value.a
                val spec = node.animationSpec
                RotationMath.animateRotation(rotation, x, y, radius, snapping, centerOffset, spec)
            }
        }
    }
}
