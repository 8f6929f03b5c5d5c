package unnamed

import androidx.compose.ui.graphics.Color

/** Bridge to ui-graphics Color for Java callers: Color's constructor and Unspecified getter are mangled. */
object ColorValue {
    @JvmField
    val DEFAULT: Long = Color.Unspecified.value.toLong()

    /** The boxed Color whose packed value is [value]. */
    @JvmStatic
    fun box(value: Long): Any = Color(value.toULong())
}
