@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE_WARNING", "EXPOSED_PROPERTY_TYPE_WARNING")

package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset

/**
 * Bridges for library calls that the Java of ScreenLambda, DispatchFunction and their
 * neighbours cannot make by name (JVM names mangled for value classes, Kotlin-only accessors), in
 * ComposeBridges' style: Color, Dp and TextUnit cross as their packed Long/Float values, a
 * composable bridge takes the compiled call's arguments, then the Composer and the
 * changed/defaults ints (a set bit in defaults stands for the library default of the parameter at
 * that position), and runs the real composable in a lambda invoked with the caller's composer.
 */
object ScreenBridges {
    /** Runs a composable block with an explicit composer, as the Java callers do. */
    @JvmStatic fun compose(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    private fun <T> composeValue(composer: Composer, content: @Composable () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> T)(composer, 1)
    }

    private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

    private fun color(value: Long) = Color(value.toULong())

    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
        scope.transformOrigin = TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt()))
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("DEPRECATION")
    @JvmStatic
    fun glowColor(config: OverscrollConfiguration): Long = config.glowColor.value.toLong()

    /** foundation's internal AndroidEdgeEffectOverscrollFactory, whose constructor takes a Color. */
    @JvmStatic
    fun edgeOverscrollFactory(context: Context, density: Density, color: Long, padding: PaddingValues): OverscrollFactory =
        androidx.compose.foundation.AndroidEdgeEffectOverscrollFactory(context, density, color(color), padding)

    /** Updater.set(value, setter) on the node being emitted. */
    @JvmStatic fun <V> updaterSet(setter: ComposeUiNode.(V) -> Unit, composer: Composer, value: V) =
        Updater<ComposeUiNode>(composer).set(value, setter)

    /** Updater.reconcile(block) on the node being emitted. */
    @JvmStatic fun updaterReconcile(block: ComposeUiNode.() -> Unit, composer: Composer) =
        Updater<ComposeUiNode>(composer).reconcile(block)

    /** The composite key hash set, then the reconcile, as the app's layouts emit them. */
    @JvmStatic fun updaterSetAndReconcile(value: Int, composer: Composer, setter: ComposeUiNode.(Int) -> Unit,
                                          applyComposer: Composer, block: ComposeUiNode.() -> Unit) {
        Updater<ComposeUiNode>(composer).set(value, setter)
        Updater<ComposeUiNode>(applyComposer).reconcile(block)
    }

    /** The key-hash half of Updater.set, once the caller has found the hash changed. */
    @JvmStatic fun updateKeyHash(hash: Int, composer: Composer, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(hash, setter)
    }

    /**
     * Newer Compose UI asserts here that a node is not deactivated; the library served here has
     * no such check, so the block does nothing.
     */
    @JvmField val ApplyOnDeactivatedNodeAssertion: ComposeUiNode.() -> Unit = {}

    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

    @JvmStatic fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    @JvmStatic fun inversePrimary(scheme: ColorScheme): Long = scheme.inversePrimary.value.toLong()
    @JvmStatic fun inverseSurface(scheme: ColorScheme): Long = scheme.inverseSurface.value.toLong()
    @JvmStatic fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()

    /** SolidColor.value. */
    @JvmStatic fun value(brush: SolidColor): Long = brush.value.value.toLong()

    /** TextFieldValue.selection, boxed. */
    @JvmStatic fun selection(value: TextFieldValue): Any = value.selection

    @JvmStatic fun collapsed(value: TextFieldValue): Boolean = value.selection.collapsed

    /** padding(all). */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(horizontal, vertical); bits 0 and 1 of defaults leave them at 0.dp. */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(Dp(if (defaults.isDefault(0)) 0f else horizontal), Dp(if (defaults.isDefault(1)) 0f else vertical))

    /** padding(start, top, end, bottom); bits 0 to 3 of defaults leave them at 0.dp. */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            Dp(if (defaults.isDefault(0)) 0f else start), Dp(if (defaults.isDefault(1)) 0f else top),
            Dp(if (defaults.isDefault(2)) 0f else end), Dp(if (defaults.isDefault(3)) 0f else bottom),
        )

    @JvmStatic fun size(modifier: Modifier, dp: Float): Modifier = modifier.size(Dp(dp))
    @JvmStatic fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(Dp(dp))

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    @JvmStatic fun RoundedCornerShape(dp: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(dp))

    @JvmStatic fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

    @JvmStatic fun calculateStartPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value
    @JvmStatic fun calculateEndPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateEndPadding(direction).value
    @JvmStatic fun calculateTopPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value
    @JvmStatic fun calculateBottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value

    @JvmStatic fun maxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth
    @JvmStatic fun maxHeight(constraints: Any): Int = (constraints as Constraints).maxHeight

    /** Constraints.copy(minWidth = 0, minHeight = 0), boxed. */
    @JvmStatic fun loose(constraints: Any): Any = (constraints as Constraints).copy(minWidth = 0, minHeight = 0)

    /** Constraints.offset(horizontal, vertical), boxed. */
    @JvmStatic fun offset(horizontal: Int, vertical: Int, constraints: Any): Any = (constraints as Constraints).offset(horizontal, vertical)

    @JvmStatic fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)

    /** material3's private surface colour: the surface colour is tinted by the tonal elevation. */
    @JvmStatic fun surfaceColorAtElevation(color: Long, elevation: Float, composer: Composer, changed: Int): Long = composeValue(composer) {
        val scheme = MaterialTheme.colorScheme
        if (color(color) == scheme.surface && LocalTonalElevationEnabled.current) scheme.surfaceColorAtElevation(Dp(elevation)).value.toLong()
        else color
    }

    /** material3's private Modifier.surface: shadow, border, background and clip in the surface's shape. */
    @JvmStatic fun surface(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, shadowElevation: Float): Modifier =
        modifier.graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(color(color), shape)
            .clip(shape)

    @JvmStatic fun ripple(): Indication = androidx.compose.material3.ripple()

    /** Modifier.selectable with no role. */
    @JvmStatic fun selectable(modifier: Modifier, selected: Boolean, interactionSource: MutableInteractionSource?,
                              indication: Indication?, enabled: Boolean, onClick: () -> Unit): Modifier =
        modifier.selectable(selected, interactionSource, indication, enabled, null, onClick)

    /** material3 HorizontalDivider(modifier, thickness, color). */
    @JvmStatic fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int,
                                     defaults: Int) = compose(composer) {
        androidx.compose.material3.HorizontalDivider(
            modifier ?: Modifier,
            if (defaults.isDefault(1)) DividerDefaults.Thickness else Dp(thickness),
            if (defaults.isDefault(2)) DividerDefaults.color else color(color),
        )
    }

    /**
     * material3 ListItem without overlineContent, which is always absent; defaults bits follow the
     * full 9 parameters.
     */
    @JvmStatic fun ListItem(headlineContent: @Composable () -> Unit, modifier: Modifier?, supportingContent: (@Composable () -> Unit)?,
                            leadingContent: (@Composable () -> Unit)?, trailingContent: (@Composable () -> Unit)?,
                            colors: ListItemColors?, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        androidx.compose.material3.ListItem(
            headlineContent, modifier ?: Modifier, supportingContent = supportingContent, leadingContent = leadingContent,
            trailingContent = trailingContent, colors = colors ?: ListItemDefaults.colors(),
        )
    }

    /** material3 Icon(Painter, contentDescription, modifier, tint). */
    @JvmStatic fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
                        composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier,
            if (defaults.isDefault(3)) LocalContentColor.current else color(tint))
    }
}
