/*
 * Each class holds the exact arguments of one UiHelpers call, captured when that composable first
 * ran, and holds no mutable state. When the runtime invokes it with a Composer, it calls that
 * composable again with those arguments. The Int the runtime passes is ignored; the flags always
 * come from the captured changed value through RestartFlags.forced. Where a constructor's
 * parameter order differs from the composable's, invoke reorders the arguments.
 * ComposableRestarter serves two composables and picks one by its kind.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

// The restart scopes of UiHelpers' composables: each composes its function again with the
// arguments it was given and the caller's changed flags, forced.

/** DefaultTopBar (2). */
class TopBarRestarter(
    private val onSearchClick: () -> Unit, private val onThreadsClick: () -> Unit, private val onStatisticsClick: () -> Unit,
    private val onSettingsClick: () -> Unit, private val scrollBehavior: TopAppBarScrollBehavior?, private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is never read, here or in any class below; each invoke sends forced flags
     * built from the stored changed.
     */
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.DefaultTopBar(onSearchClick, onThreadsClick, onStatisticsClick, onSettingsClick, scrollBehavior, composer, RestartFlags.forced(changed))
}

/** LinkDialog (14) and SwipeToActionBox. */
class ComposableRestarter private constructor(
    private val kind: Int, private val first: Any?, private val second: () -> Unit, private val third: Any?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Link-dialog form: the url goes into first, onConfirm into second and onDismiss into third.
     * kind is kept so that invoke can choose, for example ComposableRestarter(url, ok, cancel, c,
     * 14) leads to LinkDialog(url, ok, cancel).
     */
    constructor(url: String, onConfirm: () -> Unit, onDismiss: () -> Unit, changed: Int, kind: Int) :
        this(kind, url, onConfirm, onDismiss, changed)

    /**
     * Swipe form: kind is fixed at 0, so invoke always takes the SwipeToActionBox branch, with
     * onReply in first, onEdit in second and the content in third.
     */
    constructor(onReply: () -> Unit, onEdit: () -> Unit, content: ComposableLambda, changed: Int) :
        this(0, onReply, onEdit, content, changed)

    /**
     * The casts hold only when kind matches the constructor used. The link-dialog constructor must
     * be given 14; any other kind sends its String url to the swipe branch, and the cast to a
     * function throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Both branches pass the same flags, so they are computed once.
        val flags = RestartFlags.forced(changed)
        if (kind == 14) {
            UiHelpers.LinkDialog(first as String, second, third as () -> Unit, composer, flags)
        } else {
            UiHelpers.SwipeToActionBox(first as () -> Unit, second, third as ComposableLambda, composer, flags)
        }
    }
}

/** AppContent (3). */
class AppContentRestarter(
    private val appState: AppState, private val enabled: Boolean, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.AppContent(appState, enabled, composer, RestartFlags.forced(changed))
}

/**
 * The constructor order (iconRes, changed, onClick, title) differs from IconListItem's order
 * (title, iconRes, onClick), which invoke restores.
 */
class IconListItemRestarter(
    private val iconRes: Int, private val changed: Int, private val onClick: () -> Unit, private val title: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.IconListItem(title, iconRes, onClick, composer, RestartFlags.forced(changed))
}

/**
 * The fifteen ChatTopBar arguments are stored and passed back in the same order.
 */
class ChatTopBarRestarter(
    private val scrollBehavior: TopAppBarScrollBehavior?, private val selectedCount: Int, private val searchActive: Boolean,
    private val query: String, private val resultCount: Int, private val currentIndex: Int, private val onClearSelection: () -> Unit,
    private val onDeleteSelected: () -> Unit, private val onCopySelected: () -> Unit,
    private val onThreadsClick: () -> Unit, private val onStatisticsClick: () -> Unit, private val onSettingsClick: () -> Unit,
    private val onSearchActiveChange: (Boolean) -> Unit, private val onQueryChange: (String) -> Unit,
    private val onStep: (Int) -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpers.ChatTopBar(
        scrollBehavior, selectedCount, searchActive, query, resultCount, currentIndex, onClearSelection, onDeleteSelected,
        onCopySelected, onThreadsClick, onStatisticsClick, onSettingsClick, onSearchActiveChange, onQueryChange, onStep,
        composer, RestartFlags.forced(changed),
    )
}

/** InfoDialog (2). */
class InfoDialogRestarter(
    private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, private val onDismiss: () -> Unit, private val message: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.InfoDialog(message, onDismiss, composer, RestartFlags.forced(changed))
}

/** ItemDialog (0). */
class ItemDialogRestarter(
    private val item: DialogItem, private val onConfirm: (DialogItem) -> Unit, private val onDismiss: () -> Unit,
    private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.ItemDialog(item, onConfirm, onDismiss, composer, RestartFlags.forced(changed))
}

/** AnimatedActionColumn (3). */
class AnimatedColumnRestarter(
    private val visible: Boolean, private val onClick: () -> Unit, private val modifier: Modifier, private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * AnimatedActionColumn takes the flags first and modifier and visible after the composer.
     * invoke maps the stored fields into those slots, so the constructor order cannot be copied
     * into the call.
     */
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.AnimatedActionColumn(RestartFlags.forced(changed), onClick, composer, modifier, visible)
}

/**
 * SearchActions also calls SearchNavigationRow; this restarter repeats that call with the stored
 * count, index and callbacks.
 */
class SearchNavigationRestarter(
    private val resultCount: Int, private val currentIndex: Int, private val onClear: () -> Unit, private val onStep: (Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiHelpers.SearchNavigationRow(resultCount, currentIndex, onClear, onStep, composer, RestartFlags.forced(changed))
}

/**
 * onClose and scrollBehavior are stored as well, so a restart rebuilds the whole search bar and
 * not only its field.
 */
class SearchTopBarRestarter(
    private val query: String, private val resultCount: Int, private val currentIndex: Int, private val onQueryChange: (String) -> Unit,
    private val onStep: (Int) -> Unit, private val onClose: () -> Unit, private val scrollBehavior: TopAppBarScrollBehavior?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpers.SearchTopBar(
        query, resultCount, currentIndex, onQueryChange, onStep, onClose, scrollBehavior, composer, RestartFlags.forced(changed),
    )
}

/**
 * The selected count is captured as a number, so a restart shows the count from the last full
 * composition.
 */
class SelectionTopBarRestarter(
    private val selectedCount: Int, private val onClose: () -> Unit, private val onDelete: () -> Unit,
    private val onCopy: () -> Unit, private val scrollBehavior: TopAppBarScrollBehavior?, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpers.SelectionTopBar(
        selectedCount, onClose, onDelete, onCopy, scrollBehavior, composer, RestartFlags.forced(changed),
    )
}

/**
 * fontSize, color and lineHeight are held as raw Long values, in the form MessageText itself takes
 * them.
 */
class MessageTextRestarter(
    private val text: String, private val modifier: Modifier?, private val confirmLinks: Boolean, private val fontSize: Long,
    private val color: Long, private val style: TextStyle, private val textDecoration: TextDecoration?, private val maxLines: Int,
    private val lineHeight: Long, private val highlight: String?, private val onLinkClick: ((String) -> Unit)?,
    private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only changed is forced; defaults goes back unchanged, so a parameter the first caller left
     * out still takes its default value.
     */
    override fun invoke(composer: Composer, force: Int) = UiHelpers.MessageText(
        text, modifier, confirmLinks, fontSize, color, style, textDecoration, maxLines, lineHeight, highlight, onLinkClick,
        composer, RestartFlags.forced(changed), defaults,
    )
}
