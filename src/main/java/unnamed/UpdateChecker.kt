package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CancellationException
import off.kys.github_app_updater_lib.model.github.GitHubRelease
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Root of the release API; the system property points runs and tests at another server. */
fun releaseApiUrl(): String = System.getProperty("backtalk.releaseApiUrl", "https://api.github.com/")

/** The repository ("owner/name") whose releases are checked; the code names none, so it is a setting. */
fun releaseRepository(): String = System.getProperty("backtalk.releaseRepository", "owner/app")

/** GitHubRelease asks for a generated adapter; without one the Kotlin factory parses by reflection. */
fun createGitHubApi(baseUrl: String = releaseApiUrl()): GitHubApi = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
    .build()
    .create(GitHubApi::class.java)

/** Checks [repository]'s latest release against the running [currentVersion]. */
class UpdateChecker(
    private val repository: String,
    private val currentVersion: String = "0.1.8",
    private val api: GitHubApi = createGitHubApi(),
) {
    /**
     * Hands [onSuccess] the latest release when its tag is newer than the running version, or
     * null when it is not; a failed request goes to [onError] with its message.
     */
    suspend fun check(onSuccess: (GitHubRelease?) -> Unit, onError: (String) -> Unit) {
        val release = try {
            api.getLatestRelease(repository)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.message ?: "Unknown error")
            return
        }
        onSuccess(release.takeIf { isNewer(it.tagName, currentVersion) })
    }
}

/** Compares dotted versions part by part as numbers; a leading "v" and suffixes like "-beta" are ignored. */
fun isNewer(tag: String, current: String): Boolean {
    fun parts(version: String) = version.removePrefix("v").removePrefix("V").split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
    val tagParts = parts(tag)
    val currentParts = parts(current)
    for (i in 0 until maxOf(tagParts.size, currentParts.size)) {
        val diff = tagParts.getOrElse(i) { 0 } - currentParts.getOrElse(i) { 0 }
        if (diff != 0) return diff > 0
    }
    return false
}
