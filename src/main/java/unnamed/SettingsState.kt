/*
 * The settings screen's state as an immutable data class. A positional constructor and a static
 * copy rebuild it from all fields plus a mask: a set bit i keeps the default or old value of field
 * i, and a clear bit takes the passed one. For example, mask 3 keeps themeMode and dynamicColor
 * and takes every other argument. The constructor covers only fields 0 to 12 and leaves the
 * transfer fields at their declared defaults.
 */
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
    /** The stored settings, and a mask whose set bits keep a field's default. */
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
        // Built with every default, so its dynamicColor is true exactly when the SDK is 31 or
        // higher.
        private val DEFAULT = SettingsState()

        /** Kotlin's `copy` with defaults, in the form Java calls it: set bits in [mask] keep [state]'s field. */
        @JvmStatic
        fun copy(
            state: SettingsState, themeMode: ThemeMode?, dynamicColor: Boolean, lockEnabled: Boolean, secureScreen: Boolean,
            checkUpdates: Boolean, autoExport: Boolean, interval: ExportInterval?, folderUri: String?, encrypt: Boolean,
            password: String?, hapticFeedback: Boolean, keepScreenOn: Boolean, devMode: Boolean, refreshing: Boolean,
            pendingImportUri: Uri?, importNeedsPassword: Boolean, pendingImportInfo: ImportService.BackupInfo?,
            importMessage: String?, exportMessage: String?, showOldFormatWarning: Boolean, mask: Int,
        ): SettingsState {
            // For example, mask 0b100 sets bit 2, so lockEnabled keeps the state's value while
            // every other field takes its argument.
            fun <T> keep(bit: Int, old: T, new: T) = pick(mask, bit, old, new)
            // When a bit is clear and null is passed, the !! on themeMode or interval throws
            // NullPointerException. A set bit uses the old non-null value.
            return SettingsState(
                keep(0, state.themeMode, themeMode)!!, keep(1, state.dynamicColor, dynamicColor),
                keep(2, state.lockEnabled, lockEnabled), keep(3, state.secureScreen, secureScreen),
                keep(4, state.checkUpdates, checkUpdates), keep(5, state.autoExport, autoExport),
                keep(6, state.interval, interval)!!, keep(7, state.folderUri, folderUri), keep(8, state.encrypt, encrypt),
                keep(9, state.password, password), keep(10, state.hapticFeedback, hapticFeedback),
                keep(11, state.keepScreenOn, keepScreenOn), keep(12, state.devMode, devMode), keep(13, state.refreshing, refreshing),
                keep(14, state.pendingImportUri, pendingImportUri), keep(15, state.importNeedsPassword, importNeedsPassword),
                keep(16, state.pendingImportInfo, pendingImportInfo), keep(17, state.importMessage, importMessage),
                keep(18, state.exportMessage, exportMessage), keep(19, state.showOldFormatWarning, showOldFormatWarning),
            )
        }
    }
}

/** A set [bit] in [mask] keeps [old]; a clear one takes [new]. */
private fun <T> pick(mask: Int, bit: Int, old: T, new: T) = if (mask and (1 shl bit) != 0) old else new
