/*
 * Unit tests, with no Android runtime, for several small pieces: a packed dp-offset formatter, a
 * shake animation job, a joined hash key, lazily delegated window insets, a channel-backed source,
 * an HTTP/2 push refusal task, a call timeout and a query-string adapter. Each test builds its
 * piece directly and drives it with a fake frame clock, a buffer or a real OkHttp call object. It
 * then checks the observable result.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.PushObserver
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class SmallPiecesTest {
    @Test
    fun packedDpOffsetPrintsLikeComposeDpOffset() {
        // The float bits of 1.5 go in the high 32 bits and those of 2 in the low 32; the mask
        // keeps the low word's sign extension from spilling into the high word.
        val packed = (1.5f.toRawBits().toLong() shl 32) or (2f.toRawBits().toLong() and 0xFFFFFFFFL)
        assertEquals(DpOffset(1.5.dp, 2.dp).toString(), PackedDpOffset(packed).toString())
        assertEquals("(1.5.dp, 2.0.dp)", PackedDpOffset(packed).toString())
        // The formatter must print this packed value exactly as DpOffset.Unspecified prints.
        assertEquals(DpOffset.Unspecified.toString(), PackedDpOffset.format(9205357640488583168L))
    }

    @Test
    fun shakeSwingsBothWaysAndSettlesAtZero() = runBlocking {
        val offset = Animatable(0f)
        val seen = mutableListOf<Float>()
        val clock = object : MonotonicFrameClock {
            // Each frame advances the time by 16 ms and records the offset after the frame
            // callback, which gives one sample per frame.
            var nanos = 0L
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                nanos += 16_000_000L
                return onFrame(nanos).also { seen += offset.value }
            }
        }
        // The clock sits in the coroutine context, so the Animatable uses it instead of waiting
        // for real frames.
        withContext(clock) { ShakeAnimationJob(offset).run() }
        assertTrue(seen.max() > 10f)
        assertTrue(seen.min() < -10f)
        assertEquals(0f, offset.value)
    }

    @Test
    fun joinedKeyHashesEnumsByOrdinal() {
        // A null second part adds 0, so 2 * 31 + 0 = 62.
        assertEquals(62, JoinedKey(2, null).hashCode())
        // An enum part adds its ordinal to the same 2 * 31 base.
        assertEquals(2 * 31 + NullabilityMode.NOT_NULL.ordinal, JoinedKey(2, NullabilityMode.NOT_NULL).hashCode())
        assertEquals(JoinedKey(2, "a"), JoinedKey(2, "a"))
        assertTrue(JoinedKey(2, "a") != JoinedKey(2, null))
    }

    @Test
    fun lazyInsetsAnswerEachSideFromTheirDelegate() {
        val insets = LazyDelegate(WindowInsets(left = 1, top = 2, right = 3, bottom = 4))
        val density = Density(1f)
        assertEquals(listOf(1, 2, 3, 4), listOf(
            insets.getLeft(density, LayoutDirection.Ltr), insets.getTop(density),
            insets.getRight(density, LayoutDirection.Ltr), insets.getBottom(density)))
    }

    @Test
    fun channelSourceCloseWakesTheWaitingSide() = runBlocking {
        val source = ChannelSource(object : SourceConfig {})
        val waiting = async { source.channel.receive() }
        // yield lets the async block start and suspend in receive before close runs, so the test
        // covers waking a receiver that is already waiting.
        yield()
        source.close()
        // The waiting receive completes with Unit instead of staying suspended.
        assertEquals(Unit, waiting.await())
    }

    @Test
    fun pushRefusalResetsTheStreamAndForgetsIt() {
        val sink = Buffer()
        // PushObserver.CANCEL refuses pushes; the writer runs in client mode and writes its frames
        // into sink.
        val connection = Http2PushState(PushObserver.CANCEL, Http2Writer(sink, true))
        connection.currentPushRequests += 3
        // A result of -1 tells OkHttp's task runner not to schedule the task again.
        assertEquals(-1L, EntryRemovalTask("push", connection, 3, emptyList<Any>()).runOnce())
        assertTrue(connection.currentPushRequests.isEmpty())
        // RST_STREAM: length 4, type 3, no flags, stream 3, error CANCEL (8)
        assertEquals("00000403000000000300000008", sink.readByteString().hex())
    }

    @Test
    fun callTimeoutCancelsTheCall() {
        val call = OkHttpClient().newCall(Request.Builder().url("http://localhost/").build())
        val timeout = JobCancellationHandler(call)
        timeout.timeout(10, TimeUnit.MILLISECONDS)
        timeout.enter()
        val end = System.currentTimeMillis() + 5_000
        // Polls every 10 ms and gives up after 5 s, so a missed timeout fails the test instead of
        // hanging it.
        while (!call.isCanceled() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(call.isCanceled())
    }

    @Test
    fun queryNameAddsTheValueAsABareName() {
        val writer = OutputWriter(HttpUrl.Builder().scheme("http").host("localhost"))
        // "a b" is encoded to a%20b, and a null value adds nothing to the query.
        StringValueAdapter(false).write(writer, "a b")
        StringValueAdapter(false).write(writer, null)
        // true treats the value as already encoded, so c%20d stays as it is instead of becoming
        // c%2520d.
        StringValueAdapter(true).write(writer, "c%20d")
        assertEquals("a%20b&c%20d", writer.url.build().encodedQuery)
    }
}
