@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.KeyEvent
import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection.Companion.NoCharacterFound
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.foundation.text.showCharacterPalette
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// The library receivers of MultiActionHandler's branches, where the library keeps them private.

/** foundation's AbstractClickableNode, as far as its focus-change callback (branch 0) uses it. */
abstract class TrackingNode : Modifier.Node() {
    @JvmField val currentKeyPressInteractions = MutableLongObjectMap<PressInteraction.Press>()
    @JvmField var interactionSource: MutableInteractionSource? = null
    @JvmField var indirectPointerPressInteraction: PressInteraction.Press? = null

    /** initializeIndicationAndInteractionSourceIfNeeded */
    abstract fun startTracking()

    /** onCancelKeyInput */
    abstract fun stopTracking()
}

/** Cancels a press that focus loss cut short. */
class ItemJob(private val node: TrackingNode, private val press: PressInteraction.Press) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.interactionSource?.emit(PressInteraction.Cancel(press))
    }
}

/** Room's InvalidationTracker observer map and its lock (branch 1). */
class ListenerRegistry {
    @JvmField val lock = ReentrantLock()
    @JvmField val listeners = LinkedHashMap<Any, androidx.room.ObserverWrapper>()
}

/** A receiver of `::onError` (branch 2). */
fun interface ErrorHandler {
    fun onError(error: Throwable)
}

/** A receiver of `callbacks::add` (branch 5). */
class CallbackHost {
    @JvmField val callbacks = mutableListOf<Function1<*, *>>()
}

/** foundation's TextContextMenuGestureNode: a right click opens the text context menu there (branch 4). */
abstract class PressNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    /** Runs before the menu opens, e.g. to move the selection to the click. */
    abstract suspend fun onPreShowContextMenu(offset: Offset)

    abstract fun menuData(): TextContextMenuData
}

/** The menu's anchor: the click position within the node. */
class PressCallback(private val node: PressNode, private val packed: Long) : TextContextMenuDataProvider {
    override fun position(destinationCoordinates: LayoutCoordinates): Offset =
        destinationCoordinates.localPositionOf(node.requireLayoutCoordinates(), Offset(packed))

    override fun contentBounds(destinationCoordinates: LayoutCoordinates): Rect =
        destinationCoordinates.localBoundingBoxOf(node.requireLayoutCoordinates())

    override fun data(): TextContextMenuData = node.menuData()
}

class PressJob(
    private val node: PressNode,
    private val packed: Long,
    private val provider: TextContextMenuProvider,
    private val callback: PressCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.onPreShowContextMenu(Offset(packed))
        provider.showTextContextMenu(callback)
    }
}

/** foundation's TextFieldKeyInput: the legacy text field's hardware-key handler (default branch). */
class TextKeyProcessor(
    @JvmField val state: LegacyTextFieldState,
    @JvmField val selectionManager: TextFieldSelectionManager,
    @JvmField val value: TextFieldValue,
    @JvmField val editable: Boolean,
    @JvmField val singleLine: Boolean,
    @JvmField val preparedSelectionState: TextPreparedSelectionState,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val undoManager: UndoManager?,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
) {
    @JvmField val deadKeys = DeadKeyCombiner()
    @JvmField val keyMapping: KeyMapping = platformDefaultKeyMapping

    fun apply(commands: List<EditCommand>) {
        onValueChange(state.processor.apply(listOf(FinishComposingTextCommand()) + commands))
    }
}

/** A dead key (an accent) waiting for the character it combines with. */
class DeadKeyCombiner {
    @JvmField var pendingDeadChar: Int? = null
}

