package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

/** The node of SelectionNodeFactory: hands its callback the layout coordinates once placed. */
internal class SelectionNode : Modifier.Node(), GlobalPositionAwareModifierNode {
    var onPositioned: (Any?) -> Unit = {}

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        onPositioned(coordinates)
    }
}
