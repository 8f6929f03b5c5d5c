package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** The update banner's state, for the screens that check for updates. */
val LocalBannerState = staticCompositionLocalOf<BannerState> { error("No banner state") }

/**
 * The app's body inside its theme, as [UiHelpers.AppContent] composes it: the navigator from the
 * start screen with the update banner while [enabled] (unlocked), the lock view otherwise
 * (ComposeContentLambda case 3). With auto update on, the release check runs once at start.
 */
class AppContentBody(
    private val appState: AppState,
    private val enabled: Boolean,
    private val locked: MutableState<Boolean>,
    private val uiState: State<Any?>,
) : ComposableBlock() {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val banner = remember { BannerState(context, mutableStateOf(null), UpdateChecker(releaseRepository())) }
        LaunchedEffect(banner) {
            if (appState.settings.autoUpdate.value) ResumableTask(14, banner)(this)
        }
        CompositionLocalProvider(LocalBannerState provides banner) {
            Surface(Modifier.fillMaxSize()) {
                @Suppress("UNCHECKED_CAST")
                (ComposeContentLambda(3, banner.updateState, banner) as (Boolean, Any, Int) -> Unit)(enabled, currentComposer, 0)
            }
        }
    }
}