/** The keys the key handler maps, as Key codes. */
object EditorKeys {
    private fun key(code: Int) = Key(code).keyCode
    @JvmField val LEFT = key(KeyEvent.KEYCODE_DPAD_LEFT)
    @JvmField val RIGHT = key(KeyEvent.KEYCODE_DPAD_RIGHT)
    @JvmField val UP = key(KeyEvent.KEYCODE_DPAD_UP)
    @JvmField val DOWN = key(KeyEvent.KEYCODE_DPAD_DOWN)
    @JvmField val CENTER = key(KeyEvent.KEYCODE_DPAD_CENTER)
    @JvmField val NUMPAD_LEFT = key(KeyEvent.KEYCODE_NUMPAD_4)
    @JvmField val NUMPAD_RIGHT = key(KeyEvent.KEYCODE_NUMPAD_6)
    @JvmField val NUMPAD_UP = key(KeyEvent.KEYCODE_NUMPAD_8)
    @JvmField val NUMPAD_DOWN = key(KeyEvent.KEYCODE_NUMPAD_2)
    @JvmField val PAGE_UP = key(KeyEvent.KEYCODE_PAGE_UP)
    @JvmField val PAGE_DOWN = key(KeyEvent.KEYCODE_PAGE_DOWN)
    @JvmField val NUMPAD_PAGE_UP = key(KeyEvent.KEYCODE_NUMPAD_9)
    @JvmField val NUMPAD_PAGE_DOWN = key(KeyEvent.KEYCODE_NUMPAD_3)
    @JvmField val HOME = key(KeyEvent.KEYCODE_MOVE_HOME)
    @JvmField val END = key(KeyEvent.KEYCODE_MOVE_END)
    @JvmField val NUMPAD_HOME = key(KeyEvent.KEYCODE_NUMPAD_7)
    @JvmField val NUMPAD_END = key(KeyEvent.KEYCODE_NUMPAD_1)
    @JvmField val INSERT = key(KeyEvent.KEYCODE_INSERT)
    @JvmField val NUMPAD_INSERT = key(KeyEvent.KEYCODE_NUMPAD_0)
    @JvmField val ENTER = key(KeyEvent.KEYCODE_ENTER)
    @JvmField val NUMPAD_ENTER = key(KeyEvent.KEYCODE_NUMPAD_ENTER)
    @JvmField val BACKSPACE = key(KeyEvent.KEYCODE_DEL)
    @JvmField val DELETE = key(KeyEvent.KEYCODE_FORWARD_DEL)
    @JvmField val TAB = key(KeyEvent.KEYCODE_TAB)
    @JvmField val CUT = key(KeyEvent.KEYCODE_CUT)
    @JvmField val COPY = key(KeyEvent.KEYCODE_COPY)
    @JvmField val PASTE = key(KeyEvent.KEYCODE_PASTE)
    @JvmField val BACKSLASH = key(KeyEvent.KEYCODE_BACKSLASH)
    @JvmField val KEY_A = key(KeyEvent.KEYCODE_A)
    @JvmField val KEY_C = key(KeyEvent.KEYCODE_C)
    @JvmField val KEY_H = key(KeyEvent.KEYCODE_H)
    @JvmField val KEY_V = key(KeyEvent.KEYCODE_V)
    @JvmField val KEY_X = key(KeyEvent.KEYCODE_X)
    @JvmField val KEY_Y = key(KeyEvent.KEYCODE_Y)
    @JvmField val KEY_Z = key(KeyEvent.KEYCODE_Z)

    @JvmStatic
    fun matches(keyCode: Long, key: Long) = keyCode == key
}

