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
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

/**
 * Runs library composables from decompiled code that passes its Composer by hand. Kotlin cannot
 * call a composable with an explicit Composer, so each bridge invokes a composable lambda with the
 * caller's composer. Parameters keep the library's order; a set bit of `defaults` (or a null)
 * selects the library default, as in the compiled call.
 */
object ComposeUtilsBridges {
    /**
     * Runs [content] with [composer]; a composable lambda is a function of (Composer, Int). The
     * caller has already decided to compose, so the changed flag forces the lambda to run.
     */
    @JvmStatic
    fun <T> call(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 1)

    /**
     * A composable lambda as a function type of another arity. Kotlin checks a cast to a function
     * type by the first FunctionN the object implements, and a ComposableLambda implements them all
     * from Function2 on; an unchecked generic cast leaves the check to the JVM.
     */
    @JvmStatic
    fun <T> erased(value: Any?): T = value as T

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** Updater.set of a node emitted by an inlined Layout; the setters below are ComposeUiNode's (@PublishedApi internal). */
    @JvmStatic
    fun <V> set(block: Any.(V) -> Unit, composer: Composer, value: V) = Updater<Any>(composer).set(value, block)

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

    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        call(composer) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment) }

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = call(composer) { androidx.compose.ui.res.stringResource(id) }

    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = call(composer) { androidx.compose.foundation.rememberScrollState() }

    @JvmStatic
    fun rememberSaveableStateHolder(composer: Composer): SaveableStateHolder = call(composer) { rememberSaveableStateHolder() }

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = call(composer) { flow.collectAsState() }

    @JvmStatic
    fun currentKoinScope(composer: Composer): Scope = call(composer) { currentKoinScope() }

    @JvmStatic
    fun currentViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? = call(composer) { LocalViewModelStoreOwner.current }

    @JvmStatic
    fun CompositionLocalProvider(value: ProvidedValue<*>, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) = call(composer) {
        androidx.compose.runtime.CompositionLocalProvider(value, content = content as @Composable () -> Unit)
    }

    @JvmStatic
    fun Canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) = call(composer) {
        androidx.compose.foundation.Canvas(modifier, onDraw)
    }

    @JvmStatic
    fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int) = call(composer) {
        androidx.compose.material3.IconButton(onClick, if (defaults and 2 != 0) Modifier else modifier!!, defaults and 4 != 0 || enabled,
            if (defaults and 8 != 0) IconButtonDefaults.iconButtonColors() else colors!!, interactionSource, content as @Composable () -> Unit)
    }

    /** material3 Text with the parameters the app sets: text, modifier, color and style. */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, color: Long, style: TextStyle?, composer: Composer, changed: Int) = call(composer) {
        androidx.compose.material3.Text(text, modifier ?: Modifier, Color(color.toULong()), style = style ?: LocalTextStyle.current)
    }

    /** material3 AlertDialog; the app leaves shape, colours, elevation and properties at their defaults. */
    @JvmStatic
    fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: (Composer, Int) -> Any?, modifier: Modifier?, dismissButton: ((Composer, Int) -> Any?)?,
        icon: ((Composer, Int) -> Any?)?, title: ((Composer, Int) -> Any?)?, text: ((Composer, Int) -> Any?)?, shape: Shape?,
        containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long, properties: DialogProperties?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int) = call(composer) {
        androidx.compose.material3.AlertDialog(onDismissRequest, confirmButton as @Composable () -> Unit, modifier ?: Modifier,
            dismissButton as (@Composable () -> Unit)?, icon as (@Composable () -> Unit)?, title as (@Composable () -> Unit)?,
            text as (@Composable () -> Unit)?, shape ?: AlertDialogDefaults.shape, properties = properties ?: DialogProperties())
    }

    /** material3 DatePickerDialog; a null selects the default, the elevation is always the default. */
    @JvmStatic
    fun DatePickerDialog(onDismissRequest: () -> Unit, confirmButton: (Composer, Int) -> Any?, modifier: Modifier?, dismissButton: ((Composer, Int) -> Any?)?,
        shape: Shape?, colors: DatePickerColors?, properties: DialogProperties?, content: (ColumnScope, Composer, Int) -> Any?,
        composer: Composer, changed: Int) = call(composer) {
        androidx.compose.material3.DatePickerDialog(onDismissRequest, confirmButton as @Composable () -> Unit, modifier ?: Modifier,
            dismissButton as (@Composable () -> Unit)?, properties = properties ?: DialogProperties(usePlatformDefaultWidth = false),
            content = erased<@Composable ColumnScope.() -> Unit>(content))
    }

    @JvmStatic
    fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) = call(composer) {
        androidx.compose.ui.window.Dialog(onDismissRequest, properties, content as @Composable () -> Unit)
    }

    @JvmStatic
    fun <S> AnimatedContent(targetState: S, modifier: Modifier, transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
        contentAlignment: Alignment?, label: String?, contentKey: ((S) -> Any?)?, content: (AnimatedContentScope, S, Composer, Int) -> Any?,
        composer: Composer, changed: Int, defaults: Int) = call(composer) {
        androidx.compose.animation.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment ?: Alignment.TopStart,
            label ?: "AnimatedContent", contentKey ?: { it }, erased<@Composable AnimatedContentScope.(S) -> Unit>(content))
    }
}
