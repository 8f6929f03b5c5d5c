/*
 * Builds a LazyColumn that puts a heading above one row for each backstack entry that is also in
 * the visible set. Each row shows the entry's text and gives the entry to one of three callbacks.
 * The body runs inside a restart group, and the scope that group returns is handed a
 * ScaffoldLayoutLambda that holds the same arguments, so a recomposition of this scope calls
 * Content again with them.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import off.kys.backtalk.R

/** The composable that ScaffoldLayoutLambda selector 0 restarts. */
object BackstackEntryList {
    /**
     * A list of the backstack's entries that are in [visible], under [heading]: a row
     * click opens the entry's device settings; its buttons manage contributors and export settings.
     */
    @JvmStatic fun Content(backstack: List<*>, visible: Set<*>, listState: LazyListState, openDeviceSettings: (Any?) -> Unit, manageContributors: (Any?) -> Unit,
                     exportSettings: (Any?) -> Unit, heading: String, composer: Composer, changed: Int) {
        // Opens the group that the endRestartGroup below closes; the body has to sit between the
        // two calls.
        val restarting = composer.startRestartGroup(-1)
        ScreenBridges.compose(restarting) {
            LazyColumn(state = listState) {
                item { Text(heading, Modifier.padding(16.dp)) }
                // The filter keeps backstack order and skips entries missing from visible, so an
                // empty visible set leaves only the heading; an entry listed twice in backstack
                // gets two rows.
                items(backstack.filter { it in visible }) { entry ->
                    Row(Modifier.fillMaxWidth().clickable { openDeviceSettings(entry) }.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the label all the width the two buttons leave, which
                        // keeps the buttons at the row's end.
                        Text(entry.toString(), Modifier.weight(1f))
                        TextButton({ manageContributors(entry) }) { Text(stringResource(R.string.sync_title)) }
                        TextButton({ exportSettings(entry) }) { Text(stringResource(R.string.backup_export_title)) }
                    }
                }
            }
        }
        // endRestartGroup returns null when there is nothing to restart, and then no scope is
        // updated; the cast gives updateScope the (Composer, Int) -> Unit type it takes.
        @Suppress("UNCHECKED_CAST")
        restarting.endRestartGroup()?.updateScope(ScaffoldLayoutLambda(backstack, visible, listState, openDeviceSettings, manageContributors, exportSettings, heading, changed) as (Composer, Int) -> Unit)
    }
}
