package unnamed

import off.kys.github_app_updater_lib.model.github.GitHubRelease

/** State of the update check, read by the update banner. */
sealed interface UpdateState

/** The check is running. */
data object UpdateChecking : UpdateState

/** The check failed with [message]. */
data class UpdateFailed(@JvmField val message: String) : UpdateState

/** A release newer than the running version is available. */
data class UpdateAvailable(@JvmField val release: GitHubRelease) : UpdateState
