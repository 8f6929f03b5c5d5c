/*
 * UI tests for ComposeUtils screens and dialogs on Robolectric, driven through semantics rather
 * than views. Each test sets content on a fresh activity and idles the main looper. It then finds
 * nodes by text or content description across the activity and every shown dialog, and runs their
 * click actions directly. Koin is started inside a test when a screen resolves a player or view
 * model, and stopped after every test.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.spring
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ComposeUtilsTest {
    /**
     * A new activity for each test, since JUnit creates a fresh instance per test.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun stop() = stopKoin()

    /**
     * Advances the main looper clock so that animations, delays and recomposition run, 500 ms by
     * default.
     */
    private fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Depth-first search for the first view that is a Compose root.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** Semantics nodes of the activity and of every shown dialog. */
    private fun nodes(): List<SemanticsNode> = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
        .mapNotNull { root(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A node's labels are its text pieces followed by its content descriptions, and either may be
     * absent.
     */
    private fun labels(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun shows(text: String) = nodes().any { text in labels(it) }

    private fun click(text: String) {
        // Takes the last clickable match, so a dialog's button wins over the same label on the
        // activity behind it.
        nodes().last { text in labels(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    @Test
    fun formatToolbarButtonsPassTheirMarkers() {
        val markers = mutableListOf<String>()
        activity.setContent { ComposeUtils.FormatToolbar(0, { prefix, suffix -> markers += prefix + "|" + suffix }, currentComposer, Modifier) }
        idle()
        // Each button reports its prefix and suffix once, in button order.
        listOf("B", "I", "U", "S", "M").forEach { click(it) }
        assertEquals(listOf("**|**", "*|*", "__|__", "~~|~~", "`|`"), markers)
    }

    @Test
    fun voicePlayerProgressMovesWhilePlaying() {
        val path = "/voice/1.m4a"
        // Registers a 4000 ms media file with no preparation delay for the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(4000, 0))
        startKoin { modules(module { single { AudioPlayer() } }) }
        // The displayed length comes from the 125,000 ms passed in, which is 2 min 5 s, not from
        // the 4000 ms media.
        activity.setContent { ComposeUtils.VoiceMessagePlayer(path, 125_000L, List(30) { 0.5f }, 0xFF000000L shl 32, currentComposer, 0) }
        idle()
        assertTrue(shows("02:05"))
        click("Play")
        idle(1000)
        val player = getKoin().get<AudioPlayer>()
        // One second into a 4000 ms clip is about 0.25.
        assertTrue(player.progress.value in 0.1f..0.5f)
        click("Pause")
        assertTrue(shows("Play") && !player.isPlaying.value)
        click("Play")
        // Four seconds outlasts the clip, so playback ends, progress resets to 0 and the button
        // returns to Play.
        idle(4000)
        assertTrue(shows("Play") && !player.isPlaying.value && player.progress.value == 0f)
        click("Play")
        assertTrue(shows("Pause") && player.isPlaying.value)
    }

    @Test
    fun dateThenTimeDialogsYieldTheChosenTime() {
        // Epoch millis of UTC midnight, which is the form in which the date picker holds a
        // selected day.
        val day = LocalDate.of(2030, 1, 15).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val first = mutableStateOf(true)
        val second = mutableStateOf(false)
        var chosen = 0L
        activity.setContent {
            ComposeUtils.ConversationDialogs(first, second, rememberDatePickerState(day), rememberTimePickerState(9, 30), { chosen = it },
                currentComposer, 0)
        }
        idle()
        // The first OK closes the date dialog and opens the time dialog.
        click("OK")
        assertTrue(!first.value && second.value)
        click("OK")
        // The result combines the picked day with 9:30 in the system's default zone.
        assertEquals(LocalDateTime.of(2030, 1, 15, 9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), chosen)
    }

    @Test
    fun confirmAndChoiceDialogsCallBack() {
        var confirmed = false
        var chosen: ExportInterval? = null
        activity.setContent {
            ComposeUtils.ConfirmDialog({}, { confirmed = true }, currentComposer, 0)
            ComposeUtils.ChoiceDialog(ExportInterval.DAILY, {}, { chosen = it }, currentComposer, 0)
        }
        idle()
        assertTrue(shows("Allow notifications and exact alarms so that scheduled messages can remind you."))
        click("Weekly")
        // Both dialogs have an OK button and click() hits only the last one, so every OK is run
        // here.
        nodes().filter { "OK" in labels(it) }.forEach { it.config[SemanticsActions.OnClick].action!!() }
        assertTrue(confirmed)
        assertEquals(ExportInterval.WEEKLY, chosen)
    }

    @Test
    fun permissionsRouteShowsAndRefreshesTheStates() {
        val app: Application = activity.application
        startKoin { androidContext(app); modules(module { viewModel { PermissionsViewModel(get()) } }) }
        var continued = false
        activity.setContent { ComposeUtils.PermissionsRoute({ continued = true }, currentComposer, 0) }
        idle()
        // Two permissions are listed, and neither starts out granted.
        assertEquals(2, nodes().count { "Not granted" in labels(it) })
        // Granting only notifications and then refreshing leaves exactly one row marked Granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        click("Refresh")
        assertEquals(1, nodes().count { "Granted" in labels(it) })
        click("Continue")
        assertTrue(continued)
    }

    /**
     * A minimal screen that only shows its label as text.
     */
    private class TextScreen(val label: String) : Screen {
        @Composable
        override fun Content() = BasicText(label)
    }

    @Test
    fun slideTransitionShowsThePushedScreen() {
        lateinit var navigator: Navigator
        activity.setContent {
            Navigator(TextScreen("first")) {
                navigator = it
                ComposeUtils.DefaultSlideScreenContent(it, Modifier, SlideOrientation.Horizontal, spring(), ComposeUtilsParts.screenContent, currentComposer, 0)
            }
        }
        idle()
        assertTrue(shows("first"))
        navigator.push(TextScreen("second"))
        // Once the transition settles, the outgoing screen leaves composition entirely.
        idle(2000)
        assertTrue(shows("second") && !shows("first"))
    }

    @Test
    fun mathHelpersKeepTheLibraryRules() {
        // A scale by 2 and a translation by (3, 4) invert to a scale by 0.5 and (-1.5, -2).
        val matrix = floatArrayOf(2f, 0f, 0f, 0f, 0f, 2f, 0f, 0f, 0f, 0f, 2f, 0f, 3f, 4f, 0f, 1f)
        val inverse = FloatArray(16)
        assertTrue(ComposeUtils.invertMatrix(matrix, inverse))
        assertEquals(listOf(0.5f, 0.5f, 0.5f, -1.5f, -2f), listOf(inverse[0], inverse[5], inverse[10], inverse[12], inverse[13]))
        // A singular matrix returns false and leaves the output as the previous inverse wrote it.
        assertTrue(!ComposeUtils.invertMatrix(FloatArray(16), inverse) && inverse[0] == 0.5f)
        // An overflowing difference of nanosecond marks is split into milliseconds and nanoseconds.
        assertEquals(kotlin.time.Duration.parse("PT2562047H47M16.854775808S"), ComposeUtils.timeMarkDifference(Long.MAX_VALUE, -1L))
        // A point converts to the same packed value as packing its two coordinates directly.
        assertEquals(ComposeUtils.packOffset(1.5f, -2f), ComposeUtils.pointToLong(android.graphics.PointF(1.5f, -2f)))
    }
}
