/*
 * Drives the whole app under Robolectric and checks both what the screen shows and what lands in
 * storage and settings. The helpers find Compose semantics nodes across every window and act on
 * them through their semantics actions or real touch events. After each action they pump the main
 * looper so that state changes, recomposition and database callbacks settle before the next read.
 * The single test runs as one ordered story: later steps rely on the messages, edits and
 * permissions left by earlier ones, so reordering the steps changes the expected lists.
 */
package off.kys.backtalk

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.presentation.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppSettings
import unnamed.DevicePairingManager
import unnamed.ThemeMode

/**
 * Starts the app as its host does (the application, then MainActivity) and uses it: the
 * permissions route on first launch, then the chat: send, search, edit, reply, delete, record, and the menu to settings, its theme, its licences and its sync. The app's start command runs this test; it
 * writes a screenshot of the chat to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackTalkApplication::class, qualifiers = "w400dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Each test's application starts Koin again, and Koin refuses a second start while a global
     * context still exists.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs at most 400 queued tasks, one at a time, and skips a round when nothing is scheduled.
     * The cap stops endlessly rescheduled animation frames from looping forever.
     */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(400) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
    }

    /** Lets background work (the database, the sync server) land, for up to two seconds. */
    private fun awaitUntil(done: () -> Boolean) = repeat(100) { if (!done()) { Thread.sleep(20); idle() } }

    /**
     * Does a depth-first search for the first view that implements RootForTest, which is the
     * Compose root inside each window.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Every window root is searched, so popups and dialogs count too. measureAndLayoutForTest
     * first applies pending changes so that the semantics tree is current.
     */
    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.mapNotNull { root(windows.getRootView(it)) }.flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    /**
     * A label must match a whole Text entry or content description exactly, not a substring. The
     * call throws when no node matches.
     */
    private fun node(label: String) = nodes().first {
        label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) ||
            label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun click(label: String) {
        // Walks from the matched node up through its parents to the first clickable one, because
        // the label usually sits on a child of the clickable container.
        generateSequence(node(label)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    private fun longClick(label: String) {
        generateSequence(node(label)) { it.parent }.first { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!()
        idle()
    }

    /** Drags the row showing [label] sideways by [by] pixels, as a finger does. */
    private fun swipe(view: View, label: String, by: Float) {
        val start = SystemClock.uptimeMillis()
        // x is the middle of the window and y the middle of the row, so the gesture starts inside
        // the row whatever the width of its text.
        val (x, y) = view.width / 2f to node(label).boundsInWindow.center.y
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        // The drag is ten moves of a tenth of the distance each, 16 ms apart. For by = 300 the
        // pointer steps 30, 60 and on up to 300 pixels, and the up event at 200 ms ends at the
        // full distance.
        for (step in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x + by * step / 10, y, 0))
            idle()
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200L, MotionEvent.ACTION_UP, x + by, y, 0))
        idle()
    }

    /** Types into the focused text field, or into the first one when none has focus. */
    private fun type(text: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        // SetText replaces the field's whole content, so any earlier text in the field is not
        // kept.
        val field = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.first()
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    @Test
    fun startsOnPermissionsThenSendsSearchesAndOpensSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue("Permissions" in texts())
        click("Continue")
        assertTrue("Chat" in texts())

        type("hello")
        click("Send")
        type("world")
        click("Send")
        val database = GlobalContext.get().get<MessagesDatabase>()
        // Waits on the DAO's flow until both rows exist, instead of reading only once.
        fun stored() = runBlocking { database.messageDao.getAllMessages().first { list -> list.size >= 2 } }
        assertEquals(listOf("hello", "world"), stored().map { it.text })

        click("Search")
        type("wor")
        // Only "world" contains "wor", so the counter shows one match of one.
        assertTrue("1 of 1" in texts())
        click("Close")

        val view = activity.window.decorView
        val density = activity.resources.displayMetrics.density
        // Swiping right edits a message, left replies to one.
        swipe(view, "hello", 150 * density)
        assertTrue("Edit" in texts())
        type("hello there")
        click("Send")
        awaitUntil { "hello there" in texts() }
        swipe(view, "world", -150 * density)
        assertTrue("Replying to" in texts())
        type("reply")
        click("Send")
        fun latest() = runBlocking { database.messageDao.getAllMessages().first { list -> list.any { it.replyTo != null } } }
        // The edit leaves text as "hello" and stores the new words in editedText, which is why the
        // list after the delete still reads hello.
        assertEquals(listOf("hello there", null, null), latest().map { it.editedText })
        // The reply is the third row, and it points at the second row's id.
        assertEquals(latest()[1].id, latest()[2].replyTo)
        // A long press selects; the top bar then deletes the selection.
        longClick("reply")
        click("Delete")
        assertEquals(listOf("hello", "world"), runBlocking { database.messageDao.getAllMessages().first { it.size == 2 } }.map { it.text })
        // The microphone records a voice message once its permission is given.
        click("Record voice message")
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click("Record voice message")
        click("Stop recording")
        val voice = runBlocking { database.messageDao.getAllMessages().first { it.size == 3 } }.last()
        assertTrue(voice.voicePath!!.endsWith(".m4a") && voice.voiceDuration != null)
        awaitUntil { "00:00" in texts() }

        // The chat is drawn before the menu opens, so the screenshot shows the chat itself.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        click("More")
        click("Settings")
        assertTrue("Export backup" in texts())
        click("Theme")
        click("Dark")
        assertEquals(ThemeMode.DARK, GlobalContext.get().get<AppSettings>().themeMode.value)
        click("License")
        assertTrue("Voyager: MIT License" in texts())
        click("Navigate up")
        // The sync switch, once its warning is confirmed, serves and advertises this device.
        click("Device sync")
        click("OK")
        val sync = GlobalContext.get().get<DevicePairingManager>()
        awaitUntil { sync.discovery.registrationListener != null }
        // A registration listener shows that the service was advertised, and a local port above 0
        // shows that the sync socket is bound.
        assertTrue(sync.discovery.registrationListener != null && sync.transport.socket!!.localPort > 0)
    }
}
