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
    val painter: Density.() -> Offset,
    val alignment: (DpSize) -> Unit,
    val shape: tv2
) : ModifierNodeElement<m52>() {
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        var temp = painter.hashCode() * 961
        temp = (Float.NaN.toBits() + ((Float.NaN.toBits() + temp) * 31 + 1231) * 961) * 31
        temp = ((Float.NaN.toBits() + temp) * 31 + 1231) * 31
        temp = (alignment.hashCode() + temp) * 31
        return shape.hashCode() + temp
    }

    override fun create(): m52 {
        return m52(painter, alignment, shape)
    }

    override fun update(node: m52) {
        val previousShape: tv2 = node.y
        val previousView: View? = node.z
        val previousDensity: Density? = node.A
        node.w = painter
        node.x = alignment
        node.y = shape
        val view: View = node.requireView()
        val density: Density = node.requireDensity()
        if (node.B != null) {
            if ((!Float.NaN.isNaN() || !Float.NaN.isNaN()) && !shape.b() || Dp(Float.NaN) != Dp(Float.NaN)
                || Dp(Float.NaN) != Dp(Float.NaN) || shape != previousShape || view != previousView || density != previousDensity
            ) {
                node.E0()
            }
        }
        node.F0()
    }
}
