package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * What the app root ([UiHelpers.AppContent]) works from: the settings store, the app's UI state,
 * collected while the app is started, and what runs once when the root first shows this state.
 */
class AppState(
    @JvmField val settings: AppSettings,
    @JvmField val uiState: StateFlow<Any?>,
    private val launch: suspend () -> Unit = {},
) {
    suspend fun onLaunch() = launch()
}
