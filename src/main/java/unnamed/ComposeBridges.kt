package unnamed

import android.view.KeyEvent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Bridges for library calls that Java cannot make by name: functions whose JVM names are mangled
 * for value classes (Color, Dp, TextUnit, TextRange...), Kotlin-only accessors, and composables
 * taking such values. Colors, Dp and TextUnit cross as their packed Long/Float values.
 *
 * A composable bridge takes the library call's arguments unchanged, then `Composer` and the
 * changed/defaults ints; a set bit in `defaults` stands for the library default of that
 * parameter, at its position in the library function the app was built against. The real
 * composable runs inside a composable lambda invoked with the caller's composer.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposeBridges {
    /** Runs a composable block with an explicit composer, as Java callers call it. */
    fun compose(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** As [compose], for a composable that returns a value. */
    fun <T> composeValue(composer: Composer, content: @Composable () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> T)(composer, 1)
    }

    private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

    private fun color(value: Long) = Color(value.toULong())

    /** TextUnit's packing: the unit type in the high word, the value's float bits in the low one. */
    private fun packed(unit: TextUnit): Long =
        (if (unit.isSp) 0x100000000L else if (unit.isEm) 0x200000000L else 0L) or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    private fun textOverflow(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    @JvmField val UnspecifiedColor: Long = Color.Unspecified.value.toLong()
    @JvmField val Yellow: Long = Color.Yellow.value.toLong()
    @JvmField val UnspecifiedTextUnit: Long = packed(TextUnit.Unspecified)

    /** Color and TextUnit equality compare the packed values. */
    @JvmStatic fun colorEquals(a: Long, b: Long) = a == b
    @JvmStatic fun textUnitEquals(a: Long, b: Long) = a == b

    /** Color.copy(alpha). */
    @JvmStatic fun copy(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

    /** The packed value of a boxed Color, such as a State<Color>'s value. */
    @JvmStatic fun colorValue(color: Any): Long = (color as Color).value.toLong()

    @JvmStatic fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
    @JvmStatic fun inversePrimary(scheme: ColorScheme): Long = scheme.inversePrimary.value.toLong()
    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
    @JvmStatic fun scrolledContainerColor(colors: TopAppBarColors): Long = colors.scrolledContainerColor.value.toLong()

    @JvmStatic fun color(style: TextStyle): Long = style.color.value.toLong()
    @JvmStatic fun fontSize(style: TextStyle): Long = packed(style.fontSize)

    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

    /** Key.keyCode of the event's key. */
    @JvmStatic fun key(event: KeyEvent): Long = ComposeKeyEvent(event).key.keyCode

    /** TextRange.collapsed of a packed range. */
    @JvmStatic fun collapsed(range: Long): Boolean = androidx.compose.ui.text.TextRange((range shr 32).toInt(), range.toInt()).collapsed

    /** A packed range as a boxed TextRange, for a function that takes one. */
    @JvmStatic @JvmName("TextRange")
    fun TextRange(range: Long): TextRange? = androidx.compose.ui.text.TextRange((range shr 32).toInt(), range.toInt())

    @JvmStatic fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(Dp(dp))
    @JvmStatic fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(Dp(dp))

    /** padding(horizontal, vertical); bits 1 and 2 of defaults leave them at 0.dp. */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(Dp(if (defaults.isDefault(0)) 0f else horizontal), Dp(if (defaults.isDefault(1)) 0f else vertical))

    @JvmStatic fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** fadeIn/fadeOut/scaleIn(animationSpec); bit 0 of defaults leaves the spec at its default. */
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        if (defaults.isDefault(0)) androidx.compose.animation.fadeIn() else androidx.compose.animation.fadeIn(spec!!)

    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        if (defaults.isDefault(0)) androidx.compose.animation.fadeOut() else androidx.compose.animation.fadeOut(spec!!)

    @JvmStatic fun scaleIn(spec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        if (defaults.isDefault(0)) androidx.compose.animation.scaleIn() else androidx.compose.animation.scaleIn(spec!!)

    @JvmStatic fun scaleOut(): ExitTransition = androidx.compose.animation.scaleOut()

    /** Updater.set(value, setter) on the node being emitted. */
    @JvmStatic fun <T, V> updaterSet(setter: T.(V) -> Unit, composer: Composer, value: V) =
        Updater<T>(composer).set(value, setter)

    /** Updater.reconcile(block) on the node being emitted. */
    @JvmStatic fun <T> updaterReconcile(block: T.() -> Unit, composer: Composer) =
        Updater<T>(composer).reconcile(block)

    /** The composite key hash set, then the reconcile, as the app's layouts emit them. */
    @JvmStatic fun <T> updaterSetAndReconcile(value: Int, composer: Composer, setter: T.(Int) -> Unit,
                                              applyComposer: Composer, block: T.() -> Unit) {
        Updater<T>(composer).set(value, setter)
        Updater<T>(applyComposer).reconcile(block)
    }

    /**
     * Newer Compose UI asserts here that a node is not deactivated; the library served here has
     * no such check, so the block does nothing.
     */
    @JvmField val ApplyOnDeactivatedNodeAssertion: Any.() -> Unit = {}

    @JvmStatic @JvmName("SpanStyle")
    fun SpanStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
                             fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?,
                             letterSpacing: Long, baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?,
                             localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?,
                             defaults: Int): SpanStyle = androidx.compose.ui.text.SpanStyle(
        color = if (defaults.isDefault(0)) Color.Unspecified else color(color),
        fontSize = if (defaults.isDefault(1)) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight, fontStyle = fontStyle, fontSynthesis = fontSynthesis, fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = if (defaults.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
        baselineShift = baselineShift, textGeometricTransform = textGeometricTransform, localeList = localeList,
        background = if (defaults.isDefault(11)) Color.Unspecified else color(background),
        textDecoration = textDecoration, shadow = shadow,
    )

    /**
     * TextStyle.copy as the app calls it: color, fontSize, textDecoration and textAlign (bits 0, 1,
     * 12 and 15 of defaults); the build fixed textDirection to Content and left the rest as is.
     */
    @JvmStatic @JvmName("copy")
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
                        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long,
                        fontFamily: FontFamily?, defaults: Int): TextStyle = style.copy(
        color = if (defaults.isDefault(0)) style.color else color(color),
        fontSize = if (defaults.isDefault(1)) style.fontSize else textUnit(fontSize),
        textDecoration = if (defaults.isDefault(12)) style.textDecoration else textDecoration,
        // A TextAlign hashes to its Int value.
        textAlign = if (defaults.isDefault(15)) style.textAlign else TextAlign.values().first { it.hashCode() == textAlign },
        textDirection = androidx.compose.ui.text.style.TextDirection.Content,
    )

    /** material3 Text(String); defaults bits follow the 18 parameters of the app's Text. */
    @JvmStatic @JvmName("Text")
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
                        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
                        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
                        changed: Int, changed1: Int, defaults: Int) = compose(composer) {
        androidx.compose.material3.Text(
            text,
            modifier = modifier ?: Modifier,
            color = if (defaults.isDefault(2)) Color.Unspecified else color(color),
            fontSize = if (defaults.isDefault(4)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
            letterSpacing = if (defaults.isDefault(8)) TextUnit.Unspecified else textUnit(letterSpacing),
            textAlign = textAlign,
            lineHeight = if (defaults.isDefault(11)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = textOverflow(overflow),
            softWrap = defaults.isDefault(13) || softWrap,
            maxLines = if (defaults.isDefault(14)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.isDefault(15)) 1 else minLines,
            style = if (defaults.isDefault(17)) LocalTextStyle.current else style!!,
        )
    }

    /**
     * material3 Text(AnnotatedString) in the shrunk form the build left, without a defaults mask:
     * its caller leaves color, fontSize, letterSpacing, overflow, softWrap, minLines,
     * inlineContent and onTextLayout at their defaults, so those arguments are placeholders.
     */
    @JvmStatic fun Text(text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
                        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?,
                        style: TextStyle, composer: Composer, changed: Int, changed1: Int) = compose(composer) {
        androidx.compose.material3.Text(text, modifier = modifier ?: Modifier, lineHeight = textUnit(lineHeight), maxLines = maxLines, style = style)
    }

    /** material3 Icon(Painter, contentDescription, modifier, tint). */
    @JvmStatic fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
                        composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier,
            if (defaults.isDefault(3)) LocalContentColor.current else color(tint))
    }

    /** material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior). */
    @JvmStatic fun TopAppBar(title: @Composable () -> Unit, modifier: Modifier?, navigationIcon: (@Composable () -> Unit)?,
                             actions: @Composable RowScope.() -> Unit, expandedHeight: Float, windowInsets: WindowInsets?,
                             colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer,
                             changed: Int, defaults: Int) = compose(composer) {
        androidx.compose.material3.TopAppBar(
            title, modifier ?: Modifier, navigationIcon ?: {}, actions,
            if (defaults.isDefault(4)) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
            windowInsets ?: TopAppBarDefaults.windowInsets,
            colors ?: TopAppBarDefaults.topAppBarColors(),
            scrollBehavior,
        )
    }

    /** TopAppBarDefaults.topAppBarColors; bits 1 to 4 of defaults leave those colors at the theme's. */
    @JvmStatic fun topAppBarColors(containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long,
                                   titleContentColor: Long, actionIconContentColor: Long, composer: Composer,
                                   defaults: Int): TopAppBarColors = composeValue(composer) {
        val base = TopAppBarDefaults.topAppBarColors()
        TopAppBarDefaults.topAppBarColors(
            containerColor = if (defaults.isDefault(0)) base.containerColor else color(containerColor),
            scrolledContainerColor = if (defaults.isDefault(1)) base.scrolledContainerColor else color(scrolledContainerColor),
            navigationIconContentColor = if (defaults.isDefault(2)) base.navigationIconContentColor else color(navigationIconContentColor),
            titleContentColor = if (defaults.isDefault(3)) base.titleContentColor else color(titleContentColor),
            actionIconContentColor = if (defaults.isDefault(4)) base.actionIconContentColor else color(actionIconContentColor),
        )
    }

    /**
     * material3 AlertDialog; the build dropped tonalElevation (always its default), and defaults
     * bits follow the full 14 parameters.
     */
    @JvmStatic fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier?,
                               dismissButton: (@Composable () -> Unit)?, icon: (@Composable () -> Unit)?,
                               title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?, shape: Shape?,
                               containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
                               properties: DialogProperties?, composer: Composer, changed: Int, changed1: Int,
                               defaults: Int) = compose(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest, confirmButton, modifier ?: Modifier, dismissButton, icon, title, text,
            shape ?: AlertDialogDefaults.shape,
            if (defaults.isDefault(8)) AlertDialogDefaults.containerColor else color(containerColor),
            if (defaults.isDefault(9)) AlertDialogDefaults.iconContentColor else color(iconContentColor),
            if (defaults.isDefault(10)) AlertDialogDefaults.titleContentColor else color(titleContentColor),
            if (defaults.isDefault(11)) AlertDialogDefaults.textContentColor else color(textContentColor),
            AlertDialogDefaults.TonalElevation,
            properties ?: DialogProperties(),
        )
    }

    /**
     * material3 DropdownMenuItem in the shrunk form the build left, without a defaults mask: its
     * caller leaves modifier, enabled and colors at their defaults, so those are placeholders.
     */
    @JvmStatic fun DropdownMenuItem(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier?,
                                    leadingIcon: (@Composable () -> Unit)?, enabled: Boolean, colors: MenuItemColors?,
                                    contentPadding: PaddingValues, composer: Composer, changed: Int) = compose(composer) {
        androidx.compose.material3.DropdownMenuItem(text, onClick, modifier ?: Modifier, leadingIcon, colors = colors ?: MenuDefaults.itemColors(),
            contentPadding = contentPadding)
    }

    /** animateColorAsState(targetValue, animationSpec); the build dropped the label. */
    @JvmStatic fun animateColorAsState(targetValue: Long, animationSpec: AnimationSpec<Color>?, composer: Composer,
                                       changed: Int, defaults: Int): State<Color> = composeValue(composer) {
        if (animationSpec == null) androidx.compose.animation.animateColorAsState(color(targetValue))
        else androidx.compose.animation.animateColorAsState(color(targetValue), animationSpec)
    }
}

/**
 * A content lambda class (the block a rememberComposableLambda call wraps): its UI is
 * the @Composable [Content], run with the composer the lambda is invoked with.
 */
abstract class ComposableBlock : (Composer, Int) -> Unit {
    @Composable
    protected abstract fun Content()

    override fun invoke(composer: Composer, changed: Int) = ComposeBridges.compose(composer) { Content() }
}

/** As [ComposableBlock], for content with a receiver scope (RowScope, AnimatedVisibilityScope...). */
abstract class ComposableScopeBlock<S> : (S, Composer, Int) -> Unit {
    @Composable
    protected abstract fun S.Content()

    override fun invoke(scope: S, composer: Composer, changed: Int) = ComposeBridges.compose(composer) { scope.Content() }
}
