package unnamed

/** Light, dark, or following the system (the stored default). */
enum class ThemeMode { LIGHT, DARK, AUTO }
