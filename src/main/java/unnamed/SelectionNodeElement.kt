/*
 * Modifier element that attaches a semantics properties block to a SemanticsPropertiesNode. Its
 * configuration never merges descendants and always clears their semantics. Elements are equal
 * only when they hold the same lambda instance. A new lambda on each composition therefore makes
 * Compose call update, which swaps the block on the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SelectionNodeElement(
    val properties: SemanticsPropertyReceiver.() -> Unit
) : ModifierNodeElement<SemanticsPropertiesNode>(), SemanticsModifier {
    /**
     * A new configuration is built on every read, so the properties lambda runs each time.
     */
    override val semanticsConfiguration: SemanticsConfiguration
        get() {
            val configuration = SemanticsConfiguration()
            configuration.isMergingSemanticsOfDescendants = false
            configuration.isClearingSemantics = true
            properties(configuration)
            return configuration
        }

    override fun create(): SemanticsPropertiesNode {
        return SemanticsPropertiesNode(false, true, properties)
    }

    override fun update(node: SemanticsPropertiesNode) {
        // Only the block is replaced; the node keeps its other settings.
        node.properties = properties
    }

    override fun hashCode(): Int = properties.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionNodeElement) return false

        // Identity check, consistent with hashing the lambda itself.
        return properties === other.properties
    }
}