/** The modifier keys held, as the mask the key handler compares: Alt 1, Ctrl 2, Meta 4, Shift 8. */
object KeyModifiers {
    @JvmStatic
    fun maskOf(event: KeyEvent) = (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
        (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)
}

/** Runs one key command on the prepared selection; a new line or tab in a single-line field is left unhandled. */
class CommandBlock(
    private val command: KeyCommand,
    private val keyInput: TextKeyProcessor,
    private val handled: Ref.BooleanRef,
) : (TextFieldPreparedSelection) -> Unit {
    override fun invoke(prepared: TextFieldPreparedSelection): Unit = with(prepared) {
        val end = selection.end
        fun delete(before: Int?, after: Int?) = DeleteSurroundingTextCommand(before ?: 0, after ?: 0)
        when (command) {
            KeyCommand.COPY -> keyInput.selectionManager.copy(false)
            KeyCommand.PASTE -> keyInput.selectionManager.paste()
            KeyCommand.CUT -> keyInput.selectionManager.cut()
            KeyCommand.LEFT_CHAR -> collapseLeftOr { moveCursorLeft() }
            KeyCommand.RIGHT_CHAR -> collapseRightOr { moveCursorRight() }
            KeyCommand.LEFT_WORD -> moveCursorLeftByWord()
            KeyCommand.RIGHT_WORD -> moveCursorRightByWord()
            KeyCommand.PREV_PARAGRAPH -> moveCursorPrevByParagraph()
            KeyCommand.NEXT_PARAGRAPH -> moveCursorNextByParagraph()
            KeyCommand.UP -> moveCursorUpByLine()
            KeyCommand.DOWN -> moveCursorDownByLine()
            KeyCommand.PAGE_UP -> moveCursorUpByPage()
            KeyCommand.PAGE_DOWN -> moveCursorDownByPage()
            KeyCommand.LINE_START -> moveCursorToLineStart()
            KeyCommand.LINE_END -> moveCursorToLineEnd()
            KeyCommand.LINE_LEFT -> moveCursorToLineLeftSide()
            KeyCommand.LINE_RIGHT -> moveCursorToLineRightSide()
            KeyCommand.HOME -> moveCursorToHome()
            KeyCommand.END -> moveCursorToEnd()
            KeyCommand.DELETE_PREV_CHAR -> deleteIfSelectedOr { delete(end - getPrecedingCharacterIndex(), 0) }?.let(keyInput::apply)
            KeyCommand.DELETE_NEXT_CHAR -> deleteIfSelectedOr {
                getNextCharacterIndex().takeIf { it != NoCharacterFound }?.let { delete(0, it - end) }
            }?.let(keyInput::apply)
            KeyCommand.DELETE_PREV_WORD -> deleteIfSelectedOr { getPreviousWordOffset()?.let { delete(end - it, 0) } }?.let(keyInput::apply)
            KeyCommand.DELETE_NEXT_WORD -> deleteIfSelectedOr { getNextWordOffset()?.let { delete(0, it - end) } }?.let(keyInput::apply)
            KeyCommand.DELETE_FROM_LINE_START -> deleteIfSelectedOr { getLineStartByOffset()?.let { delete(end - it, 0) } }?.let(keyInput::apply)
            KeyCommand.DELETE_TO_LINE_END -> deleteIfSelectedOr { getLineEndByOffset()?.let { delete(0, it - end) } }?.let(keyInput::apply)
            KeyCommand.NEW_LINE, KeyCommand.TAB ->
                if (!keyInput.singleLine) keyInput.apply(listOf(CommitTextCommand(if (command == KeyCommand.TAB) "\t" else "\n", 1)))
                else handled.element = false
            KeyCommand.SELECT_ALL -> selectAll()
            KeyCommand.SELECT_LEFT_CHAR -> moveCursorLeft().selectMovement()
            KeyCommand.SELECT_RIGHT_CHAR -> moveCursorRight().selectMovement()
            KeyCommand.SELECT_LEFT_WORD -> moveCursorLeftByWord().selectMovement()
            KeyCommand.SELECT_RIGHT_WORD -> moveCursorRightByWord().selectMovement()
            KeyCommand.SELECT_PREV_PARAGRAPH -> moveCursorPrevByParagraph().selectMovement()
            KeyCommand.SELECT_NEXT_PARAGRAPH -> moveCursorNextByParagraph().selectMovement()
            KeyCommand.SELECT_LINE_START -> moveCursorToLineStart().selectMovement()
            KeyCommand.SELECT_LINE_END -> moveCursorToLineEnd().selectMovement()
            KeyCommand.SELECT_LINE_LEFT -> moveCursorToLineLeftSide().selectMovement()
            KeyCommand.SELECT_LINE_RIGHT -> moveCursorToLineRightSide().selectMovement()
            KeyCommand.SELECT_UP -> moveCursorUpByLine().selectMovement()
            KeyCommand.SELECT_DOWN -> moveCursorDownByLine().selectMovement()
            KeyCommand.SELECT_PAGE_UP -> moveCursorUpByPage().selectMovement()
            KeyCommand.SELECT_PAGE_DOWN -> moveCursorDownByPage().selectMovement()
            KeyCommand.SELECT_HOME -> moveCursorToHome().selectMovement()
            KeyCommand.SELECT_END -> moveCursorToEnd().selectMovement()
            KeyCommand.DESELECT -> deselect()
            KeyCommand.UNDO -> {
                keyInput.undoManager?.makeSnapshot(keyInput.value)
                keyInput.undoManager?.undo()?.let(keyInput.onValueChange)
            }
            KeyCommand.REDO -> keyInput.undoManager?.redo()?.let(keyInput.onValueChange)
            KeyCommand.CHARACTER_PALETTE -> showCharacterPalette()
            KeyCommand.CENTER -> Unit
        }
        Unit
    }
}
