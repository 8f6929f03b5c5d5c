package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import off.kys.backtalk.R
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

// The content lambdas, callbacks and effects that UiHelpers' composables build.

/** The default top bar's actions: search, and an overflow menu with threads, statistics and settings. */
class TopBarActions(
    private val onSearchClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val onStatisticsClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val onThreadsClick: () -> Unit,
) : ComposableScopeBlock<RowScope>() {
    @Composable
    override fun RowScope.Content() {
        val iconTint = MaterialTheme.colorScheme.onSurfaceVariant
        ActionTooltip(stringResource(R.string.common_search), null) {
            IconButton(onSearchClick) { Icon(painterResource(R.drawable.round_search_24), stringResource(R.string.common_search), tint = iconTint) }
        }
        Box {
            ActionTooltip(stringResource(R.string.common_more), null) {
                IconButton({ menuExpanded.value = true }) {
                    Icon(painterResource(R.drawable.round_more_vert_24), stringResource(R.string.common_more), tint = iconTint)
                }
            }
            DropdownMenu(menuExpanded.value, { menuExpanded.value = false }) {
                MenuEntry(R.string.threads_title, R.drawable.thread_24px, onThreadsClick)
                MenuEntry(R.string.statistics_title, R.drawable.round_insert_chart_outlined_24, onStatisticsClick)
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                MenuEntry(R.string.settings_title, R.drawable.round_settings_24, onSettingsClick)
            }
        }
    }

    /** A menu entry closes the menu, then runs its action. */
    @Composable
    private fun MenuEntry(title: Int, icon: Int, action: () -> Unit) =
        UiHelpers.IconListItem(stringResource(title), icon, { menuExpanded.value = false; action() }, currentComposer, 0)
}

/** A line of text: a menu entry's title (2), a dialog's message (3) or link (9). */
class TextContent(private val text: String, private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : ComposableBlock() {
    @Composable
    override fun Content() = Text(text)
}

/** A menu entry's icon (1) from its drawable id, or the selected count (2). */
class IntContent(private val value: Int, private val kind: Int) : ComposableBlock() {
    @Composable
    override fun Content() {
        if (kind == 1) Icon(painterResource(value), null) else Text(value.toString())
    }
}

/** An item dialog's text. */
class ItemText(private val item: DialogItem, @Suppress("UNUSED_PARAMETER") kind: Int) : ComposableBlock() {
    @Composable
    override fun Content() = Text(item.text)
}

/** An item dialog's confirm button, which hands the item back. */
class ItemConfirmButton(private val onConfirm: (DialogItem) -> Unit, private val item: DialogItem, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ComposableBlock() {
    @Composable
    override fun Content() = TextButton({ onConfirm(item) }) { Text(stringResource(R.string.common_ok)) }
}

/** The animated column's button: scroll to the bottom. */
class AnimatedColumnContent(@Suppress("UNUSED_PARAMETER") kind: Int, private val onClick: () -> Unit) :
    ComposableScopeBlock<AnimatedVisibilityScope>() {
    @Composable
    override fun AnimatedVisibilityScope.Content() {
        SmallFloatingActionButton(onClick) {
            Icon(painterResource(R.drawable.round_arrow_downward_24), stringResource(R.string.chat_scroll_to_bottom), Modifier.size(24.dp))
        }
    }
}

/** Steps to the previous (0) or next (1) search result; onStep gets -1 or 1. Off without results. */
class SearchStepButton(private val resultCount: Int, private val direction: Int, private val onStep: (Int) -> Unit) : ComposableBlock() {
    @Composable
    override fun Content() {
        IconButton({ onStep(if (direction == 0) -1 else 1) }, enabled = resultCount > 0) {
            if (direction == 0) {
                Icon(painterResource(R.drawable.round_expand_less_24), stringResource(R.string.search_previous))
            } else {
                Icon(painterResource(R.drawable.round_expand_more_24), stringResource(R.string.search_next))
            }
        }
    }
}

/** The search bar's query field, focused through [focusRequester]. */
class SearchFieldContent(
    private val focusRequester: FocusRequester,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ComposableBlock() {
    @Composable
    override fun Content() {
        TextField(
            query, onQueryChange, Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = { Text(stringResource(R.string.common_search)) },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}

/** The search bar's actions: once there is a query, its result navigation, whose clear empties it. */
class SearchActions(
    private val query: String,
    private val resultCount: Int,
    private val currentIndex: Int,
    private val onQueryChange: (String) -> Unit,
    private val onStep: (Int) -> Unit,
) : ComposableScopeBlock<RowScope>() {
    @Composable
    override fun RowScope.Content() {
        if (query.isNotEmpty()) {
            UiHelpers.SearchNavigationRow(resultCount, currentIndex, { onQueryChange("") }, onStep, currentComposer, 0)
        }
    }
}

/** The selection bar's actions (4): delete and copy the selected messages. */
class SelectionActions(@Suppress("UNUSED_PARAMETER") kind: Int, private val onDelete: () -> Unit, private val onCopy: () -> Unit) :
    ComposableScopeBlock<RowScope>() {
    @Composable
    override fun RowScope.Content() {
        ActionTooltip(stringResource(R.string.common_delete), null) { ActionContent(onDelete, 11, 0).invoke(currentComposer, 0) }
        ActionTooltip(stringResource(R.string.common_copy), null) { ActionContent(onCopy, 12, 0).invoke(currentComposer, 0) }
    }
}

/** Closes (7) or opens (8) search. */
class CallbackWrapper(private val onSearchActiveChange: (Boolean) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onSearchActiveChange(kind == 8)
}

/** A dialog's dismiss request (10). */
class IndexedAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}

/** MessageText's default link handler (20): nothing beyond the link dialog. */
class DefaultLinkHandler(@Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {}
}

/** A link click: asks first through the link dialog when links are confirmed, else goes to onLinkClick. */
class LinkClickHandler(
    private val confirmLinks: Boolean,
    private val showDialog: MutableState<Boolean>,
    private val onLinkClick: (String) -> Unit,
    private val pendingUrl: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (confirmLinks) {
            pendingUrl.value = url
            showDialog.value = true
        } else {
            onLinkClick(url)
        }
    }
}

/** The link dialog's confirm (17): opens the link and hides the dialog. */
class OpenLinkAction(
    private val uriHandler: UriHandler,
    private val showDialog: MutableState<Boolean>,
    private val url: State<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        uriHandler.openUri(url.value)
        showDialog.value = false
    }
}

/** Hides a dialog (4). */
class DismissAction(private val showDialog: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}

/** The effects: the app's launch (3) and focusing the search field (4). */
class EffectBlock(private val target: Any, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 3) (target as AppState).onLaunch() else (target as FocusRequester).requestFocus()
    }
}

