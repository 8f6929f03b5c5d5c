package off.kys.backtalk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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

/**
 * Starts the app as its host does (the application, then MainActivity) and uses it: the
 * permissions route on first launch, then the chat: send, search, and the menu to settings. The app's start command runs this test; it
 * writes a screenshot of the chat to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackTalkApplication::class, qualifiers = "w400dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(400) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.mapNotNull { root(windows.getRootView(it)) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    private fun node(label: String) = nodes().first {
        label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) ||
            label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun click(label: String) {
        generateSequence(node(label)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Types into the focused text field, or into the first one when none has focus. */
    private fun type(text: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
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
        fun stored() = runBlocking { database.messageDao.getAllMessages().first { list -> list.size >= 2 } }
        assertEquals(listOf("hello", "world"), stored().map { it.text })

        click("Search")
        type("wor")
        assertTrue("1 of 1" in texts())
        click("Close")

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        click("More")
        click("Settings")
        assertTrue("Export backup" in texts())
    }
}
