package unnamed

import off.kys.github_app_updater_lib.model.github.GitHubRelease

/** State of the update check, read by the update banner. */
sealed interface y52

/** The check is running. */
class v52 private constructor() : y52 {
    companion object {
        @JvmField val a = v52()
    }
}

/** The check failed with [message]. */
data class w52(@JvmField val message: String) : y52

/** A release newer than the running version is available. */
data class x52(@JvmField val a: GitHubRelease) : y52
