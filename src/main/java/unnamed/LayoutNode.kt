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
 * offsetX (min) and offsetY (max) lines of the anchor text style. startX/startY hold those heights
 * (-1 when the bound is open) until an update marks the node dirty.
 */
internal class LayoutNode : Modifier.Node(), LayoutModifierNode, CompositionLocalConsumerModifierNode {
    lateinit var anchor: TextStyle
    var offsetX = 1
    var offsetY = Int.MAX_VALUE
    var startX = -1
    var startY = -1
    var resolvedAnchor: TextStyle? = null
    var dirty = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        if (dirty || resolvedAnchor == null) {
            val style = resolvedAnchor ?: resolveDefaults(anchor, layoutDirection).also { resolvedAnchor = it }
            // Height of lines of "HHHHHHHHHH", as the library measures a default line.
            fun height(lines: Int) = ceil(Paragraph(List(lines) { "H".repeat(10) }.joinToString("\n"), style,
                Constraints(), this, currentValueOf(LocalFontFamilyResolver), maxLines = lines).height).toInt()
            val first = height(1)
            val line = height(2) - first
            startX = if (offsetX == 1) -1 else first + line * (offsetX - 1)
            startY = if (offsetY == Int.MAX_VALUE) -1 else first + line * (offsetY - 1)
            dirty = false
        }
        val minHeight = if (startX == -1) constraints.minHeight else startX.coerceIn(constraints.minHeight, constraints.maxHeight)
        val maxHeight = if (startY == -1) constraints.maxHeight else startY.coerceIn(minHeight, constraints.maxHeight)
        val placeable = measurable.measure(constraints.copy(minHeight = minHeight, maxHeight = maxHeight))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
