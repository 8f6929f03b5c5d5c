/*
 * Builds a MagnifierNode from a source-center lambda, a size callback and a magnifier factory, and
 * keeps an existing node in step with them. create makes the node from these three values. update
 * copies them onto a node that already exists, rebuilds its platform magnifier when the factory,
 * view or density differs from before, and then refreshes it.
 */
package unnamed

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

class ViewNodeElement(
    val sourceCenter: Density.() -> Offset,
    val onSizeChanged: (DpSize) -> Unit,
    val magnifierFactory: PlatformMagnifierFactory
) : ModifierNodeElement<MagnifierNode>() {
    /**
     * Equality is by identity, so every newly built element compares unequal and Compose runs
     * update whenever a recomposition supplies a new one.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        var result = sourceCenter.hashCode() * 961
        result = (Float.NaN.toBits() + ((Float.NaN.toBits() + result) * 31 + 1231) * 961) * 31
        result = ((Float.NaN.toBits() + result) * 31 + 1231) * 31
        result = (onSizeChanged.hashCode() + result) * 31
        return magnifierFactory.hashCode() + result
    }

    override fun create(): MagnifierNode {
        return MagnifierNode(sourceCenter, onSizeChanged, magnifierFactory)
    }

    override fun update(node: MagnifierNode) {
        // These are read before the assignments below so that the comparison sees the old factory,
        // view and density rather than the new ones.
        val previousFactory: PlatformMagnifierFactory = node.magnifierFactory
        val previousView: View? = node.view
        val previousDensity: Density? = node.density
        node.sourceCenter = sourceCenter
        node.onSizeChanged = onSizeChanged
        node.magnifierFactory = magnifierFactory
        val view: View = node.requireView()
        val density: Density = node.requireDensity()
        if (node.magnifier != null) {
            if ((!Float.NaN.isNaN() || !Float.NaN.isNaN()) && !magnifierFactory.canUpdateZoom() || Dp(Float.NaN) != Dp(Float.NaN)
                || Dp(Float.NaN) != Dp(Float.NaN) || magnifierFactory != previousFactory || view != previousView || density != previousDensity
            ) {
                node.recreateMagnifier()
            }
        }
        node.updateMagnifier()
    }
}
