/*
 * Shows single ScreenLambda pieces inside MaterialTheme in a Robolectric activity, then finds and
 * clicks nodes through the merged semantics tree. Callbacks built by action append their names to
 * calls, so each test ends by comparing the order of those names. The pieces covered are a reply
 * or edit banner, a menu, a device card, a screen body over a navigator and a dialog.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import off.kys.backtalk.data.local.entity.MessageEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenLambdaTest {
    /**
     * Built per test instance, so each test gets a fresh activity and an empty call list.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun show(content: @Composable () -> Unit) {
        activity.setContent { MaterialTheme { content() } }
        // Two seconds of looper time let animations and composition settle before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Searches depth-first from the window's decor view for the first Compose root. A dialog's
     * decor view has to be passed in explicitly.
     */
    private fun root(view: View = activity.window.decorView): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes() = root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * A node's label is its text runs and content descriptions joined by spaces, so icon buttons
     * can be matched by their description.
     */
    private fun SemanticsNode.label() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    private fun texts() = nodes().map { it.label() }.filter { it.isNotEmpty() }

    private fun shown() = texts().joinToString(" ")

    /**
     * Throws unless exactly one node's label contains the text, which keeps every click
     * unambiguous.
     */
    private fun node(label: String) = nodes().single { it.label().contains(label) }

    private fun click(label: String) {
        node(label).config[SemanticsActions.OnClick].action!!.invoke()
        // Idling after each click runs the recomposition that the callback caused.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun action(name: String): () -> Unit = { calls += name }

    @Test
    fun bannerShowsReplyOrEditAndCancels() {
        val original = MessageEntity(MessageId(1), "see you at noon", 10)
        val editing = mutableStateOf<MessageEntity?>(null)
        show {
            // While editing is null the banner shows the reply target; once editing holds a
            // message, it shows that message instead.
            val banner = ScreenLambda(editing.value, action("cancel edit"), action("cancel reply"), original, 4)
            AnimatedVisibility(true) { banner.invoke(this, currentComposer, 0) }
        }
        assertTrue(texts().containsAll(listOf("Replying to", "see you at noon")))
        click("Close")
        // Switching to edit mode with new text must replace the banner's contents and route Close
        // to the edit callback.
        editing.value = original.copy(text = "see you at one")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts().containsAll(listOf("Edit", "see you at one")))
        click("Close")
        assertEquals(listOf("cancel reply", "cancel edit"), calls)
    }

    @Test
    fun menuEntriesCloseTheMenuAndOpenTheirScreen() {
        val expanded = mutableStateOf(true)
        show {
            // The menu starts expanded, so its entries are composed and clickable.
            val menu = ScreenLambda(action("threads"), action("statistics"), action("settings"), expanded, 5)
            Column { menu.invoke(this, currentComposer, 0) }
        }
        assertTrue(listOf("Threads", "Statistics", "Settings").all { it in shown() })
        click("Statistics")
        // Choosing an entry collapses the menu through the shared state, as well as calling the
        // entry's action.
        assertFalse(expanded.value)
        click("Settings")
        assertEquals(listOf("statistics", "settings"), calls)
    }

    @Test
    fun deviceCardActsOnlyWhileTheDeviceIsOnline() {
        val device = mutableStateOf(SyncDevice("id-1", "Pixel", "192.168.1.20", 8765, 0, isOnline = true))
        show {
            val card = ScreenLambda(device.value, action("forget"), action("pull"), action("sync"), 6)
            Column { card.invoke(this, currentComposer, 0) }
        }
        assertTrue(listOf("Pixel", "192.168.1.20", "Online", "Pull", "Sync").all { it in shown() })
        // The only clickable node without a label is the icon that forgets the device, which is
        // why forget comes first in calls.
        nodes().single { SemanticsActions.OnClick in it.config && it.label().isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        click("Pull")
        click("Sync")
        assertEquals(listOf("forget", "pull", "sync"), calls)
        // Going offline must leave Pull and Sync on screen but disabled.
        device.value = device.value.copy(isOnline = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Offline" in shown())
        assertTrue(node("Pull").config.contains(SemanticsProperties.Disabled))
        assertTrue(node("Sync").config.contains(SemanticsProperties.Disabled))
    }

    private class Page(override val key: String) : Screen {
        @Composable override fun Content() {}
    }

    @Test
    fun screenBodyListsTheLinesAndActsOnThem() {
        val model = ScreenModel(ContentModel(listOf("alpha", "beta")))
        lateinit var navigation: Navigator
        show {
            // The navigator starts two screens deep, so a pop shows up as a drop in its size.
            Navigator(listOf(Page("list"), Page("lines"))) { navigator ->
                navigation = navigator
                ScreenLambda(ScreenState(model.content), activity, model, navigator, 1).invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }
        assertTrue(texts().containsAll(listOf("alpha", "beta")))
        // Index 1 is the second Delete button, the one for beta, which leaves only alpha.
        nodes().filter { it.label() == "Delete" }[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("alpha"), model.content.lines.toList())
        // Copy and Share are clicked after the delete because node needs exactly one match, and
        // that holds once only one line is left.
        click("Copy")
        assertEquals("alpha", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        click("Share")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Clicking the line records it as picked with the dialog shown, and pops the navigator
        // back to one screen.
        click("alpha")
        assertEquals(ScreenUiState(true, "alpha"), model.uiState.value)
        assertEquals(1, navigation.size)
    }

    @Test
    fun dialogShowsThePickedLineAndDismisses() {
        val model = ScreenModel(ContentModel(emptyList()))
        // The line is picked before composing, so the dialog shows on the first frame.
        model.select("alpha")
        lateinit var navigation: Navigator
        show {
            Navigator(listOf(Page("list"), Page("dialog"))) { navigator ->
                navigation = navigator
                ScreenLambda(model, model.uiState, navigator, activity, 2).invoke(PaddingValues(0.dp), currentComposer, 0)
            }
        }
        // The dialog lives in its own window, so its semantics tree is reached through the latest
        // dialog's decor view rather than the activity's.
        val dialogRoot = { root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        assertTrue(dialogRoot().any { it.label() == "alpha" })
        dialogRoot().single { it.label() == "OK" }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // OK pops the navigator. The back press after it dismisses the dialog and clears
        // dialogVisible.
        assertEquals(1, navigation.size)
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.uiState.value.dialogVisible)
    }
}
