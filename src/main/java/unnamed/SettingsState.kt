package unnamed

import android.net.Uri
import android.os.Build

/** The settings screen's state: the stored settings (0-12), then the screen's own transfer state. */
data class SettingsState(
    @JvmField val themeMode: ThemeMode = ThemeMode.AUTO,
    @JvmField val dynamicColor: Boolean = Build.VERSION.SDK_INT >= 31,
    @JvmField val lockEnabled: Boolean = false,
    @JvmField val secureScreen: Boolean = false,
    @JvmField val checkUpdates: Boolean = false,
    @JvmField val autoExport: Boolean = false,
    @JvmField val interval: ExportInterval = ExportInterval.DAILY,
    @JvmField val folderUri: String? = null,
    @JvmField val encrypt: Boolean = false,
    @JvmField val password: String? = null,
    @JvmField val hapticFeedback: Boolean = true,
    @JvmField val keepScreenOn: Boolean = false,
    @JvmField val devMode: Boolean = false,
    @JvmField val refreshing: Boolean = false,
    /** The file PrepareImport looked at, kept for the password or old-format dialog. */
    @JvmField val pendingImportUri: Uri? = null,
    @JvmField val importNeedsPassword: Boolean = false,
    @JvmField val pendingImportInfo: ImportService.BackupInfo? = null,
    @JvmField val importMessage: String? = null,
    @JvmField val exportMessage: String? = null,
    @JvmField val showOldFormatWarning: Boolean = false,
) {
    /** The decompiled callers' form: the stored settings, and a mask whose set bits keep a field's default. */
    constructor(
        themeMode: ThemeMode?, dynamicColor: Boolean, lockEnabled: Boolean, secureScreen: Boolean, checkUpdates: Boolean,
        autoExport: Boolean, interval: ExportInterval?, folderUri: String?, encrypt: Boolean, password: String?,
        hapticFeedback: Boolean, keepScreenOn: Boolean, devMode: Boolean, mask: Int,
    ) : this(
        pick(mask, 0, DEFAULT.themeMode, themeMode)!!, pick(mask, 1, DEFAULT.dynamicColor, dynamicColor),
        pick(mask, 2, DEFAULT.lockEnabled, lockEnabled), pick(mask, 3, DEFAULT.secureScreen, secureScreen),
        pick(mask, 4, DEFAULT.checkUpdates, checkUpdates), pick(mask, 5, DEFAULT.autoExport, autoExport),
        pick(mask, 6, DEFAULT.interval, interval)!!, pick(mask, 7, DEFAULT.folderUri, folderUri),
        pick(mask, 8, DEFAULT.encrypt, encrypt), pick(mask, 9, DEFAULT.password, password),
        pick(mask, 10, DEFAULT.hapticFeedback, hapticFeedback), pick(mask, 11, DEFAULT.keepScreenOn, keepScreenOn),
        pick(mask, 12, DEFAULT.devMode, devMode),
    )

    companion object {
        private val DEFAULT = SettingsState()

        /** Kotlin's `copy` with defaults as the decompiled Java calls it: set bits in [mask] keep [s]'s field. */
        @JvmStatic
        fun copy(
            s: SettingsState, themeMode: ThemeMode?, dynamicColor: Boolean, lockEnabled: Boolean, secureScreen: Boolean,
            checkUpdates: Boolean, autoExport: Boolean, interval: ExportInterval?, folderUri: String?, encrypt: Boolean,
            password: String?, hapticFeedback: Boolean, keepScreenOn: Boolean, devMode: Boolean, refreshing: Boolean,
            pendingImportUri: Uri?, importNeedsPassword: Boolean, pendingImportInfo: ImportService.BackupInfo?,
            importMessage: String?, exportMessage: String?, showOldFormatWarning: Boolean, mask: Int,
        ): SettingsState {
            fun <T> keep(bit: Int, old: T, new: T) = pick(mask, bit, old, new)
            return SettingsState(
                keep(0, s.themeMode, themeMode)!!, keep(1, s.dynamicColor, dynamicColor),
                keep(2, s.lockEnabled, lockEnabled), keep(3, s.secureScreen, secureScreen),
                keep(4, s.checkUpdates, checkUpdates), keep(5, s.autoExport, autoExport),
                keep(6, s.interval, interval)!!, keep(7, s.folderUri, folderUri), keep(8, s.encrypt, encrypt),
                keep(9, s.password, password), keep(10, s.hapticFeedback, hapticFeedback),
                keep(11, s.keepScreenOn, keepScreenOn), keep(12, s.devMode, devMode), keep(13, s.refreshing, refreshing),
                keep(14, s.pendingImportUri, pendingImportUri), keep(15, s.importNeedsPassword, importNeedsPassword),
                keep(16, s.pendingImportInfo, pendingImportInfo), keep(17, s.importMessage, importMessage),
                keep(18, s.exportMessage, exportMessage), keep(19, s.showOldFormatWarning, showOldFormatWarning),
            )
        }
    }
}

/** A set [bit] in [mask] keeps [old]; a clear one takes [new]. */
private fun <T> pick(mask: Int, bit: Int, old: T, new: T) = if (mask and (1 shl bit) != 0) old else new
