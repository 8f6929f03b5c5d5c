/*
 * Robolectric tests for playback progress, microphone level sampling, the update-check banner,
 * cancelling a magnifier frame loop, and a settings refresh. ResumableTask is run in modes 13 and
 * 14 with the object it wraps, and a MultiActionHandler stands in as the view model's event
 * callback. Timed work runs by idling the main looper for fixed spans, so the expected progress
 * and sample counts follow from those spans. The MicrophoneLevel shadow reports whatever level the
 * test has set.
 */
package unnamed

import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import off.kys.backtalk.data.local.database.MessagesDatabase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The microphone: Robolectric's recorder has no level, so this one reports [level]. */
@Implements(MediaRecorder::class)
class MicrophoneLevel : ShadowMediaRecorder() {
    @Implementation
    fun getMaxAmplitude(): Int = level

    companion object {
        /**
         * Shared by every shadow instance. A test sets it before idling so that the next sample
         * reads it.
         */
        var level = 0
    }
}

@RunWith(RobolectricTestRunner::class)
class ResumableTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun playingPublishesItsProgress() {
        val path = context.filesDir.path + "/voice/one.m4a"
        // Registers a 3000 ms clip at this path, so the shadow player can prepare it without a
        // real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        val player = AudioPlayer()
        player.play(path)
        // 1500 ms of a 3000 ms clip gives progress 0.5, within 0.02.
        idle(1500)
        assertEquals(0.5f, player.progress.value, 0.02f)
        // While paused, progress stays at 0.5 through another 500 ms.
        player.pause()
        idle(500)
        assertEquals(0.5f, player.progress.value, 0.02f)
        player.stop()
    }

    @Test
    @Config(shadows = [MicrophoneLevel::class])
    fun recordingSamplesTheLevelEvery100Ms() {
        val recorder = AudioRecorder(context)
        val file = recorder.start()
        // 8191 reads as 0.25 after rounding, and 65535 reads as 1.0, so levels end up in a 0 to 1
        // range with the top clamped.
        MicrophoneLevel.level = 8191
        idle(100)
        MicrophoneLevel.level = 65535
        idle(100)
        assertEquals(listOf(0.25f, 1.0f), recorder.amplitudes.value.map { Math.round(it * 100) / 100f })
        // stop returns the same file that start gave. No samples follow, so 300 ms later there are
        // still two.
        assertEquals(file, recorder.stop())
        idle(300)
        assertEquals(2, recorder.amplitudes.value.size)
    }

    @Test
    fun updateCheckFeedsTheBanner() {
        val server = MockWebServer()
        // A minimal release body: tag v0.2.0, no body text and no assets.
        server.enqueue(MockResponse().setBody("""{"tag_name":"v0.2.0","body":null,"assets":[]}"""))
        val update = mutableStateOf<UpdateState?>(null)
        val banner = BannerState(context, update, UpdateChecker("owner/app", api = createGitHubApi(server.url("/").toString())))
        // Mode 14 over the banner runs one check and stores its outcome in update.
        runBlocking { ResumableTask(14, banner).invoke(this) }
        assertEquals("v0.2.0", (update.value as UpdateAvailable).release.tagName)

        // A failed check leaves its message for the banner.
        server.shutdown()
        runBlocking { ResumableTask(14, banner).invoke(this) }
        // With the server shut down the request cannot connect, so the stored message begins with
        // "Failed to connect".
        assertTrue((update.value as UpdateFailed).message.startsWith("Failed to connect"))
    }

    @Test
    fun magnifierFrameLoopWithNothingToWaitOnStillStopsWhenCancelled() = runBlocking {
        // The factory cannot update zoom and throws if asked to create a magnifier, so the loop
        // has no magnifier to wait on.
        val node = MagnifierNode({ Offset.Zero }, {}, object : PlatformMagnifierFactory {
            override fun canUpdateZoom() = false
            override fun create(view: View, density: Density) = throw UnsupportedOperationException()
        })
        // Outside runBlocking's scope, so that a loop which never ends fails the test instead of hanging it
        val loop = CoroutineScope(Dispatchers.Default + BroadcastFrameClock()).launch { ResumableTask(13, node)(this) }
        delay(100)
        loop.cancel()
        // The join must finish within 2 s of the cancel.
        withTimeout(2_000) { loop.join() }
    }

    @Test
    fun settingsRefreshReadsTheStoredAppearance() {
        val database = MessagesDatabase.create(context)
        val settings = AppSettings(context)
        val viewModel = AutoExportScheduler(context, settings, ImportService(context, database, settings),
            BackupExporter(database, settings, BackupFileWriter(context)))
        // commit, not apply, so the values are written before the refresh reads them.
        settings.prefs.edit().putString("theme_mode", "DARK").putBoolean("dev_mode_enabled", true).commit()
        // Binds onEvent on viewModel as a one-argument function; the descriptor string names the
        // method that gets called.
        val onEvent = MultiActionHandler(1, viewModel, AutoExportScheduler::class.java, "onEvent",
            "onEvent(Lunnamed/SettingsEvent;)V", 0, 3) as (SettingsEvent) -> Unit
        // The refresh runs on the main looper. Idling it lets the new theme and dev mode reach
        // exportState, and lets refreshing return to false.
        onEvent(RunRefresh)
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.exportState.value
        assertEquals(ThemeMode.DARK, state.themeMode)
        assertTrue(state.devMode)
        assertFalse(state.refreshing)
        database.close()
    }
}
