/*
 * Measures its one child within a height range given in lines of text. Line heights come from
 * laying out sample paragraphs in the resolved style. They become pixel bounds for minLines and
 * maxLines, which are then clamped into the incoming constraints. The bounds are recomputed only
 * while dirty is set or no style is resolved yet.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

/**
 * foundation's HeightInLinesNode (internal there), made by LayoutElement: keeps its content between
 * minLines and maxLines lines of textStyle. minLinesHeight/maxLinesHeight hold those heights
 * (-1 when the bound is open) until an update marks the node dirty.
 */
internal class LayoutNode : Modifier.Node(), LayoutModifierNode, CompositionLocalConsumerModifierNode {
    lateinit var textStyle: TextStyle
    var minLines = 1
    var maxLines = Int.MAX_VALUE
    var minLinesHeight = -1
    var maxLinesHeight = -1
    var resolvedStyle: TextStyle? = null
    var dirty = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        if (dirty || resolvedStyle == null) {
            // Once resolved, the style is reused even when dirty is set.
            val style = resolvedStyle ?: resolveDefaults(textStyle, layoutDirection).also { resolvedStyle = it }
            // Height of lines of "HHHHHHHHHH", as the library measures a default line.
            fun height(lines: Int) = ceil(Paragraph(List(lines) { "H".repeat(10) }.joinToString("\n"), style,
                Constraints(), this, currentValueOf(LocalFontFamilyResolver), maxLines = lines).height).toInt()
            val first = height(1)
            val line = height(2) - first
            // With those numbers minLines 3 gives 20 + 18 × 2 = 56. One min line, or an unbounded
            // maxLines, stores -1, meaning no bound of its own.
            minLinesHeight = if (minLines == 1) -1 else first + line * (minLines - 1)
            maxLinesHeight = if (maxLines == Int.MAX_VALUE) -1 else first + line * (maxLines - 1)
            dirty = false
        }
        val minHeight = if (minLinesHeight == -1) constraints.minHeight else minLinesHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        // Clamping the max to at least minHeight keeps the range from inverting: min 56 and
        // maxLinesHeight 40 under 0..100 give 56..56.
        val maxHeight = if (maxLinesHeight == -1) constraints.maxHeight else maxLinesHeight.coerceIn(minHeight, constraints.maxHeight)
        val placeable = measurable.measure(constraints.copy(minHeight = minHeight, maxHeight = maxHeight))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
