/*
 * Drives UpdateChecker against a MockWebServer standing in for the release API, turning its
 * callbacks into an UpdateState, and also checks isNewer and the compare-commits request path.
 * Each test queues its responses before it calls check, because the server answers queued
 * responses in order.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdateCheckerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, which stop
     * shuts down afterwards.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Builds one release JSON with the given tag. The default asset list holds a single apk whose
     * URL the first test reads back.
     */
    private fun release(tag: String, assets: String = """[{"name":"app.apk","browser_download_url":"https://dl.example/app.apk"}]""") =
        MockResponse().setBody("""{"tag_name":"$tag","body":null,"assets":$assets}""")

    /** Runs the check the way update mode 14 does and returns the state it ends in (null = none newer). */
    private fun check(): UpdateState? = runBlocking {
        // Starts as UpdateChecking, so a check that calls neither callback fails the cast or the
        // null assertion instead of passing quietly.
        var state: UpdateState? = UpdateChecking
        // The first callback gets the newer release or null, and the second gets an error message.
        UpdateChecker("owner/app", api = createGitHubApi(server.url("/").toString()))
            .check({ state = it?.let(::UpdateAvailable) }, { state = UpdateFailed(it) })
        state
    }

    @Test
    fun newerTagIsAvailableWithFirstAssetUrl() {
        server.enqueue(release("v0.2.0"))
        val state = check() as UpdateAvailable
        assertEquals("https://dl.example/app.apk", state.release.assets.first().browserDownloadUrl)
        // The request goes to the latest-release path of the repo given as owner/app.
        assertEquals("/repos/owner/app/releases/latest", server.takeRequest().path)
    }

    @Test
    fun sameTagIsNotAvailable() {
        server.enqueue(release("v0.1.8"))
        // A tag equal to v0.1.8 gives null, meaning no newer release.
        assertNull(check())
    }

    @Test
    fun versionsCompareAsNumbers() {
        assertTrue(isNewer("v0.1.10", "0.1.8"))
        assertTrue(isNewer("1.0", "0.1.8"))
        assertFalse(isNewer("v0.1.7", "0.1.8"))
        // A suffix such as -beta does not make an otherwise equal version newer.
        assertFalse(isNewer("v0.1.8-beta", "0.1.8"))
    }

    @Test
    fun releaseWithoutAssets() {
        // An empty assets array still counts as an available release.
        server.enqueue(release("v0.2.0", "[]"))
        assertTrue((check() as UpdateAvailable).release.assets.isEmpty())
        // Without an assets key at all Moshi rejects the release.
        server.enqueue(MockResponse().setBody("""{"tag_name":"v0.2.0"}"""))
        assertTrue((check() as UpdateFailed).message.contains("assets"))
    }

    @Test
    fun serverDownGivesErrorWithMessage() {
        val url = server.url("/").toString()
        // Shutting the server down before the call makes the connection fail, so only the error
        // callback runs.
        server.shutdown()
        var error: String? = null
        runBlocking { UpdateChecker("owner/app", api = createGitHubApi(url)).check({}, { error = it }) }
        assertTrue(error!!.startsWith("Failed to connect"))
    }

    @Test
    fun compareCommitsAsksForTheRange() {
        server.enqueue(MockResponse().setBody("""{"ahead_by":2}"""))
        val body = runBlocking { createGitHubApi(server.url("/").toString()).compareCommits("owner/app", "v0.1.8", "main", 1) }
        assertEquals("""{"ahead_by":2}""", body.string())
        // The last argument becomes per_page, and base and head are joined by three dots.
        assertEquals("/repos/owner/app/compare/v0.1.8...main?per_page=1", server.takeRequest().path)
    }
}
