/*
 * Checks that MainActivity's biometric lock and its screen flags follow the settings in
 * AppSettings' preferences. Each test writes the preferences before or while the activity runs and
 * advances the main looper by 200 ms. It then reads the result from Robolectric's biometric prompt
 * shadow, the activity's isAuthenticated state or its window flags.
 */
package off.kys.backtalk

import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import java.time.Duration
import off.kys.backtalk.presentation.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import unnamed.AppSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = BackTalkApplication::class)
class MainActivityTest {
    @After
    fun tearDown() {
        // The prompt shadow keeps its current prompt in static state, so it is cleared between
        // tests.
        ShadowBiometricPrompt.reset()
        stopKoin()
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** Starts the activity with the lock setting [locked] and lets mode 2's delay pass. */
    private fun start(locked: Boolean): MainActivity {
        // commit writes synchronously before the activity is built, so the activity's start reads
        // the chosen lock setting.
        GlobalContext.get().get<AppSettings>().prefs.edit().putBoolean("lock_enabled", locked).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun lockAsksForThePromptAndOnlyItsSuccessUnlocks() {
        val activity = start(locked = true)
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertFalse(activity.isAuthenticated.value)

        // A single failed attempt must not unlock the activity.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        idle()
        assertFalse(activity.isAuthenticated.value)

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(activity.isAuthenticated.value)
    }

    @Test
    fun cancelledPromptStaysLockedAndIsAskedAgainOnResume() {
        val activity = start(locked = true)
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        idle()
        assertFalse(activity.isAuthenticated.value)
        // Clearing the shadow first means that the prompt found after resume is a new one, asked
        // for by the resume itself.
        ShadowBiometricPrompt.reset()
        controller.pause().resume()
        idle()
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    @Test
    fun screenFlagsFollowTheirSettingsWhileRunning() {
        val activity = start(locked = false)
        val prefs = GlobalContext.get().get<AppSettings>().prefs
        // Masks out every other window flag so that only the two settings' bits are compared.
        fun flags() = activity.window.attributes.flags and (FLAG_SECURE or FLAG_KEEP_SCREEN_ON)
        // Example: secure true with keepOn false expects FLAG_SECURE alone. The last pair expects
        // 0, which proves both flags are cleared again while the activity keeps running.
        for ((secure, keepOn) in listOf(true to false, false to true, false to false)) {
            prefs.edit().putBoolean("secure_screen", secure).putBoolean("keep_screen_on", keepOn).commit()
            idle()
            assertEquals((if (secure) FLAG_SECURE else 0) or (if (keepOn) FLAG_KEEP_SCREEN_ON else 0), flags())
        }
    }

    @Test
    fun withoutTheLockNoPromptIsAsked() {
        val activity = start(locked = false)
        // With the lock off, no prompt is shown and the activity counts as authenticated at once.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertTrue(activity.isAuthenticated.value)
    }
}
