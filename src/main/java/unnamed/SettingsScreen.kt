/*
 * Draws the settings screen from the view model's exportState and sends every change as a
 * SettingsEvent through one handler. Flags remembered here open the dialogs. The three system
 * pickers feed URIs back: a folder goes to SetAutoExportUri, a created file opens the export
 * password dialog, and an opened file goes to PrepareImport. Once the state holds a pending import
 * URI, the screen asks for a password, warns about the old format, or imports at once, and then
 * sends ResetTransfer. Import and export messages appear in a snackbar and are then cleared by
 * event.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.R

/** One of the app's fixed icons and titles (ComposableActionLambda). */
private fun fixed(index: Int) = ComposableActionLambda(index) as @Composable () -> Unit

/**
 * The settings screen: theme, lock and screen, auto export, backup, sync, updates and about, and deleting all messages.
 * Every change goes to the view model's event handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: AutoExportScheduler,
    database: MessagesDatabase,
    sync: DevicePairingManager,
    onBack: () -> Unit,
    onCheckUpdates: () -> Unit,
    onOpenLicenses: () -> Unit,
) {
    // Handed to the auto-export section below.
    val context: Context = LocalContext.current
    // Each emission recomposes the screen, and every row and dialog reads this one state.
    val state by viewModel.exportState.collectAsState()
    // Keyed on the view model, so the rows get the same callback across recompositions.
    val onEvent = remember(viewModel) {
        // The final 3 selects the branch that the SettingsEvent doc names. The cast lets the rows
        // call it as a plain event callback.
        MultiActionHandler(1, viewModel, AutoExportScheduler::class.java, "onEvent", "onEvent(Lunnamed/SettingsEvent;)V", 0, 3)
            as (SettingsEvent) -> Unit
    }
    // These screen-only flags persist across recompositions, but reset when the screen leaves
    // composition.
    val showIntervalDialog = remember { mutableStateOf(false) }
    val showThemeDialog = remember { mutableStateOf(false) }
    val showPasswordDialog = remember { mutableStateOf(false) }
    // Starts at 0 and is handed to the about section further down.
    val devTaps = remember { mutableStateOf(0) }
    // Set to true only by confirming the sync warning.
    val enableSync = remember { mutableStateOf(false) }
    val showSyncWarning = remember { mutableStateOf(false) }
    val showWipeDialog = remember { mutableStateOf(false) }
    // Non-null while the export password dialog is open.
    val exportTarget = remember { mutableStateOf<Uri?>(null) }
    // Tied to this composition and used to launch the suspending delete of all messages.
    val scope = rememberCoroutineScope()
    // Shared by the Scaffold and the two message effects at the end.
    val snackbar = remember { SnackbarHostState() }

    // A cancelled picker yields null, which is dropped, so the stored folder stays.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        uri?.let { onEvent(SetAutoExportUri(it)) }
    }
    // Setting a URI opens the export password dialog below. Cancelling stores null, so no dialog
    // opens.
    val exportPicker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        exportTarget.value = uri
    }
    // The file is only inspected first. The import itself follows from the resulting state.
    val importPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { onEvent(PrepareImport(it)) }
    }

    Scaffold(
        topBar = { TopAppBar(title = fixed(28), navigationIcon = { IconButton(onBack, content = fixed(-1)) }) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Tapping opens the theme dialog. The summary is the current mode's label.
            SettingsItem(stringResource(R.string.settings_theme), stringResource(state.themeMode.labelRes),
                painterResource(R.drawable.round_settings_24), onClick = { showThemeDialog.value = true })
            // The switch shows the state's value, so it moves only after the view model emits the
            // new state.
            SwitchItem(stringResource(R.string.settings_dynamic_color), null, painterResource(R.drawable.round_settings_24), state.dynamicColor) { onEvent(SetDynamicColor(it)) }
            SwitchItem(stringResource(R.string.settings_app_lock), null, painterResource(R.drawable.round_lock_24), state.lockEnabled) { onEvent(SetLockEnabled(it)) }
            SwitchItem(stringResource(R.string.settings_secure_screen), null, painterResource(R.drawable.round_security_24), state.secureScreen) { onEvent(SetSecureScreen(it)) }
            SwitchItem(stringResource(R.string.settings_keep_screen_on), null, painterResource(R.drawable.round_info_24), state.keepScreenOn) { onEvent(SetKeepScreenOn(it)) }
            SwitchItem(stringResource(R.string.settings_haptic_feedback), null, painterResource(R.drawable.round_info_24), state.hapticFeedback) { onEvent(SetHapticFeedback(it)) }
            // Called with the state, the folder picker and two dialog flags, then invoked as
            // ColumnScope content so that its rows land in this column.
            val autoExport = SettingsExportScreen(state, folderPicker as ActivityResultLauncher<*>, onEvent, context,
                showIntervalDialog, showPasswordDialog, 1) as @Composable ColumnScope.() -> Unit
            autoExport()
            (ComposeContentLambda(8, exportPicker, importPicker) as @Composable ColumnScope.() -> Unit)()
            // Turning sync off is immediate. Turning it on only opens the warning.
            val onEnableSyncChange = { if (enableSync.value) enableSync.value = false else showSyncWarning.value = true }
            (ComposeContentLambda(9, onEnableSyncChange, enableSync) as @Composable ColumnScope.() -> Unit)()
            // SyncSettings stays in composition only while sync is enabled.
            if (enableSync.value) SyncSettings(sync)
            (SettingsExportScreen(state, onEvent, context, onCheckUpdates, onOpenLicenses, devTaps) as @Composable ColumnScope.() -> Unit)()
            // The row only opens a confirmation. Messages are deleted on confirm.
            SettingsItem(stringResource(R.string.settings_wipe_data), stringResource(R.string.settings_wipe_data_desc),
                painterResource(R.drawable.round_delete_24), onClick = { showWipeDialog.value = true })
        }
    }

    if (showIntervalDialog.value) {
        // Shared by dismiss and by choosing, so a choice also closes the dialog.
        val close = { showIntervalDialog.value = false }
        // Choosing an interval sends it and closes the dialog in one step.
        ComposeUtils.ChoiceDialog(state.interval, close, { interval: ExportInterval -> onEvent(SetAutoExportInterval(interval)); close() }, currentComposer, 0)
    }
    if (showThemeDialog.value) {
        // The confirm button is empty because picking a mode is the confirmation.
        AlertDialog(
            onDismissRequest = { showThemeDialog.value = false },
            confirmButton = {},
            title = { Text(stringResource(R.string.settings_theme)) },
            text = {
                Column {
                    // Shows one button per ThemeMode entry, in declaration order.
                    ThemeMode.entries.forEach { mode ->
                        TextButton({ onEvent(SetThemeMode(mode)); showThemeDialog.value = false }) { Text(stringResource(mode.labelRes)) }
                    }
                }
            },
        )
    }
    if (showPasswordDialog.value) {
        // Prefilled with the stored password, or empty when it is null.
        PasswordDialog(fixed(9), state.password.orEmpty(), { showPasswordDialog.value = false }) { onEvent(SetAutoExportPassword(it)) }
    }
    // Dismissing clears exportTarget, which closes the dialog. PasswordDialog also calls dismiss
    // after confirm.
    exportTarget.value?.let { uri ->
        PasswordDialog(fixed(10), "", { exportTarget.value = null }) { onEvent(ExportFile(uri, it.ifBlank { null }, false)) }
    }
    // Read once so that all three branches use the same URI.
    val pending = state.pendingImportUri
    // Checked in order, so an encrypted backup that is also old asks only for its password and
    // shows no warning.
    if (pending != null && state.importNeedsPassword) {
        // The text is sent as typed, then ResetTransfer follows, as on cancel.
        PasswordDialog(fixed(10), "", { onEvent(ResetTransfer) }) { onEvent(ImportFile(pending, it)); onEvent(ResetTransfer) }
    } else if (pending != null && state.showOldFormatWarning) {
        // Confirming the warning imports without a password. Cancelling sends only ResetTransfer.
        ConfirmDialog(fixed(25), fixed(26), fixed(27), { onEvent(ResetTransfer) }) { onEvent(ImportFile(pending, null)); onEvent(ResetTransfer) }
    } else if (pending != null) {
        // Keyed on the URI, so it runs once per picked file rather than on every recomposition.
        LaunchedEffect(pending) {
            onEvent(ImportFile(pending, null))
            // Sent after ImportFile, as in the two dialog paths above.
            onEvent(ResetTransfer)
        }
    }
    if (showSyncWarning.value) {
        // ConfirmDialog calls dismiss after confirm, so the warning closes as sync turns on.
        ConfirmDialog(fixed(22), fixed(23), fixed(24), { showSyncWarning.value = false }) { enableSync.value = true }
    }
    if (showWipeDialog.value) {
        // Launched on the screen's scope because deleteAll runs as a coroutine.
        ConfirmDialog(fixed(19), fixed(20), fixed(21), { showWipeDialog.value = false }) { scope.launch { database.messageDao.deleteAll() } }
    }
    // showSnackbar suspends until the snackbar is gone, and only then is the message cleared. A
    // repeat of the same text still shows, because the key first changes to null.
    LaunchedEffect(state.importMessage) {
        state.importMessage?.let { snackbar.showSnackbar(it); onEvent(ClearImportMessage) }
    }
    // Works the same way for export messages.
    LaunchedEffect(state.exportMessage) {
        state.exportMessage?.let { snackbar.showSnackbar(it); onEvent(ClearExportMessage) }
    }
}

/** A dialog asking for a password with ComposeContentLambda's password field; an empty one is passed on as it is. */
@Composable
private fun PasswordDialog(title: @Composable () -> Unit, initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Keyed on nothing, so initial is read only on the first composition.
    val password = remember { mutableStateOf(initial) }
    val showPassword = remember { mutableStateOf(false) }
    // Confirm passes the text, even when empty, and closes. Cancel and an outside tap only close.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onConfirm(password.value); onDismiss() }) { Text(stringResource(R.string.common_ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        title = title,
        text = {
            Column {
                // Always visible. AnimatedVisibility supplies the AnimatedVisibilityScope that the
                // field lambda is cast to.
                AnimatedVisibility(true) {
                    (ComposeContentLambda(2, password, showPassword) as @Composable AnimatedVisibilityScope.() -> Unit)()
                }
            }
        },
    )
}

/** A warning with its icon, title and message; confirm goes on. */
@Composable
private fun ConfirmDialog(
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Confirm runs onConfirm and then onDismiss, so callers reset their flag only in onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onConfirm(); onDismiss() }) { Text(stringResource(R.string.common_ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.common_cancel)) } },
        icon = icon,
        title = title,
        text = text,
    )
}
