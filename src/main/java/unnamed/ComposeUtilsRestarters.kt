/*
 * Builds the blocks a restart scope reruns when it recomposes: each factory captures one
 * ComposeUtils composable's arguments and changed flags and returns a (Composer, Int) function
 * that calls that composable again with the composer it is given. The Int the block receives is
 * ignored, and the flags always come from flags. The pair and triple restarters each serve several
 * composables. They choose one by an integer tag and cast their untyped arguments back, so a tag
 * whose arguments don't match fails with ClassCastException when the block runs.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleContentProvider
import cafe.adriel.voyager.navigator.Navigator

/**
 * The block a restart scope runs when it recomposes (set through updateScope; the scope keeps no
 * readable block).
 */
var ScopeUpdateScope.restartBlock: ComposableContent
    get() = throw UnsupportedOperationException("restartBlock is write-only")
    set(value) = updateScope(value)

/** ComposeUtils' restarters: each runs its composable again with the changed flags it was given. */
private fun flags(changed: Int) = ComposeUtilsBridges.updateChangedFlags(changed or 1)

/** FormatButton (1), FormatToolbar (7) and ConfirmDialog (10). */
fun pairRestarter(changed: Int, tag: Int, first: Any?, second: Any?): ComposableContent = { c, _ ->
    when (tag) {
        // Tag 1 reads second as the label and first as the action, the reverse of the parameter
        // order.
        1 -> ComposeUtils.FormatButton(second as String, first as Action, c, flags(changed))
        // Only this branch passes the flags before the callback and the modifier last. Any tag
        // other than 1 and 7, not just 10, reaches ConfirmDialog.
        7 -> ComposeUtils.FormatToolbar(flags(changed), first as FormatCallback, c, second as Modifier)
        else -> ComposeUtils.ConfirmDialog(first as Action, second as Action, c, flags(changed))
    }
}

/** NestedContent (1) and ChoiceDialog (17). */
fun tripleRestarter(first: Any?, second: Any?, third: Any?, changed: Int, tag: Int): ComposableContent = { c, _ ->
    if (tag == 1) {
        ComposeUtils.NestedContent(first as List<*>, second as SaveableStateContent, third as ComposableContent, c, flags(changed))
    } else {
        // Any tag other than 1, not only 17, lands here, casting first to ExportInterval.
        ComposeUtils.ChoiceDialog(first as ExportInterval, second as Action, third as IntervalCallback, c, flags(changed))
    }
}

/**
 * Single-target restarters need no tag: their arguments keep their types and go straight to the
 * composable with the recomputed flags.
 */
fun registryRestarter(content: HolderContent, changed: Int): ComposableContent = { c, _ -> ComposeUtils.ProvideSaveableRegistry(content, c, flags(changed)) }

fun permissionsRestarter(changed: Int, onContinue: Action): ComposableContent = { c, _ -> ComposeUtils.PermissionsRoute(onContinue, c, flags(changed)) }

/**
 * next is passed on as the function itself and is not called here.
 */
fun nestedItemRestarter(item: ScreenLifecycleContentProvider, content: SaveableStateContent, fallback: ComposableContent, next: NextProvider, changed: Int): ComposableContent =
    { c, _ -> ComposeUtils.NestedContentItem(item, content, fallback, next, c, flags(changed)) }

fun animatedScreenRestarter(navigator: Navigator, transition: ScreenTransitionSpec, modifier: Modifier, alignment: Alignment?, contentKey: ScreenKeyOf?,
    content: ScreenTransitionContent, changed: Int): ComposableContent =
    { c, _ -> ComposeUtils.AnimatedScreenContent(navigator, transition, modifier, alignment, contentKey, content, c, flags(changed)) }

fun slideScreenRestarter(navigator: Navigator, modifier: Modifier, orientation: SlideOrientation, animationSpec: SlideSpec, alignment: Alignment?,
    contentKey: ScreenKeyOf?, content: ScreenTransitionContent, changed: Int): ComposableContent =
    { c, _ -> ComposeUtils.SlideScreenContent(navigator, modifier, orientation, animationSpec, alignment, contentKey, content, c, flags(changed)) }

fun defaultSlideRestarter(navigator: Navigator, modifier: Modifier, orientation: SlideOrientation, animationSpec: SlideSpec, content: ScreenTransitionContent,
    changed: Int): ComposableContent = { c, _ -> ComposeUtils.DefaultSlideScreenContent(navigator, modifier, orientation, animationSpec, content, c, flags(changed)) }

fun voicePlayerRestarter(messageId: String, durationMillis: Long, waveform: List<*>, color: Long, changed: Int): ComposableContent =
    { c, _ -> ComposeUtils.VoiceMessagePlayer(messageId, durationMillis, waveform, color, c, flags(changed)) }

/**
 * defaults goes through unchanged, unlike changed, which flags rewrites before the call.
 */
fun waveformRestarter(samples: List<*>, modifier: Modifier, color: Long, progress: Float, barWidth: Float, barSpacing: Float, changed: Int, defaults: Int): ComposableContent =
    { c, _ -> ComposeUtils.Waveform(samples, modifier, color, progress, barWidth, barSpacing, c, flags(changed), defaults) }
