/*
 * Draws a button that runs the action, with its look chosen by kind. Kinds 10 to 14 are icon
 * buttons for clear, delete (tinted in the error color), copy and close. Kinds 22, 24, 27 and 28
 * are text buttons for OK, Cancel and Open. Any other kind draws nothing. The marker argument is
 * not used.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import off.kys.backtalk.R

/** The app's buttons that run [action]: icon buttons of the bars and text buttons of the dialogs, by kind. */
class ActionContent(private val action: () -> Unit, private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) :
    ComposableBlock() {
    @Composable
    override fun Content() {
        when (kind) {
            // Uses the close icon, but is labelled for assistive tools as clear.
            10 -> IconButton(action) { Icon(painterResource(R.drawable.round_close_24), stringResource(R.string.common_clear)) }
            11 -> IconButton(action) {
                Icon(painterResource(R.drawable.round_delete_24), stringResource(R.string.common_delete), tint = MaterialTheme.colorScheme.error)
            }
            12 -> IconButton(action) { Icon(painterResource(R.drawable.round_content_copy_24), stringResource(R.string.common_copy)) }
            // Kinds 13 and 14 draw the same close button.
            13, 14 -> IconButton(action) { Icon(painterResource(R.drawable.round_close_24), stringResource(R.string.common_close)) }
            22 -> TextButton(action) { Text(stringResource(R.string.common_ok)) }
            // Kinds 24 and 28 draw the same cancel button.
            24, 28 -> TextButton(action) { Text(stringResource(R.string.common_cancel)) }
            27 -> TextButton(action) { Text(stringResource(R.string.common_open)) }
        }
    }
}
