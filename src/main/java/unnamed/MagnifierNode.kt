/*
 * Keeps a platform magnifier over a point of its layout. Attaching builds it for the node's view
 * and density. Each global-position callback stores the coordinates and then moves or hides the
 * magnifier, and detaching dismisses and drops it. updateMagnifier needs both a magnifier and a
 * density, so it does nothing before attach or after detach.
 */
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
 * foundation's internal MagnifierNode (ViewNodeElement makes it): the magnifier remembers the view
 * and density it was made for; its frame loop waits for [drawSignals].
 */
class MagnifierNode(
    var sourceCenter: Density.() -> Offset,
    var onSizeChanged: (DpSize) -> Unit,
    var magnifierFactory: PlatformMagnifierFactory,
) : Modifier.Node(), GlobalPositionAwareModifierNode {
    var view: View? = null
    var density: Density? = null
    var magnifier: PlatformMagnifier? = null
    var drawSignals: Channel<Unit>? = null
    private var coordinates: LayoutCoordinates? = null

    override fun onAttach() {
        recreateMagnifier()
    }

    override fun onDetach() {
        magnifier?.dismiss()
        magnifier = null
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
        updateMagnifier()
    }

    fun recreateMagnifier() {
        // Dismissing the old magnifier first leaves only the new one shown.
        magnifier?.dismiss()
        val view = requireView()
        val density = requireDensity()
        this.view = view
        this.density = density
        val magnifier = magnifierFactory.create(view, density)
        this.magnifier = magnifier
        // Reports the magnifier's pixel size in dp: at density 2, 200 × 100 px becomes 100 × 50
        // dp.
        onSizeChanged(with(density) { DpSize(magnifier.size.width.toDp(), magnifier.size.height.toDp()) })
    }

    fun updateMagnifier() {
        val magnifier = this.magnifier ?: return
        val density = this.density ?: return
        val sourceCenter = this.sourceCenter(density)
        val layout = coordinates
        // An unspecified center or a detached layout hides the magnifier. Otherwise the center is
        // moved from this layout's coordinates to root coordinates.
        if (sourceCenter.isSpecified && layout != null && layout.isAttached) {
            magnifier.update(layout.localToRoot(sourceCenter))
        } else {
            magnifier.dismiss()
        }
    }
}
