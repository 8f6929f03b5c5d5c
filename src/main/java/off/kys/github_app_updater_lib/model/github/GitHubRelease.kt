/*
 * Moshi model of one GitHub release: tag, optional notes, attached assets.
 */
package off.kys.github_app_updater_lib.model.github

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GitHubRelease(
    @Json(name = "tag_name") val tagName: String,
    val body: String?,
    val assets: List<GitHubAsset>
)
