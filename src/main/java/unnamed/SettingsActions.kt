package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import android.net.Uri
import androidx.compose.runtime.MutableState
import off.kys.backtalk.R

// The settings screen's click and switch handlers; each sends a SettingsEvent to [callback] or
// opens what the row stands for.

/** The auto-check switch. */
class AutoCheckCallback(private val callback: (SettingsEvent) -> Unit) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = callback(SetAutoUpdate(enabled))
}

/** "Check for updates now": runs the check and says so. */
class UpdateCheckCallback(private val context: Context, private val checkAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, R.string.settings_checking_updates, Toast.LENGTH_SHORT).show()
        checkAction()
    }
}

/** The developer row: seven taps turn developer mode on, counted in [taps]. */
class SettingsCallback(
    private val settings: SettingsState,
    private val context: Context,
    private val callback: (SettingsEvent) -> Unit,
    private val taps: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        if (settings.devMode) return
        taps.value += 1
        if (taps.value >= 7) {
            callback(SetDevMode(true))
            Toast.makeText(context, R.string.settings_dev_mode_enabled, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * A switch of the auto-export section. The auto-export switch asks for a folder first when none
 * is set (picking one turns auto export on); the encrypt switch asks for a password when none is set.
 */
class CommandAction private constructor(
    private val callback: (SettingsEvent) -> Unit,
    private val settings: SettingsState,
    private val folderPicker: ActivityResultLauncher<Uri?>?,
    private val showPasswordDialog: MutableState<Boolean>?,
) : (Boolean) -> Unit {
    constructor(settings: SettingsState, folderPicker: ActivityResultLauncher<Uri?>, callback: (SettingsEvent) -> Unit) :
        this(callback, settings, folderPicker, null)

    constructor(callback: (SettingsEvent) -> Unit, showPasswordDialog: MutableState<Boolean>, settings: SettingsState) :
        this(callback, settings, null, showPasswordDialog)

    override fun invoke(enabled: Boolean) {
        if (folderPicker != null) {
            if (enabled && settings.folderUri == null) folderPicker.launch(null) else callback(SetAutoExport(enabled))
        } else {
            callback(SetAutoExportEncrypted(enabled))
            if (enabled && settings.password.isNullOrBlank()) showPasswordDialog!!.value = true
        }
    }
}

/** The folder row: opens the folder picker. */
class ExportStateCallback(private val folderPicker: ActivityResultLauncher<Uri?>) : () -> Unit {
    override fun invoke() = folderPicker.launch(null)
}

/** Opens a dialog: the interval chooser, the password dialog. */
class ShowDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
