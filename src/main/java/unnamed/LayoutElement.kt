package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults

/** Bounds the height to minLines..maxLines lines of [textStyle], as foundation's text fields do. */
internal fun Modifier.heightInLines(textStyle: TextStyle, minLines: Int, maxLines: Int): Modifier =
    then(LayoutElement(textStyle, minLines, maxLines))

private class LayoutElement(
    val anchor: TextStyle,
    val offsetX: Int,
    val offsetY: Int
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        return LayoutNode().apply {
            anchor = this@LayoutElement.anchor
            offsetX = this@LayoutElement.offsetX
            offsetY = this@LayoutElement.offsetY
            startX = -1
            startY = -1
        }
    }

    override fun update(node: Modifier.Node) {
        val layoutNode = node as LayoutNode
        // When all three fields match, the node is left as it is and no invalidation happens.
        val matchesOffsets = layoutNode.anchor == anchor && layoutNode.offsetX == offsetX && layoutNode.offsetY == offsetY
        if (!matchesOffsets) {
            layoutNode.anchor = anchor
            layoutNode.offsetX = offsetX
            layoutNode.offsetY = offsetY
            // The anchor is resolved again with the node's current layout direction before the node is
            // marked dirty.
            layoutNode.resolvedAnchor = resolveDefaults(anchor, layoutNode.requireLayoutDirection())
            layoutNode.dirty = true
            layoutNode.invalidateMeasurement()
        }
    }

    /**
     * equals and hashCode use the same three fields, so equal elements hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutElement) return false

        val matchesAnchor = anchor == other.anchor
        if (!matchesAnchor) return false

        val matchesOffsetX = offsetX == other.offsetX
        val matchesOffsetY = offsetY == other.offsetY

        return matchesOffsetX && matchesOffsetY
    }

    override fun hashCode(): Int {
        var result = anchor.hashCode()
        // For anchor hash h and offsets 2 and 3, the result is (h * 31 + 2) * 31 + 3.
        result = result * 31 + offsetX
        result = result * 31 + offsetY
        return result
    }
}
