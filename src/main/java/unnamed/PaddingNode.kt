package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/**
 * foundation-layout's PaddingNode (internal there), made by PaddingElement: pads its content by
 * start/top/end/bottom in dp, an unspecified (NaN) side by nothing; rtlAware mirrors start and end
 * in right-to-left layouts.
 */
internal class PaddingNode : Modifier.Node(), LayoutModifierNode {
    var start = Float.NaN
    var top = Float.NaN
    var end = Float.NaN
    var bottom = Float.NaN
    var rtlAware = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        fun Float.px() = if (isNaN()) 0 else dp.roundToPx()
        val horizontal = start.px() + end.px()
        val vertical = top.px() + bottom.px()
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {
            if (rtlAware) placeable.placeRelative(start.px(), top.px()) else placeable.place(start.px(), top.px())
        }
    }
}
