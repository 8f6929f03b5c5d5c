/*
 * Events the settings screen sends to its view model, each carrying the one value or URI it
 * changes. A picked backup goes through PrepareImport, then ImportFile, then ResetTransfer.
 */
package unnamed

import android.net.Uri

/** What the settings screen asks of its view model; MultiActionHandler branch 3 handles each. */
sealed class SettingsEvent

class SetThemeMode(@JvmField val mode: ThemeMode) : SettingsEvent()
class SetDynamicColor(@JvmField val enabled: Boolean) : SettingsEvent()
class SetLockEnabled(@JvmField val enabled: Boolean) : SettingsEvent()
class SetSecureScreen(@JvmField val enabled: Boolean) : SettingsEvent()
class SetAutoUpdate(@JvmField val enabled: Boolean) : SettingsEvent()
class SetAutoExport(@JvmField val enabled: Boolean) : SettingsEvent()
class SetAutoExportInterval(@JvmField val interval: ExportInterval) : SettingsEvent()
class SetAutoExportUri(@JvmField val uri: Uri) : SettingsEvent()
class SetAutoExportEncrypted(@JvmField val enabled: Boolean) : SettingsEvent()
/**
 * The screen sends the dialog's text as typed, so this can be an empty string.
 */
class SetAutoExportPassword(@JvmField val password: String?) : SettingsEvent()
class SetHapticFeedback(@JvmField val enabled: Boolean) : SettingsEvent()
class SetKeepScreenOn(@JvmField val enabled: Boolean) : SettingsEvent()
class SetDevMode(@JvmField val enabled: Boolean) : SettingsEvent()
/**
 * The screen passes null when the backup needs no password.
 */
class ImportFile(@JvmField val uri: Uri, @JvmField val password: String?) : SettingsEvent()
class PrepareImport(@JvmField val uri: Uri) : SettingsEvent()
/**
 * The screen sends a blank password as null, and withServerStats as false.
 */
class ExportFile(@JvmField val uri: Uri, @JvmField val password: String?, @JvmField val withServerStats: Boolean) : SettingsEvent()
/**
 * Sent once the snackbar has shown the message.
 */
object ClearImportMessage : SettingsEvent()
object ClearExportMessage : SettingsEvent()
/**
 * Sent after an import or after an import dialog is dismissed.
 */
object ResetTransfer : SettingsEvent()
object RunRefresh : SettingsEvent()
