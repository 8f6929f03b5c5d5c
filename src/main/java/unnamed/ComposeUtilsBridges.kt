@file:Suppress("UNCHECKED_CAST")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/**
 * Bridges for ComposeUtils' library calls: composables run from code that passes its
 * Composer by hand, and compose-ui/runtime members that are @PublishedApi internal. Names and
 * signatures follow ComposeBridges (UiHelpers' bridges) where both need the same call.
 *
 * A composable bridge takes the library call's arguments, then `Composer` and the
 * changed/defaults ints; a set bit in `defaults` stands for the library default of that parameter,
 * at its position in the library function the app was built against. The real composable runs
 * inside a composable lambda invoked with the caller's composer.
 */
object ComposeUtilsBridges {
    private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

    /**
     * rememberComposableLambda: the remembered lambda, typed as the parameter it is passed to. A
     * ComposableLambda implements every FunctionN from Function2 on, while a Kotlin cast to a
     * function type checks only the first, so the cast is left unchecked.
     */
    @JvmStatic
    fun <T> rememberComposableLambda(key: Int, block: Any, composer: Composer): T =
        ComposeBridges.composeValue(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) } as T

    /** composableLambda(composer, key, tracked, block), typed as [rememberComposableLambda] is. */
    @JvmStatic
    fun <T> composableLambda(composer: Composer, key: Int, block: Any): T =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block) as T

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField
    val NodeFactory: () -> Any = androidx.compose.ui.node.ComposeUiNode.Constructor

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField
    val SetMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField
    val SetResolvedCompositionLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField
    val SetCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmField
    val SetModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier as Any.(Modifier) -> Unit

    /** The changed flags a restarted composable passes to itself (compose-runtime's, internal). */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** foundation-layout's rowMeasurePolicy (@PublishedApi internal), which the inlined Row calls. */
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeBridges.composeValue(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeBridges.composeValue(composer) { androidx.compose.ui.res.stringResource(id) }

    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = ComposeBridges.composeValue(composer) { androidx.compose.foundation.rememberScrollState() }

    @JvmStatic
    fun rememberSaveableStateHolder(composer: Composer): SaveableStateHolder = ComposeBridges.composeValue(composer) { rememberSaveableStateHolder() }

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = ComposeBridges.composeValue(composer) { flow.collectAsState() }

    @JvmStatic
    fun currentKoinScope(composer: Composer): Scope = ComposeBridges.composeValue(composer) { currentKoinScope() }

    @JvmStatic
    fun currentViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? = ComposeBridges.composeValue(composer) { LocalViewModelStoreOwner.current }

    @JvmStatic
    fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit, composer: Composer, changed: Int) = ComposeBridges.compose(composer) {
        androidx.compose.runtime.CompositionLocalProvider(value, content)
    }

    @JvmStatic
    fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit, composer: Composer, changed: Int) = ComposeBridges.compose(composer) {
        androidx.compose.foundation.Canvas(modifier, onDraw)
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int) = ComposeBridges.compose(composer) {
        androidx.compose.material3.IconButton(onClick, if (defaults.isDefault(1)) Modifier else modifier!!, defaults.isDefault(2) || enabled,
            if (defaults.isDefault(3)) IconButtonDefaults.iconButtonColors() else colors!!, interactionSource, content)
    }

    /**
     * material3 DatePickerDialog in the shrunk form the build left, without a defaults mask: a
     * null stands for the default, and the elevation is always the default.
     */
    @JvmStatic
    fun DatePickerDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier?, dismissButton: (@Composable () -> Unit)?,
        shape: Shape?, colors: DatePickerColors?, properties: DialogProperties?, content: @Composable ColumnScope.() -> Unit,
        composer: Composer, changed: Int) = ComposeBridges.compose(composer) {
        androidx.compose.material3.DatePickerDialog(onDismissRequest, confirmButton, modifier ?: Modifier, dismissButton,
            properties = properties ?: DialogProperties(usePlatformDefaultWidth = false), content = content)
    }

    @JvmStatic
    fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit, composer: Composer, changed: Int) = ComposeBridges.compose(composer) {
        androidx.compose.ui.window.Dialog(onDismissRequest, properties, content)
    }

    /** AnimatedContent; bit 4 of defaults (the label) leaves it at "AnimatedContent". */
    @JvmStatic
    fun <S> AnimatedContent(targetState: S, modifier: Modifier, transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
        contentAlignment: Alignment?, label: String?, contentKey: ((S) -> Any?)?, content: @Composable AnimatedContentScope.(S) -> Unit,
        composer: Composer, changed: Int, defaults: Int) = ComposeBridges.compose(composer) {
        androidx.compose.animation.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment ?: Alignment.TopStart,
            if (defaults.isDefault(4)) "AnimatedContent" else label!!, contentKey ?: { it }, content)
    }
}
