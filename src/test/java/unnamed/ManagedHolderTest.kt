/*
 * Robolectric tests for several ManagedHolder modes, each driven through the framework API it
 * plugs into. The APIs are profile-installer results delivered by ordered broadcast, top-app-bar
 * nested scrolling, snapshot read tracking per channel, lazy-grid prefetch, pointer change
 * history, a set of connection routes, and rope rebalancing. Several tests cast holder.state to
 * the collection they expect that mode to keep, so those casts pin the state type of each mode.
 * Frame-driven scrolling runs on a test MonotonicFrameClock, and posted main-thread work runs by
 * advancing the main looper.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.collection.LongSparseArray
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.time.Duration
import java.util.LinkedHashSet
import java.util.Stack

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalMaterial3Api::class)
class ManagedHolderTest {
    /**
     * Advances the main looper by two seconds, running every task that falls due within that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** A receiver that hands the library ManagedHolder as its result diagnostics. */
    class InstallReceiver(private val write: (Context, ManagedHolder) -> Unit) : ProfileInstallReceiver() {
        // Each delivery wraps this receiver in a mode-0 ManagedHolder. Results reported through it
        // are expected to end up as this ordered broadcast's result code.
        override fun onReceive(context: Context, intent: Intent?) = write(context, ManagedHolder(0, this))
    }

    /** Sends an ordered broadcast to a receiver running [write] and returns the result code it ends with. */
    private fun broadcast(context: Context, action: String, write: (Context, ManagedHolder) -> Unit): Int {
        // The intent below is limited to this package, so it reaches this receiver even though the
        // receiver is registered as not exported.
        context.registerReceiver(InstallReceiver(write), IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
        // Stays -1 if the final receiver never runs, so a lost delivery cannot look like a real
        // result code.
        var code = -1
        // Passed as the ordered broadcast's final receiver, so it runs after InstallReceiver and
        // reads the result code that InstallReceiver left.
        val result = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                code = resultCode
            }
        }
        // The initial result code is 0. Nothing is delivered until the looper is idled just after.
        context.sendOrderedBroadcast(Intent(action).setPackage(context.packageName), null, result, null, 0, null, null)
        idle()
        return code
    }

    @Test
    fun profileInstallResultsAreLoggedAndSetOnTheBroadcast() {
        // Uses a real started activity as the context, which is needed for registering receivers
        // and writing the profile.
        val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Runnable::run runs writeProfile's work on the calling thread. Here it reports
        // RESULT_NOT_WRITABLE, which becomes the result code and a DEBUG log entry under the
        // ProfileInstaller tag.
        val written = broadcast(context, "test.WRITE") { c, diagnostics -> ProfileInstaller.writeProfile(c, Runnable::run, diagnostics) }
        assertEquals(ProfileInstaller.RESULT_NOT_WRITABLE, written)
        val info = ShadowLog.getLogsForTag("ProfileInstaller").last()
        assertEquals(Log.DEBUG to "RESULT_NOT_WRITABLE", info.type to info.msg)

        val failure = IOException("disk full")
        // A result that carries a throwable is logged at ERROR with that same throwable attached,
        // and still becomes the broadcast's result code.
        val failed = broadcast(context, "test.FAIL") { _, diagnostics -> diagnostics.onResultReceived(ProfileInstaller.RESULT_IO_EXCEPTION, failure) }
        assertEquals(ProfileInstaller.RESULT_IO_EXCEPTION, failed)
        val error = ShadowLog.getLogsForTag("ProfileInstaller").last()
        assertEquals(Triple(Log.ERROR, "RESULT_IO_EXCEPTION", failure), Triple(error.type, error.msg, error.throwable))

        // With no receiver at all, a diagnostic is still logged under the name of its constant.
        ManagedHolder(0, null).onDiagnosticReceived(ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null)
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", ShadowLog.getLogsForTag("ProfileInstaller").last().msg)
    }

    /**
     * Test frame clock: each frame is 16 ms after the previous one, and the first frame is at 16
     * ms because time is advanced before onFrame runs.
     */
    private val frames = object : MonotonicFrameClock {
        var time = 0L

        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            time += 16_000_000L
            return onFrame(time)
        }
    }

    @Test
    fun topAppBarConnectionsCollapseSettleAndPin() = runBlocking(frames) {
        // A bar that can collapse by 100 px: the height offset limit is -100, and both the height
        // offset and the content offset start at 0.
        val state = TopAppBarState(-100f, 0f, 0f)
        val collapsing = CollapsingScrollBehavior(state, tween(100), exponentialDecay()).nestedScrollConnection
        // scrolling the list up collapses the bar first
        assertEquals(Offset(0f, -30f), collapsing.onPreScroll(Offset(4f, -30f), NestedScrollSource.UserInput))
        assertEquals(-30f, state.heightOffset)
        // scrolling down expands it only with what the list left over
        assertEquals(Offset(0f, 20f), collapsing.onPostScroll(Offset.Zero, Offset(0f, 20f), NestedScrollSource.UserInput))
        // -30 plus the 20 px the list left over gives -10.
        assertEquals(-10f, state.heightOffset)
        // A further 60 px up takes the offset from -10 to -70.
        collapsing.onPreScroll(Offset(0f, -60f), NestedScrollSource.UserInput)
        // released 70% collapsed, it snaps closed
        assertEquals(Velocity.Zero, collapsing.onPostFling(Velocity.Zero, Velocity.Zero))
        assertEquals(-100f, state.heightOffset)

        // There is no snap or fling spec, and the trailing lambda returns false. The pre-scroll
        // then consumes nothing and the offset stays at 0.
        val locked = CollapsingScrollBehavior(TopAppBarState(-100f, 0f, 0f), null, null) { false }
        assertEquals(Offset.Zero, locked.nestedScrollConnection.onPreScroll(Offset(0f, -30f), NestedScrollSource.UserInput))
        assertEquals(0f, locked.state.heightOffset)

        // The pinned behaviour leaves the height offset at 0. It only records the consumed scroll
        // in contentOffset, here -25.
        val pinned = PinnedScrollBehavior(TopAppBarState(-100f, 0f, 0f))
        assertEquals(Offset.Zero, pinned.nestedScrollConnection.onPostScroll(Offset(0f, -25f), Offset.Zero, NestedScrollSource.UserInput))
        assertEquals(0f to -25f, pinned.state.heightOffset to pinned.state.contentOffset)
        // After a fling with 300 px/s of downward velocity left over, contentOffset is back at 0.
        pinned.nestedScrollConnection.onPostFling(Velocity.Zero, Velocity(0f, 300f))
        assertEquals(0f, pinned.state.contentOffset)
    }

    @Test
    fun snapshotFlowManagersSendChangesOfWhatEachChannelRead() {
        val first = mutableStateOf(1)
        val second = mutableStateOf(2)
        // Starts in mode 0 with a SingleChannelManager. runAndWatch returns the block's result and
        // notes which state objects the block read for the given channel.
        val holder = ManagedHolder(0, SingleChannelManager())
        val firstChannel = Channel<Set<Any>>(Channel.UNLIMITED)
        val secondChannel = Channel<Set<Any>>(Channel.UNLIMITED)
        assertEquals(1, holder.runAndWatch(firstChannel) { first.value })
        // Applying a snapshot that writes a state read under firstChannel sends a change set
        // containing that state to firstChannel.
        Snapshot.withMutableSnapshot { first.value = 3 }
        assertTrue(firstChannel.tryReceive().getOrNull()!!.contains(first))

        // a second channel promotes the manager; each channel then hears only of its own reads
        assertEquals(2, holder.runAndWatch(secondChannel) { second.value })
        assertTrue(holder.state is MultiChannelManager)
        Snapshot.withMutableSnapshot { second.value = 4 }
        assertNull(firstChannel.tryReceive().getOrNull())
        assertTrue(secondChannel.tryReceive().getOrNull()!!.contains(second))
        Snapshot.withMutableSnapshot { first.value = 5 }
        // first is still watched for firstChannel after the promotion, so the read made before the
        // second channel arrived carries over.
        assertTrue(firstChannel.tryReceive().isSuccess)
        assertNull(secondChannel.tryReceive().getOrNull())
        (holder.state as WatchManager).dispose()
    }

    @Test
    fun gridLinePrefetchSchedulesEachItemOfTheLine() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val grid = LazyGridState()
        activity.setContent {
            // Three columns of 40 dp items in a 100 dp tall grid, so only a few lines are composed
            // and later lines are left to prefetch.
            LazyVerticalGrid(GridCells.Fixed(3), Modifier.height(100.dp), grid) {
                items(60) { BasicText("item $it", Modifier.height(40.dp)) }
            }
        }
        // Lets composition and layout run so the grid state has measured lines before prefetch is
        // asked for.
        idle()
        assertEquals(3, ManagedHolder(0, grid).schedulePrefetch(5).size)
    }

    @Test
    fun pointerChangesCarryThePreviousEventWhileDown() {
        // Mode 22. Its state is a LongSparseArray that holds pointers keyed by id, as the final
        // check shows.
        val holder = ManagedHolder(22, 0.toByte())
        // The mapper subtracts 100, so a sample's second position, which is position + 100, maps
        // back to position.
        val toLocal = PositionMapper { it - 100 }
        // Pointer id 7. Only the uptime, position and down flag vary between samples.
        fun sample(uptime: Long, position: Long, down: Boolean) = PointerSample(7, uptime, position, position + 100, down, 1f, 1, false, emptyList(), 0, position, 0)
        // A first press has no earlier event, so its previous values come from the sample itself,
        // uptime 10 and position 1, with previousDown false.
        val pressed = holder.produce(PointerInputBatch(listOf(sample(10, 1, true))), toLocal).changes[7]!!
        assertEquals(listOf(10L, 1L, false), listOf(pressed.previousUptime, pressed.previousPosition, pressed.previousDown))
        // The move at uptime 20 carries the press as its previous event: uptime 10, position 1,
        // down true.
        val moved = holder.produce(PointerInputBatch(listOf(sample(20, 5, true))), toLocal).changes[7]!!
        assertEquals(listOf(10L, 1L, true), listOf(moved.previousUptime, moved.previousPosition, moved.previousDown))
        // Once the pointer is released its entry is removed, which leaves the map empty.
        holder.produce(PointerInputBatch(listOf(sample(30, 5, false))), toLocal)
        assertTrue((holder.state as LongSparseArray<*>).isEmpty())
    }

    @Test
    fun connectedRouteLeavesTheFailedRoutes() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("ok"))
        var route: Route? = null
        // A network interceptor is used because there chain.connection() is non-null, which lets
        // the route of the real connection to the mock server be captured.
        val client = OkHttpClient.Builder().addNetworkInterceptor { chain -> route = chain.connection()!!.route(); chain.proceed(chain.request()) }.build()
        client.newCall(Request.Builder().url(server.url("/")).build()).execute().close()
        // Mode 26 keeps a LinkedHashSet. Once the captured route has been added, unregister with
        // that route must leave the set empty.
        val holder = ManagedHolder(26, 0.toByte())
        (holder.state as LinkedHashSet<Any?>).add(route)
        holder.unregister(route!!)
        assertTrue((holder.state as LinkedHashSet<*>).isEmpty())
        server.shutdown()
    }

    /**
     * Leaf chunk for the rope tests: a name to trace the order of leaves and a fixed size.
     */
    private class Flat(val name: String, val length: Int) : ByteChunk {
        override fun size() = length
    }

    /**
     * Flattens a rope into its leaf names from left to right. Any leaf that is not a Flat makes
     * the cast throw.
     */
    private fun leaves(piece: ByteChunk): List<String> = if (piece is RopeChunk) leaves(piece.left) + leaves(piece.right) else listOf((piece as Flat).name)

    @Test
    fun ropePiecesRebalanceInOrder() {
        // Mode 25 keeps a Stack of chunks, which pushRope fills.
        val holder = ManagedHolder(25, 0.toByte())
        val pieces = "abcdefgh".map { Flat(it.toString(), 1) }
        // a rope leaning all to the left, eight deep, is not balanced
        val leaning = pieces.drop(1).fold<Flat, ByteChunk>(pieces[0]) { rope, piece -> RopeChunk(rope, piece) }
        assertFalse(leaning.isBalanced())
        holder.pushRope(leaning)
        val stack = holder.state as Stack<ByteChunk>
        // The top of the stack is the rightmost piece, so joining each popped piece on the left
        // rebuilds the rope. Its leaves must still read a to h, and its depth must be smaller.
        var joined = stack.pop()
        while (stack.isNotEmpty()) joined = RopeChunk(stack.pop(), joined)
        assertEquals(pieces.map { it.name }, leaves(joined))
        assertTrue(joined.treeDepth < leaning.treeDepth)

        // A chunk of a type that is neither RopeChunk nor Flat, and that reports itself
        // unbalanced, must make pushRope throw an IllegalArgumentException whose message starts
        // with the text checked below.
        val odd = object : ByteChunk {
            override fun size() = 1
            override fun isBalanced() = false
        }
        val error = runCatching { holder.pushRope(odd) }.exceptionOrNull()!!
        assertTrue(error is IllegalArgumentException && error.message!!.startsWith("Has a new type of ByteString been created? Found "))
    }
}
