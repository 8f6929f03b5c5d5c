/*
 * Robolectric tests for the app's composable helpers: the chat top bar, message text with search
 * highlights and a link dialog, swipe actions, the info and item dialogs, the app content's theme
 * switching, modifier-node traversal and a few library helpers. Each test composes into a real
 * activity and drives it by invoking semantics actions, dispatching touch events or changing
 * state, stepping the main looper with idle after each action. Results come from the semantics of
 * every window and from callbacks that append to calls. Only the tests that need Koin start it,
 * and tearDown stops it after every test so the next one can start its own.
 */
package unnamed

import off.kys.backtalk.data.local.database.MessagesDatabase

import android.content.Intent
import android.os.Looper
import android.database.SQLException
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import org.junit.Assert.assertThrows
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Callbacks append labels here in the order they fire, and tests compare the whole list to
     * check both which callbacks ran and in what order.
     */
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper's tasks, a bounded number: an open menu polls its position every frame. */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // The step is skipped when nothing is queued. runOneTask moves the clock forward to a
        // delayed task, so frame callbacks posted for later still run within the bound.
        repeat(400) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
    }

    private fun show(content: @Composable () -> Unit) {
        // Every test renders with the same fixed light theme without dynamic color.
        activity.setContent { AppTheme(darkTheme = false, dynamicColor = false, content = content) }
        idle()
    }

    /**
     * The same depth-first search as in the other Android test, but here it starts from each
     * window's root view rather than only the activity's.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** Semantics nodes of every window: the activity's, and any menu or dialog above it. */
    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.mapNotNull { root(windows.getRootView(it)) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    private fun click(label: String) {
        // The node that carries the label is often a child of the clickable one, for example text
        // inside a button. So the code walks up the parents to the nearest node with OnClick,
        // invokes that action, then idles so the result is composed.
        val node = nodes().first {
            label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) ||
                label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    @Test
    fun chatTopBarShowsEachModeAndCallsBack() {
        var selected by mutableStateOf(0)
        var searching by mutableStateOf(false)
        var query by mutableStateOf("")
        show {
            // The callbacks record into calls. The search callback also updates searching, so the
            // bar switches between its normal and search layouts, and the text callback feeds
            // query back in.
            UiHelpers.ChatTopBar(
                null, selected, searching, query, 3, 0, { calls += "clear" }, { calls += "delete" }, { calls += "copy" },
                { calls += "threads" }, { calls += "statistics" }, { calls += "settings" }, { active: Boolean -> calls += "search $active"; searching = active },
                { typed: String -> query = typed }, { step: Int -> calls += "step $step" }, currentComposer, 0,
            )
        }
        // With nothing selected, the title shows.
        assertTrue("Chat" in texts())
        click("More")
        assertTrue(texts().containsAll(listOf("Threads", "Statistics", "Settings")))
        // Choosing a menu item must both report it and close the menu.
        click("Settings")
        assertTrue("Settings" !in texts())

        click("Search")
        // No result counter appears until a query is typed.
        assertTrue("1 of 3" !in texts())
        // Typing goes through the first node that has SetText, the search field.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("plan"))
        idle()
        assertTrue("1 of 3" in texts())
        // Next result reports a step of 1, and Close leaves search mode.
        click("Next result")
        click("Close")

        // With two items selected, the bar shows the count and the selection actions.
        selected = 2
        idle()
        assertTrue("2" in texts())
        click("Delete")
        click("Copy")
        click("Close")
        // Opening the menu adds nothing here, and the final Close in selection mode reports clear.
        assertEquals(listOf("settings", "search true", "step 1", "search false", "delete", "copy", "clear"), calls)
    }

    @Test
    fun messageTextHighlightsSearchWordsAndOpensALinkOnlyAfterTheDialog() {
        show {
            UiHelpers.MessageText(
                "See https://example.com now", null, true, 0L, 0L, MaterialTheme.typography.bodyLarge, null, 0, 0L, "see  NOW",
                null, currentComposer, 0, 0x1d2,
            )
        }
        val text = nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull() }
        assertEquals("See https://example.com now", text.text)
        val highlights = text.spanStyles.filter { it.item.background != Color.Unspecified }
        // Search words match without regard to case, and the double space adds no extra span. So
        // only See at 0 until 3 and now at 24 until 27 are marked: the link takes 4 until 23, and
        // a space follows it.
        assertEquals(listOf(0 until 3, 24 until 27), highlights.map { it.start until it.end })

        // The first clickable node is the message text; clicking it must open a confirmation
        // dialog, not the link.
        nodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(texts().containsAll(listOf("Open this link?", "https://example.com")))
        // No activity starts while the dialog is up.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        click("Open")
        // Confirming fires an ACTION_VIEW intent whose data is the link, and it closes the dialog.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com", opened.dataString)
        assertTrue("Open this link?" !in texts())
    }

    @Test
    fun swipeRightEditsAndSwipeLeftReplies() {
        // Koin gets an AppSettings and a ChatViewModel over a database created for the activity,
        // and it is started before the box is composed.
        startKoin { modules(module { single { AppSettings(activity) }; single { ChatViewModel(MessageRepository(MessagesDatabase.create(activity))) } }) }
        // A full-width row 48 dp tall, so there is something to drag.
        val row: @Composable () -> Unit = { Box(Modifier.fillMaxWidth().height(48.dp)) { Text("message") } }
        show { UiHelpers.SwipeToActionBox({ calls += "reply" }, { calls += "edit" }, composableLambdaInstance(1, true, row), currentComposer, 0) }
        val view = activity.window.decorView
        // Presses at the horizontal center of the window and the vertical center of the message
        // row. It then moves in ten equal steps 16 ms apart, idling after each so the drag is
        // handled frame by frame, and lifts at the full distance. by is in pixels and is negative
        // for a left swipe.
        fun swipe(by: Float) {
            val start = SystemClock.uptimeMillis()
            val x = view.width / 2f
            val y = nodes().first { "message" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }
                .boundsInWindow.center.y
            view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
            for (step in 1..10) {
                view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x + by * step / 10, y, 0))
                idle()
            }
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200L, MotionEvent.ACTION_UP, x + by, y, 0))
            idle()
        }
        val density = activity.resources.displayMetrics.density
        // 150 dp to the right reports edit and the same distance to the left reports reply. A 30
        // dp swipe leaves calls unchanged.
        swipe(150 * density)
        assertEquals(listOf("edit"), calls)
        swipe(-150 * density)
        assertEquals(listOf("edit", "reply"), calls)
        swipe(30 * density)
        assertEquals(listOf("edit", "reply"), calls)
    }

    @Test
    fun dialogsShowTheirTextAndHandBackTheItem() {
        val item = DialogItem("Pixel 7")
        // showInfo picks which dialog shows. The info dialog's dismiss clears it, so clicking its
        // OK swaps in the item dialog within the same composition.
        var showInfo by mutableStateOf(true)
        show {
            if (showInfo) {
                UiHelpers.InfoDialog("Backup saved", { calls += "info dismissed"; showInfo = false }, currentComposer, 0)
            } else {
                UiHelpers.ItemDialog(item, { confirmed: DialogItem -> calls += "confirmed ${confirmed.text}" }, { calls += "item dismissed" },
                    currentComposer, 0)
            }
        }
        assertTrue(texts().containsAll(listOf("Information", "Backup saved")))
        click("OK")
        assertTrue(texts().containsAll(listOf("Already paired", "Pixel 7")))
        // The item dialog's confirm and dismiss callbacks leave the state unchanged, so the dialog
        // is still up for Cancel after OK.
        click("OK")
        click("Cancel")
        assertEquals(listOf("info dismissed", "confirmed Pixel 7", "item dismissed"), calls)
    }

    @Test
    fun appContentFollowsTheThemeSettingAndRunsItsLaunchOnce() {
        val settings = AppSettings(activity)
        // The start screen shows the permissions route on first launch.
        startKoin { modules(module { single { settings }; viewModel { PermissionsViewModel(activity) } }) }
        settings.dynamicColor.value = false
        settings.themeMode.value = ThemeMode.DARK
        // The launch callback records launched, and after a theme change and recomposition it must
        // still appear only once.
        val state = AppState(settings, MutableStateFlow<Any?>(null)) { calls += "launched" }
        activity.setContent { UiHelpers.AppContent(state, true, currentComposer, 0) }
        idle()
        // Looks for a node whose modifiers include a background of the given color with a
        // rectangle shape. This relies on background modifiers comparing equal when their color
        // and shape match.
        fun surfaceIs(color: Color) = nodes().any { node ->
            node.layoutInfo.getModifierInfo().any { it.modifier == Modifier.background(color, RectangleShape) }
        }
        assertTrue(surfaceIs(darkColorScheme().surface))
        // Changing the setting at runtime must recompose with the light scheme.
        settings.themeMode.value = ThemeMode.LIGHT
        idle()
        assertTrue(surfaceIs(lightColorScheme().surface))
        assertEquals(listOf("launched"), calls)
    }

    /**
     * A test node that puts itself into seen under its name when attached, so the test can reach
     * the live node instances. All markers share the traverse key marker.
     */
    private class Marker(val name: String, val seen: MutableMap<String, Marker>) : Modifier.Node(), TraversableNode {
        override val traverseKey = "marker"
        override fun onAttach() { seen[name] = this }
    }

    /**
     * Data class equality makes elements with the same name and map compare equal, so update has
     * nothing to apply.
     */
    private data class MarkerElement(val name: String, val seen: MutableMap<String, Marker>) : ModifierNodeElement<Marker>() {
        override fun create() = Marker(name, seen)
        override fun update(node: Marker) {}
    }

    @Test
    fun nodeTraversalWalksAncestorsAndSubtreesByKey() {
        val seen = mutableMapOf<String, Marker>()
        show {
            Box(MarkerElement("outer", seen)) {
                Box(MarkerElement("middle", seen)) { Box(MarkerElement("inner", seen)) }
                Box(MarkerElement("sibling", seen))
            }
        }
        val names = mutableListOf<String>()
        // Walks upward from inner: it visits only ancestors with the key, nearest first, and not
        // the start node itself. The lambda returns true to keep going.
        UiHelpers.visitAncestorsByKey(seen.getValue("inner"), "marker") { node: Marker -> names += node.name; true }
        assertEquals(listOf("middle", "outer"), names)
        names.clear()
        // Walking down from outer leaves out outer itself. Skipping middle's subtree leaves out
        // inner, while traversal still goes on to sibling.
        UiHelpers.visitSubtreeByKey(seen.getValue("outer"), "marker") { node: Marker ->
            names += node.name
            if (node.name == "middle") TraverseDescendantsAction.SkipSubtreeAndContinueTraversal else TraverseDescendantsAction.ContinueTraversal
        }
        assertEquals(listOf("middle", "sibling"), names)
    }

    @Test
    fun libraryHelpersKeepTheirRules() {
        // 8, which is 1 shl 3, maps to index 3, while 3 is rejected with IllegalArgumentException.
        assertEquals(3, UiHelpers.insetsTypeIndex(8))
        assertThrows(IllegalArgumentException::class.java) { UiHelpers.insetsTypeIndex(3) }
        var computed = 0
        // If the initializer ran again, ++computed would make the second read 2, so two reads of 1
        // show that the value is stored after the first run.
        val lazy = UiHelpers.createLazy(LazyThreadSafetyMode.PUBLICATION) { ++computed }
        assertEquals(1, lazy.value)
        assertEquals(1, lazy.value)
        // A minimum of 3 lines above a maximum of 2 is rejected.
        assertThrows(IllegalArgumentException::class.java) { UiHelpers.validateMinMaxLines(3, 2) }
        // The helper throws android.database.SQLException, with the code and the message joined as
        // shown.
        val error = assertThrows(SQLException::class.java) { UiHelpers.throwSQLiteException("busy", 5) }
        assertEquals("Error code: 5, message: busy", error.message)
    }
}

