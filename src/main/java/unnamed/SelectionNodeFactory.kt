/*
 * Modifier element that hands an onPositioned callback to a SelectionNode. Equality is lambda
 * identity, and update writes the callback only when the node holds a different instance.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class SelectionNodeFactory(
    val onPositioned: (Any?) -> Unit
) : ModifierNodeElement<SelectionNode>() {

    override fun create(): SelectionNode {
        return SelectionNode().apply {
            onPositioned = this@SelectionNodeFactory.onPositioned
        }
    }

    override fun update(node: SelectionNode) {
        // Skips the write when the node already holds this callback.
        if (onPositioned !== node.onPositioned) {
            node.onPositioned = onPositioned
        }
    }

    override fun hashCode(): Int = onPositioned.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionNodeFactory) return false

        return other.onPositioned === onPositioned
    }
}
