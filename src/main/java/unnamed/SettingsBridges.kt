@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Library members the settings screen's Java files cannot call by name (value classes, internals).
 * Composables run with the caller's Composer; colours cross as their packed Long, Dp as Float; a
 * set bit of `defaults` selects the library default, as in the compiled call.
 */
object SettingsBridges {
    /** Runs [content] with [composer]; a composable lambda is a function of (Composer, Int). */
    @JvmStatic
    fun <T> call(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)

    /** material3 Icon(painter); bit 4 of [defaults] leaves the modifier, bit 8 the tint. */
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) = call(composer) {
        androidx.compose.material3.Icon(painter, contentDescription, if (defaults and 4 != 0) Modifier else modifier!!,
            if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
    }

    /** material3 Text with the parameters the app sets: text, modifier, color, textAlign and style (fontStyle and textAlign boxed). */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) = call(composer) {
        androidx.compose.material3.Text(text, if (defaults and 2 != 0) Modifier else modifier!!,
            if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()), textAlign = textAlign as TextAlign?,
            style = style ?: LocalTextStyle.current)
    }

    /** The TextAlign whose code is [value] (3 is Center). */
    @JvmStatic
    fun textAlign(value: Int): Any = TextAlign.values().first { it.hashCode() == value }

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with defaults: bit 1 leaves horizontal, bit 2 vertical at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun tertiary(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

    @JvmStatic
    fun onTertiaryContainer(scheme: ColorScheme): Long = scheme.onTertiaryContainer.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    @JvmStatic
    fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()

    /** A boxed Offset's packed value. */
    @JvmStatic
    fun packedOffset(offset: Any): Long = (offset as Offset).packedValue

    /** A boxed compose KeyEvent's platform event. */
    @JvmStatic
    fun nativeKeyEvent(event: Any): android.view.KeyEvent = (event as KeyEvent).nativeKeyEvent

    /** KeyEventType's code: 2 key down, 1 key up, 0 unknown. */
    @JvmStatic
    fun keyEventType(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

    @JvmStatic
    fun sameSelection(edited: TextFieldPreparedSelection, value: TextFieldValue): Boolean = edited.selection == value.selection

    /** [value] with the edited text and selection. */
    @JvmStatic
    fun edited(value: TextFieldValue, edited: TextFieldPreparedSelection): TextFieldValue =
        value.copy(annotatedString = edited.annotatedString, selection = edited.selection)
}
