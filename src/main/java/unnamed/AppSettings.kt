/*
 * Holds every app setting as Compose state, read from the "settings" SharedPreferences file, with
 * a default for any key that is not stored. A PreferenceSyncListener is registered on the prefs,
 * and reload passes each stored key to that same listener. The device id is made and written only
 * when none is stored.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.UUID

/**
 * The settings store: each setting lives in SharedPreferences under its key and, for the UI, in a
 * state that [PreferenceSyncListener] keeps in step with every write.
 */
class AppSettings(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * valueOf throws when the stored name is not a ThemeMode constant; "AUTO" is used only when
     * the key is missing.
     */
    @JvmField
    val themeMode: MutableState<ThemeMode> = mutableStateOf(ThemeMode.valueOf(prefs.getString("theme_mode", "AUTO") ?: "AUTO"))
    /**
     * Defaults on only from API 31, the same level at which AppTheme uses dynamic colors.
     */
    @JvmField
    val dynamicColor = mutableStateOf(prefs.getBoolean("dynamic_color", Build.VERSION.SDK_INT >= 31))
    @JvmField
    val lockEnabled = mutableStateOf(prefs.getBoolean("lock_enabled", false))
    @JvmField
    val secureScreen = mutableStateOf(prefs.getBoolean("secure_screen", false))
    @JvmField
    val keepScreenOn = mutableStateOf(prefs.getBoolean("keep_screen_on", false))
    @JvmField
    val hapticFeedback = mutableStateOf(prefs.getBoolean("haptic_feedback", true))
    @JvmField
    val firstLaunch = mutableStateOf(prefs.getBoolean("first_launch", true))
    /**
     * The paired devices are kept as one string, "[]" when none are stored.
     */
    @JvmField
    val pairedDevices = mutableStateOf(prefs.getString("paired_devices", "[]") ?: "[]")
    @JvmField
    val autoExportEnabled = mutableStateOf(prefs.getBoolean("auto_export_enabled", false))
    /**
     * Same valueOf rule as the theme mode, with "DAILY" when the key is missing.
     */
    @JvmField
    val exportInterval: MutableState<ExportInterval> =
        mutableStateOf(ExportInterval.valueOf(prefs.getString("auto_export_interval", "DAILY") ?: "DAILY"))
    @JvmField
    val autoExportUri = mutableStateOf(prefs.getString("auto_export_uri", null))
    @JvmField
    val autoExportEncrypted = mutableStateOf(prefs.getBoolean("auto_export_encrypted", false))
    @JvmField
    val autoExportPassword = mutableStateOf(prefs.getString("auto_export_password", null))
    @JvmField
    val devModeEnabled = mutableStateOf(prefs.getBoolean("dev_mode_enabled", false))
    @JvmField
    val autoUpdate = mutableStateOf(prefs.getBoolean("auto_update", false))

    /** This install's id for device sync, made once. */
    @JvmField
    val deviceId = mutableStateOf(
        prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
    )

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly; without this
     * reference the listener could be collected and stop being called.
     */
    private val listener = PreferenceSyncListener(this).also(prefs::registerOnSharedPreferenceChangeListener)

    fun isAutoExportEnabled(): Boolean = autoExportEnabled.value

    fun isDynamicColor(): Boolean = dynamicColor.value

    /** Reads every stored setting into its state again. */
    fun reload() = prefs.all.keys.forEach { listener.onSharedPreferenceChanged(prefs, it) }
}
