@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

    /** The TextAlign whose code is [value] (3 is Center). */
    @JvmStatic @JvmName("textAlign")
    fun textAlign(value: Int): TextAlign? = TextAlign.values().first { it.hashCode() == value }

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** material3 HorizontalDivider(modifier, thickness, color); bits 1, 2, 4 of [defaults] leave them. */
    @JvmStatic
    fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) = call(composer) {
        androidx.compose.material3.HorizontalDivider(if (defaults and 1 != 0) Modifier else modifier!!,
            if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
            if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()))
    }

    /** material3 ListItem(headline, modifier, supporting, leading, trailing, colors); bit 2 of [defaults] leaves the modifier. */
    @JvmStatic
    fun ListItem(headlineContent: Any, modifier: Modifier?, supportingContent: Any?, leadingContent: Any?, trailingContent: Any?,
        colors: ListItemColors?, composer: Composer, changed: Int, defaults: Int) = call(composer) {
        androidx.compose.material3.ListItem(headlineContent as @Composable () -> Unit, modifier ?: Modifier,
            supportingContent = supportingContent as (@Composable () -> Unit)?, leadingContent = leadingContent as (@Composable () -> Unit)?,
            trailingContent = trailingContent as (@Composable () -> Unit)?, colors = colors ?: ListItemDefaults.colors())
    }

    /** ListItemDefaults.colors(containerColor = Transparent). */
    @JvmStatic
    fun transparentListItemColors(composer: Composer): ListItemColors = call(composer) { ListItemDefaults.colors(containerColor = Color.Transparent) }

    /**
     * material3 OutlinedTextField(String) in the form the app calls it: value, onValueChange, modifier,
     * readOnly, textStyle, label, trailingIcon, placeholder, isError, visualTransformation,
     * keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape (null
     * or 0 for the default).
     */
    @JvmStatic
    fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, trailingIcon: Any?, placeholder: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, composer: Composer, changed: Int, changed1: Int, defaults: Int) = call(composer) {
        androidx.compose.material3.OutlinedTextField(value, onValueChange, modifier ?: Modifier, readOnly = readOnly,
            textStyle = textStyle ?: LocalTextStyle.current, label = label as (@Composable () -> Unit)?,
            placeholder = placeholder as (@Composable () -> Unit)?, trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            isError = isError, visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine, maxLines = if (maxLines == 0) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (minLines == 0) 1 else minLines, interactionSource = interactionSource,
            shape = shape ?: OutlinedTextFieldDefaults.shape)
    }

    /** KeyboardOptions(keyboardType) by the type's code (7 is Password). */
    @JvmStatic
    fun KeyboardOptions(keyboardType: Int): KeyboardOptions = KeyboardOptions(keyboardType = listOf(KeyboardType.Text, KeyboardType.Ascii,
        KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password,
        KeyboardType.NumberPassword, KeyboardType.Decimal).first { it.hashCode() == keyboardType })

    /** foundation's private PagerState.dragGestureDelta: the drag since the press, along the pager. */
    @JvmStatic
    fun dragGestureDelta(state: PagerState): Float =
        if (state.layoutInfo.orientation == Orientation.Horizontal) state.upDownDifference.x else state.upDownDifference.y

    /** foundation's private PagerState.isScrollingForward for a fling of [velocity]. */
    @JvmStatic
    fun isScrollingForward(state: PagerState, velocity: Float): Boolean {
        val forward = (if (state.isNotGestureAction()) -velocity else dragGestureDelta(state)) > 0f
        return forward == state.layoutInfo.reverseLayout
    }

    /** A span style's font style code, or null. */
    @JvmStatic
    fun fontStyle(style: SpanStyle): Int? = style.fontStyle?.value

    /** A span style's font synthesis code, or null. */
    @JvmStatic
    fun fontSynthesis(style: SpanStyle): Int? = style.fontSynthesis?.hashCode()

    /** FontFamily.Resolver.resolve by the style and synthesis codes. */
    @JvmStatic
    fun resolve(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
        resolver.resolve(family, weight, FontStyle(style), listOf(FontSynthesis.None, FontSynthesis.Weight, FontSynthesis.Style, FontSynthesis.All).first { it.hashCode() == synthesis })

    /** The document of a picked tree's root, with the context to query it (DocumentFile.fromTreeUri's pair). */
    @JvmStatic
    fun treeDocument(context: Context, treeUri: Uri): Pair<Context, Uri> =
        context to DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))

    @JvmStatic
    fun tertiary(scheme: ColorScheme): Long = scheme.tertiary.value.toLong()

    @JvmStatic
    fun onTertiaryContainer(scheme: ColorScheme): Long = scheme.onTertiaryContainer.value.toLong()

    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    @JvmStatic
    fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()

    /** A boxed Offset's packed value. */
    @JvmStatic
    fun packedOffset(offset: Any): Long = (offset as Offset).packedValue

    /** A packed Offset, boxed. */
    @JvmStatic
    fun offset(packed: Long): Any = Offset(packed)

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
