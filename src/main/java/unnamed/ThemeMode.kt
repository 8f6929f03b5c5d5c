package unnamed

import off.kys.backtalk.R

/** Light, dark, or following the system (the stored default), with the settings screen's label. */
enum class ThemeMode(@JvmField val labelRes: Int) {
    LIGHT(R.string.settings_theme_light),
    DARK(R.string.settings_theme_dark),
    AUTO(R.string.settings_theme_system),
}
