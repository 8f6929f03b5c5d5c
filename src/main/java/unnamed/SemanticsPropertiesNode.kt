/*
 * Applies a stored semantics block to its layout node, with two flags deciding whether
 * descendants' semantics merge into it or are dropped.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** compose-ui's internal CoreSemanticsModifierNode: sets the given semantics properties. */
internal class SemanticsPropertiesNode(
    var mergeDescendants: Boolean,
    var isClearingSemantics: Boolean,
    var properties: SemanticsPropertyReceiver.() -> Unit,
) : Modifier.Node(), SemanticsModifierNode {
    override val shouldMergeDescendantSemantics: Boolean
        get() = mergeDescendants

    override val shouldClearDescendantSemantics: Boolean
        get() = isClearingSemantics

    override fun SemanticsPropertyReceiver.applySemantics() {
        // Runs the stored block with this receiver, so its property setters land on this node's
        // semantics.
        properties()
    }
}
