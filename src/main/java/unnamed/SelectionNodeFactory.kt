package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class SelectionNodeFactory(
    val selection: (Any?) -> Unit
) : ModifierNodeElement<SelectionNode>() {

    override fun create(): SelectionNode {
        return SelectionNode().apply {
            selection = this@SelectionNodeFactory.selection
        }
    }

    override fun update(node: SelectionNode) {
        // The node is only written when the lambda instance differs.
        if (selection !== node.selection) {
            node.selection = selection
        }
    }

    override fun hashCode(): Int = selection.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionNodeFactory) return false

        // Identity equality matches the identity check in update.
        return other.selection === selection
    }
}
