package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requestAutofill

/** A text field manager's autofill request, sent to the field's semantics [node] (both kinds the same). */
class ManagerNodeCallback(private val node: DelegatableNode, val kind: Int) : () -> Unit {
    override fun invoke() = node.requestAutofill()
}
