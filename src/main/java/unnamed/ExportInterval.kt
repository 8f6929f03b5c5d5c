package unnamed

import off.kys.backtalk.R

/** How often the auto export runs. */
enum class ExportInterval(@JvmField val days: Long, @JvmField val labelRes: Int) {
    DAILY(1, R.string.auto_export_interval_daily),
    WEEKLY(7, R.string.auto_export_interval_weekly),
    MONTHLY(30, R.string.auto_export_interval_monthly)
}
