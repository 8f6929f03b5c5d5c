package off.kys.backtalk.presentation.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import off.kys.backtalk.R
import org.koin.android.ext.android.get
import unnamed.AppSettings
import unnamed.AppState
import unnamed.ResumableTask
import unnamed.UiHelpers

/**
 * The app's activity. With the lock setting on it starts locked and asks for the biometric prompt
 * (ResumableTask mode 2, with the device credential as fallback) whenever it resumes locked; only
 * the prompt's success unlocks.
 */
class MainActivity : FragmentActivity() {
    /** Whether the app is unlocked; the app root shows its content only while this is true. */
    val isAuthenticated = mutableStateOf(false)

    /** Set while the prompt is asked for, so it is asked once at a time. */
    var authStarted = false

    private val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            isAuthenticated.value = true
        }

        // An error (cancelled, locked out, no hardware) leaves the app locked until the prompt is
        // asked again; a rejected attempt keeps the prompt open.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            authStarted = false
        }
    }

    val biometricPrompt = lazy { BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback) }

    val promptInfo = lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_unlock))
            .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = get<AppSettings>()
        follow(settings.secureScreen, WindowManager.LayoutParams.FLAG_SECURE)
        follow(settings.keepScreenOn, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (settings.lockEnabled.value) {
            // BiometricPrompt registers with the activity while it is being created.
            biometricPrompt.value
        } else {
            isAuthenticated.value = true
        }
        val appState = AppState(settings, MutableStateFlow(null))
        setContent { UiHelpers.AppContent(appState, isAuthenticated.value, currentComposer, 0) }
    }

    override fun onResume() {
        super.onResume()
        if (!isAuthenticated.value) lifecycleScope.launch(block = ResumableTask(2, this))
    }

    /** Keeps [flag] on the window while [setting] is on, as it changes. */
    private fun follow(setting: State<Boolean>, flag: Int) = lifecycleScope.launch {
        snapshotFlow { setting.value }.collect { if (it) window.addFlags(flag) else window.clearFlags(flag) }
    }
}
