package unnamed

import off.kys.github_app_updater_lib.model.github.GitHubRelease

interface GitHubApi {
    @f51("repos/{repo}/releases/latest")
    suspend fun getLatestRelease(@gt2("repo", encoded = true) repository: String): GitHubRelease

    @f51("repos/{repo}/compare/{base}...{head}")
    suspend fun compareCommits(
        @gt2("repo", encoded = true) repository: String,
        @gt2("base") base: String,
        @gt2("head") head: String,
        @w33("per_page") perPage: Int,
    ): Any
}
