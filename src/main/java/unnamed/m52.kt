package unnamed

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.channels.Channel

/**
 * foundation's internal MagnifierNode (ViewNodeElement makes it): w the source center, x the size
 * callback, y the factory, z/A the view and density the magnifier was made for, B the magnifier,
 * G the draw signals its frame loop waits for.
 */
class m52(
    var w: Density.() -> Offset,
    var x: (DpSize) -> Unit,
    var y: tv2,
) : Modifier.Node(), GlobalPositionAwareModifierNode {
    var z: View? = null
    var A: Density? = null
    var B: uv2? = null
    var G: Channel<Unit>? = null
    private var coordinates: LayoutCoordinates? = null

    override fun onAttach() {
        E0()
    }

    override fun onDetach() {
        B?.dismiss()
        B = null
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
        F0()
    }

    /** recreateMagnifier */
    fun E0() {
        B?.dismiss()
        val view = requireView()
        val density = requireDensity()
        z = view
        A = density
        val magnifier = y.create(view, density)
        B = magnifier
        x(with(density) { DpSize(magnifier.size.width.toDp(), magnifier.size.height.toDp()) })
    }

    /** updateMagnifier */
    fun F0() {
        val magnifier = B ?: return
        val density = A ?: return
        val sourceCenter = w(density)
        val layout = coordinates
        if (sourceCenter.isSpecified && layout != null && layout.isAttached) {
            magnifier.update(layout.localToRoot(sourceCenter))
        } else {
            magnifier.dismiss()
        }
    }
}
