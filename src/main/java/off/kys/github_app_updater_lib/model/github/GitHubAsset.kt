/*
 * Holds one release asset's file name and download link, read by Moshi.
 */
package off.kys.github_app_updater_lib.model.github

import com.squareup.moshi.Json

data class GitHubAsset(
    val name: String,
    @Json(name = "browser_download_url") val browserDownloadUrl: String
)
