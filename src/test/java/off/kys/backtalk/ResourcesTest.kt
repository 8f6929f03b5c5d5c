/*
 * Checks two things under Robolectric: that Moshi, with its Kotlin reflection adapter, reads a
 * GitHub release whose snake_case keys land in tagName and the first asset's browserDownloadUrl,
 * and that a formatted string resource fills in its two number arguments.
 */
package off.kys.backtalk

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import off.kys.github_app_updater_lib.model.github.GitHubRelease
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun releaseParsesAndAppStringsResolve() {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val release = moshi.adapter(GitHubRelease::class.java).fromJson(
            """{"tag_name":"v0.2.0","body":null,"assets":[{"name":"app.apk","browser_download_url":"http://localhost/app.apk"}]}"""
        )!!
        assertEquals("v0.2.0", release.tagName)
        assertEquals("http://localhost/app.apk", release.assets.first().browserDownloadUrl)
        val context: Context = RuntimeEnvironment.getApplication()
        // The arguments fill the format in order, so (1, 5) must read as 1 of 5.
        assertEquals("1 of 5", context.getString(R.string.search_results_count, 1, 5))
    }
}