/** Whether a swipe has gone far enough to act. */
class SwipeActiveState(private val offset: Animatable<Float, *>, private val threshold: Float) : () -> Boolean {
    override fun invoke() = abs(offset.value) >= threshold
}

/** The way a row is swiped (9), or null at rest. */
class SwipeDirectionState(@Suppress("UNUSED_PARAMETER") kind: Int, private val offset: Animatable<Float, *>) : () -> SwipeDirection? {
    override fun invoke() = when {
        offset.value > 0f -> SwipeDirection.RIGHT
        offset.value < 0f -> SwipeDirection.LEFT
        else -> null
    }
}

/**
 * A row's swipe: the drag moves it up to [maxOffset] either way, with one haptic tick (when the
 * setting is on) as it passes [threshold]; released past it, a right swipe edits and a left one
 * replies. The row then springs back.
 */
class SwipeHandler(
    private val hapticDone: Ref.ObjectRef<Boolean>,
    private val scope: CoroutineScope,
    private val offset: Animatable<Float, *>,
    private val onEdit: () -> Unit,
    private val onReply: () -> Unit,
    private val thresholdReached: State<Boolean>,
    private val maxOffset: Float,
    private val threshold: Float,
    private val settings: AppSettings,
    private val haptics: HapticFeedback,
    private val chatViewModel: ChatViewModel,
) {
    fun onDrag(amount: Float) {
        val target = (offset.value + amount).coerceIn(-maxOffset, maxOffset)
        scope.launch { offset.snapTo(target) }
        if (abs(target) < threshold) {
            hapticDone.element = false
        } else if (hapticDone.element != true) {
            if (settings.hapticFeedback.value) haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            hapticDone.element = true
        }
    }

    fun onDragEnd() {
        if (thresholdReached.value) {
            if (offset.value > 0f) onEdit() else onReply()
        }
        hapticDone.element = false
        scope.launch { offset.animateTo(0f) }
    }
}

/** The row's horizontal drag input, restarted when its actions change. */
class SwipeInputBlock(onReply: () -> Unit, onEdit: () -> Unit, handler: SwipeHandler, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Modifier by Modifier.pointerInput(onReply, onEdit, {
        detectHorizontalDragGestures(
            onDragEnd = handler::onDragEnd,
            onDragCancel = handler::onDragEnd,
            onHorizontalDrag = { change, amount -> change.consume(); handler.onDrag(amount) },
        )
    })

/** The swipe icon fades in with the drag and grows once the swipe would act. */
class SwipeIconTransform(
    private val offset: Animatable<Float, *>,
    private val threshold: Float,
    @Suppress("UNUSED_PARAMETER") toRight: Boolean,
    private val iconScale: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = (abs(offset.value) / threshold).coerceIn(0f, 1f)
        layer.scaleX = iconScale.value
        layer.scaleY = iconScale.value
    }
}

/** The reply icon (a left swipe) is mirrored to face the way the row moves. */
class SwipeIconRotation(@Suppress("UNUSED_PARAMETER") kind: Int, private val toRight: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.rotationY = if (toRight) 0f else 180f
    }
}

/** Moves the row's content with the swipe (12). */
class SwipeOffsetTransform(@Suppress("UNUSED_PARAMETER") kind: Int, private val offset: Animatable<Float, *>) : (Density) -> IntOffset {
    override fun invoke(density: Density) = IntOffset(offset.value.roundToInt(), 0)
}

/** The default top bar's title. */
object TopBarSingletons {
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.chat_title), style = MaterialTheme.typography.titleLarge) }
}

/** The info dialog's title. */
object InfoDialogSingletons {
    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.info_dialog_title)) }
}

/** The item dialog's icon and title. */
object ItemDialogSingletons {
    @JvmField
    val icon: @Composable () -> Unit = { Icon(painterResource(R.drawable.round_sync_problem_24), null, tint = MaterialTheme.colorScheme.primary) }

    @JvmField
    val title: @Composable () -> Unit = {
        Text(
            stringResource(R.string.sync_already_paired_title), Modifier.fillMaxWidth(), textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/** The link dialog's icon and title. */
object LinkDialogSingletons {
    @JvmField
    val icon: @Composable () -> Unit = { Icon(painterResource(R.drawable.round_link_off_24), null, tint = MaterialTheme.colorScheme.error) }

    @JvmField
    val title: @Composable () -> Unit = { Text(stringResource(R.string.link_dialog_title)) }
}
