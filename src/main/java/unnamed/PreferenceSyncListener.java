/*
 * Keeps an AppSettings object in step with SharedPreferences. On each change callback it reads the
 * changed key with a per-key default and writes the value into the matching settings field; keys
 * not listed are ignored.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

public final class PreferenceSyncListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	public final AppSettings settingsState;

	public PreferenceSyncListener(AppSettings settingsState) {
		this.settingsState = settingsState;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// Android passes a null key after clear(). No setting is touched then, and switching on a
		// null string would throw.
		if (key == null) return;
		switch (key) {
			case "dynamic_color":
				// The default depends on the device: true on API 31 and above, false below.
				settingsState.dynamicColor.setValue(preferences.getBoolean(key, Build.VERSION.SDK_INT >= 31));
				break;
			case "secure_screen":
				settingsState.secureScreen.setValue(preferences.getBoolean(key, false));
				break;
			case "keep_screen_on":
				settingsState.keepScreenOn.setValue(preferences.getBoolean(key, false));
				break;
			case "haptic_feedback":
				settingsState.hapticFeedback.setValue(preferences.getBoolean(key, true));
				break;
			case "theme_mode": {
				String themeName = preferences.getString(key, "AUTO");
				// A null stored string falls back to AUTO; a name that is not a ThemeMode constant
				// makes valueOf throw IllegalArgumentException.
				settingsState.themeMode.setValue(ThemeMode.valueOf(themeName != null ? themeName : "AUTO"));
				break;
			}
			case "lock_enabled":
				settingsState.lockEnabled.setValue(preferences.getBoolean(key, false));
				break;
			case "first_launch":
				settingsState.firstLaunch.setValue(preferences.getBoolean(key, true));
				break;
			case "paired_devices": {
				String pairedDevices = preferences.getString(key, "[]");
				// Kept as raw text, defaulting to the string [] when absent or null.
				settingsState.pairedDevices.setValue(pairedDevices != null ? pairedDevices : "[]");
				break;
			}
			case "auto_export_enabled":
				settingsState.autoExportEnabled.setValue(preferences.getBoolean(key, false));
				break;
			case "auto_export_interval": {
				String intervalName = preferences.getString(key, "DAILY");
				// Same fallback rule as theme_mode but with DAILY; an unknown name throws.
				settingsState.exportInterval.setValue(ExportInterval.valueOf(intervalName != null ? intervalName : "DAILY"));
				break;
			}
			case "auto_export_uri":
				// Null is allowed here and is passed through when the key is absent.
				settingsState.autoExportUri.setValue(preferences.getString(key, null));
				break;
			case "auto_export_encrypted":
				settingsState.autoExportEncrypted.setValue(preferences.getBoolean(key, false));
				break;
			case "auto_export_password":
				settingsState.autoExportPassword.setValue(preferences.getString(key, null));
				break;
			case "dev_mode_enabled":
				settingsState.devModeEnabled.setValue(preferences.getBoolean(key, false));
				break;
			case "auto_update":
				settingsState.autoUpdate.setValue(preferences.getBoolean(key, false));
				break;
		}
	}
}
