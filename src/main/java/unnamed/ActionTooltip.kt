/*
 * Wraps content in a Material3 TooltipBox that shows the label as a plain tooltip, placed by the
 * default plain-tooltip position provider.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An action (an icon button) whose [label] shows as a tooltip on long press. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionTooltip(label: String, modifier: Modifier?, content: @Composable () -> Unit) {
    // A null modifier becomes the empty Modifier. The tooltip state is remembered at each call, so
    // every action keeps its own.
    TooltipBox(
        TooltipDefaults.rememberPlainTooltipPositionProvider(),
        { PlainTooltip { Text(label) } },
        rememberTooltipState(),
        modifier ?: Modifier,
        content = content,
    )
}
