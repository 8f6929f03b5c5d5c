package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * The app's body inside its theme, as [UiHelpers.AppContent] composes it: [locked] starts from the
 * app lock setting and [uiState] holds the collected app state. The app start puts its screens
 * here; until then it is a plain surface.
 */
class AppContentBody(
    private val appState: AppState,
    private val enabled: Boolean,
    private val locked: MutableState<Boolean>,
    private val uiState: State<Any?>,
) : ComposableBlock() {
    @Composable
    override fun Content() {
        Surface(Modifier.fillMaxSize()) {}
    }
}
