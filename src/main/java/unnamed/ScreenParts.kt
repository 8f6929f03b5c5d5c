package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import off.kys.backtalk.R

// The parts of ScreenLambda's two scaffold screens (kinds 1 and 2).

/** The lines a screen body lists (ScreenLambda kind 1). */
class ContentModel(lines: List<String>) {
    @JvmField val lines = mutableStateListOf(*lines.toTypedArray())
}

/** A screen's state: the content its body lists. */
class ScreenState(@JvmField val content: ContentModel)

/** A screen's UI state: the dialog (ScreenLambda kind 2) shows [message] while [dialogVisible]. */
data class ScreenUiState(@JvmField val dialogVisible: Boolean = false, @JvmField val message: String = "")

/** The model behind both screens: picking a line opens the dialog on it, deleting drops it. */
class ScreenModel(@JvmField val content: ContentModel) {
    @JvmField val uiState = mutableStateOf(ScreenUiState())

    fun select(line: String) { uiState.value = ScreenUiState(true, line) }

    fun delete(line: String) { content.lines.remove(line) }

    fun dismissDialog() { uiState.value = uiState.value.copy(dialogVisible = false) }
}

/** A line's context action (kind 1 copies it to the clipboard, kind 2 shares it). */
class ContextAction(@JvmField val context: Context, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(line: String) {
        if (kind == 1) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, line))
        } else {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, line)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

/** Picks a line on the model, then goes back (case 24). */
class ModelNavAction(@JvmField val kind: Int, @JvmField val model: ScreenModel, @JvmField val navigator: Navigator) : (String) -> Unit {
    override fun invoke(line: String) {
        model.select(line)
        navigator.pop()
    }
}

/** Deletes a line from the model (case 19). */
class ScreenAction(@JvmField val kind: Int, @JvmField val model: ScreenModel) : (String) -> Unit {
    override fun invoke(line: String) = model.delete(line)
}

/** Closes the model's dialog (case 17). */
class ModelDismiss(@JvmField val kind: Int, @JvmField val model: ScreenModel) : () -> Unit {
    override fun invoke() = model.dismissDialog()
}

/** The dialog's content (case 1): the picked line and an OK button that leaves the screen. */
class DialogContent(@JvmField val uiState: State<ScreenUiState>, @JvmField val navigator: Navigator, @JvmField val context: Context, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ScreenBridges.compose(composer) {
        Column {
            Text(uiState.value.message)
            TextButton({ navigator.pop() }) { Text(context.getString(R.string.common_ok)) }
        }
    }
}

object Components {
    /** A screen body: the content's lines, each row picks on click, with copy, share and delete. */
    @JvmStatic fun screenBody(modifier: Modifier, content: ContentModel, listState: LazyListState?, onCopy: (String) -> Unit, onShare: (String) -> Unit,
                              onPick: (String) -> Unit, onDelete: (String) -> Unit, composer: Composer, changed: Int) = ScreenBridges.compose(composer) {
        val remembered = rememberLazyListState()
        LazyColumn(modifier, listState ?: remembered) {
            items(content.lines.toList()) { line ->
                Row(Modifier.fillMaxWidth().clickable { onPick(line) }.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(line, Modifier.weight(1f))
                    TextButton({ onCopy(line) }) { Text(stringResource(R.string.common_copy)) }
                    TextButton({ onShare(line) }) { Text(stringResource(R.string.common_share)) }
                    TextButton({ onDelete(line) }) { Text(stringResource(R.string.common_delete)) }
                }
            }
        }
    }
}

object Dialogs {
    /** A material3 AlertDialog showing [content] while [visible]. */
    @JvmStatic fun dialog(visible: Boolean, onDismiss: () -> Unit, modifier: Modifier?, title: (@Composable () -> Unit)?, confirmButton: (@Composable () -> Unit)?,
                          dismissButton: (@Composable () -> Unit)?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) = ScreenBridges.compose(composer) {
        if (visible) {
            AlertDialog(onDismiss, confirmButton ?: {}, modifier ?: Modifier, dismissButton, null, title, { content(currentComposer, 1) })
        }
    }
}
