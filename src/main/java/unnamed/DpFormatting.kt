package unnamed

import androidx.compose.ui.unit.Dp

/** Java cannot call Dp's toString by name (value class); this delegates to it. */
object DpFormatting {
    @JvmStatic
    fun toText(value: Float): String = Dp(value).toString()
}
