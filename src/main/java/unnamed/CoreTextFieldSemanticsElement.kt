/*
 * Modifier element that carries a legacy text field's semantics inputs to a
 * CoreTextFieldSemanticsModifierNode. Compose calls create for a new node, and calls update when a
 * new element is not equal to the previous one, so equals and hashCode decide when update runs.
 * update copies every input onto the node. It invalidates semantics only when a flag that shapes
 * them changed or a selection is present. It also hooks the selection manager's autofill request
 * to the node when the manager object is swapped. readOnly is fixed to false throughout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText

internal class CoreTextFieldSemanticsElement(
    val transformedText: TransformedText,
    val value: TextFieldValue,
    val state: LegacyTextFieldState,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: OffsetMapping,
    val manager: TextFieldSelectionManager,
    val imeOptions: ImeOptions,
    val focusRequester: FocusRequester
) :
    ModifierNodeElement<CoreTextFieldSemanticsModifierNode>() {
    override fun create(): CoreTextFieldSemanticsModifierNode {
        // readOnly is passed as false; the setters below write the same values the constructor
        // already received.
        val node = CoreTextFieldSemanticsModifierNode(transformedText, value, state, false, enabled, isPassword, offsetMapping, manager, imeOptions, focusRequester)
        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.enabled = enabled
        node.isPassword = isPassword
        node.offsetMapping = offsetMapping
        node.manager = manager
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        // Links the manager's autofill request to this node; create passes 4 and update passes 0
        // to ManagerNodeCallback.
        manager.requestAutofillAction = ManagerNodeCallback(node, 4)
        return node
    }

    override fun update(node: CoreTextFieldSemanticsModifierNode) {
        // The old values are read before being overwritten so that the changes can be detected
        // below.
        val previousEnabled = node.enabled
        val previousPassword = node.isPassword
        val previousImeOptions = node.imeOptions
        val previousManager = node.manager

        node.transformedText = transformedText
        node.value = value
        node.state = state
        node.enabled = enabled
        node.isPassword = isPassword
        node.offsetMapping = offsetMapping
        node.imeOptions = imeOptions
        node.focusRequester = focusRequester
        node.manager = manager

        // readOnly is always false, so the editable check is the same as the enabled check
        val invalidateSemantics = previousEnabled != enabled ||
                previousEnabled != enabled ||
                previousImeOptions != imeOptions ||
                previousPassword != isPassword ||
                !value.selection.collapsed

        // Example: with enabled, ime options and the password flag unchanged, a selection covering
        // 2 to 5 still invalidates, because it is not collapsed.
        if (invalidateSemantics) {
            node.invalidateSemantics()
        }

        // Compared by identity, so only a different manager object gets a new callback; the
        // previous manager is left untouched.
        if (previousManager !== manager) {
            manager.requestAutofillAction = ManagerNodeCallback(node, 0)
        }
    }

    /**
     * Mixes the same fields that equals compares, plus the constant readOnly, so equal elements
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + isPassword.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsElement) return false

        if (transformedText != other.transformedText) return false
        if (value != other.value) return false
        // state and manager are compared by identity; the other fields use their own equals.
        if (state !== other.state) return false
        if (enabled != other.enabled) return false
        if (isPassword != other.isPassword) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager !== other.manager) return false
        if (imeOptions != other.imeOptions) return false
        if (focusRequester != other.focusRequester) return false

        return true
    }

    /**
     * The text names the modifier rather than this class, and always reports readOnly=false.
     */
    override fun toString(): String = "CoreTextFieldSemanticsModifier(" +
            "transformedText=$transformedText, " +
            "value=$value, " +
            "state=$state, " +
            "readOnly=${false}, " +
            "enabled=${enabled}, " +
            "isPassword=$isPassword, " +
            "offsetMapping=$offsetMapping, " +
            "manager=$manager, " +
            "imeOptions=$imeOptions, " +
            "focusRequester=$focusRequester" +
            ")"
}
