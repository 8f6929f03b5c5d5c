/*
 * Retrofit endpoints for GitHub's REST API: the latest release of a repository, and a comparison
 * of two refs returned as a raw body for the caller to parse.
 */
package unnamed

import off.kys.github_app_updater_lib.model.github.GitHubRelease
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GitHubApi {
    /**
     * encoded = true lets an "owner/name" repository pass through with its slash unescaped.
     */
    @GET("repos/{repo}/releases/latest")
    suspend fun getLatestRelease(@Path("repo", encoded = true) repository: String): GitHubRelease

    @GET("repos/{repo}/compare/{base}...{head}")
    suspend fun compareCommits(
        @Path("repo", encoded = true) repository: String,
        @Path("base") base: String,
        @Path("head") head: String,
        @Query("per_page") perPage: Int,
    ): ResponseBody
}
