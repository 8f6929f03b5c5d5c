package unnamed

import android.view.View

class ViewNodeElement(
    val painter: mg,
    val alignment: z04,
    val shape: tv2
) : fc2<m52>() {
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        var temp = painter.hashCode() * 961
        temp = ko2.w(Float.NaN, ((Float.NaN.toBits() + temp) * 31 + 1231) * 961, 31)
        temp = ((Float.NaN.toBits() + temp) * 31 + 1231) * 31
        temp = (alignment.hashCode() + temp) * 31
        return shape.hashCode() + temp
    }

    override fun k(): m52 {
        return m52(painter, alignment, shape)
    }

    override fun l(node: m52) {
        val previousShape: tv2 = node.y
        val previousView: View = node.z
        val previousDensity: xi0 = node.A
        node.w = painter
        node.x = alignment
        node.y = shape
        val view: View = w62.H(node)
        val density: xi0 = lh1.K(node).F
        if (node.B != null) {
            if ((!Float.NaN.isNaN() || !Float.NaN.isNaN()) && !shape.b() || !ln0.b(Float.NaN, Float.NaN)
                || !ln0.b(Float.NaN, Float.NaN) || shape != previousShape || view != previousView || density != previousDensity
            ) {
                node.E0()
            }
        }
        node.F0()
    }
}
