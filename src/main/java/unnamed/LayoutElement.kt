/*
 * Passes a text style and minimum and maximum line counts from heightInLines to a LayoutNode.
 * Compose builds the node once through create, then calls update whenever a new element isn't
 * equal to the old one. update copies the settings, resolves the style for the node's layout
 * direction, flags the node dirty and asks for a new measure.
 */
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
    val textStyle: TextStyle,
    val minLines: Int,
    val maxLines: Int
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        return LayoutNode().apply {
            textStyle = this@LayoutElement.textStyle
            minLines = this@LayoutElement.minLines
            maxLines = this@LayoutElement.maxLines
            // Both cached heights begin at -1 on every new node; update never resets them and sets
            // dirty instead.
            minLinesHeight = -1
            maxLinesHeight = -1
        }
    }

    override fun update(node: Modifier.Node) {
        val layoutNode = node as LayoutNode
        // Any difference in style or either line count triggers the full refresh below; when all
        // three match, nothing on the node changes.
        val matchesFields = layoutNode.textStyle == textStyle && layoutNode.minLines == minLines && layoutNode.maxLines == maxLines
        if (!matchesFields) {
            layoutNode.textStyle = textStyle
            layoutNode.minLines = minLines
            layoutNode.maxLines = maxLines
            // The text style is resolved again with the node's current layout direction before the node is
            // marked dirty.
            layoutNode.resolvedStyle = resolveDefaults(textStyle, layoutNode.requireLayoutDirection())
            layoutNode.dirty = true
            layoutNode.invalidateMeasurement()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutElement) return false

        val matchesTextStyle = textStyle == other.textStyle
        if (!matchesTextStyle) return false

        val matchesMinLines = minLines == other.minLines
        val matchesMaxLines = maxLines == other.maxLines

        return matchesMinLines && matchesMaxLines
    }

    // The hash is built from the same three fields that equals compares, so equal elements always
    // hash alike.
    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        // For style hash h and line counts 2 and 3, the result is (h * 31 + 2) * 31 + 3.
        result = result * 31 + minLines
        result = result * 31 + maxLines
        return result
    }
}
