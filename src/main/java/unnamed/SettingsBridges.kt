@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.TextFieldValue

/** Library members the settings screen's Java files cannot call by name (value classes, internals). */
object SettingsBridges {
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
