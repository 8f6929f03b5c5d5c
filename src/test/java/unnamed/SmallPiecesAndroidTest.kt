/*
 * Checks several small Android-side helpers under Robolectric: a proxy selector, an insets
 * applier, two semantics and layout modifier elements, a magnifier node and a lazy-list scroll
 * block. The Compose tests set content on a real activity and advance the main looper with idle,
 * so composition, layout and frames run. They then read results from callbacks captured in local
 * variables, or from the semantics tree found through root.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.Proxy
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmallPiecesAndroidTest {
    /**
     * JUnit makes a new instance for each test, so every test composes into its own freshly
     * created and resumed activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Advances the paused main looper's clock by two seconds and runs each task that falls due, so
     * recomposition, layout and scheduled frames finish before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Depth-first search of the view tree from the decor view; returns the first view that
     * implements RootForTest, or null if none does.
     */
    private fun root(view: View = activity.window.decorView): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun proxySelectorAnswersDirectAndNull() {
        assertEquals(listOf(Proxy.NO_PROXY), NoProxySelector.INSTANCE.select(URI("http://localhost/")))
        // A null URI gives null rather than a list.
        assertNull(NoProxySelector.INSTANCE.select(null))
    }

    @Test
    fun insetsApplierSetsThePlatformType() {
        // Each call takes a compat type mask and an Insets value. Building the target must give
        // platform WindowInsets that hold the same values under the matching platform types, here
        // ime bottom 300 and status bars top 24.
        val applier = InsetsApplier()
        applier.applyInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300))
        applier.applyInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0))
        val insets = applier.target.build()
        assertEquals(300, insets.getInsets(WindowInsets.Type.ime()).bottom)
        assertEquals(24, insets.getInsets(WindowInsets.Type.statusBars()).top)
    }

    @Test
    fun semanticsElementClearsChildrenAndPositionCallbackRuns() {
        var placed: Any? = null
        activity.setContent {
            // The element's description must appear in the merged tree while the BasicText child's
            // Text property does not, and the factory's callback must receive the Box's
            // LayoutCoordinates once it is placed.
            Box(Modifier.size(50.dp).then(SelectionNodeElement { contentDescription = "wrong pin" })
                .then(SelectionNodeFactory { placed = it })) { BasicText("1234") }
        }
        idle()
        val nodes = root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("wrong pin") })
        assertTrue(nodes.none { it.config.getOrNull(SemanticsProperties.Text) != null })
        assertTrue(placed is androidx.compose.ui.layout.LayoutCoordinates)
    }

    @Test
    fun magnifierIsMadeOnceAndFollowsTheSourceCenter() {
        var made = 0
        val centers = mutableListOf<Offset>()
        val sizes = mutableListOf<DpSize>()
        // The fake factory counts creations and records every source center passed to update, so
        // the test can check that one magnifier is reused across recompositions.
        val factory = object : PlatformMagnifierFactory {
            override fun canUpdateZoom() = false
            override fun create(view: View, density: androidx.compose.ui.unit.Density): PlatformMagnifier {
                made++
                return object : PlatformMagnifier {
                    override val size = IntSize(100, 50)
                    override fun updateContent() {}
                    override fun update(sourceCenter: Offset) { centers += sourceCenter }
                    override fun dismiss() {}
                }
            }
        }
        var center by mutableStateOf(Offset(5f, 5f))
        activity.setContent {
            // Reading center here makes the content recompose when it changes, which hands the
            // element a new lambda each time; made must still end at 1.
            val current = center
            Box(Modifier.size(50.dp).then(ViewNodeElement({ current }, { sizes += it }, factory)))
        }
        idle()
        center = Offset(7f, 7f)
        idle()
        assertEquals(1, made)
        // distinct() is needed because update may be called again with an unchanged center, for
        // example on later frames.
        assertEquals(listOf(Offset(5f, 5f), Offset(7f, 7f)), centers.distinct())
        // The magnifier reports its width in pixels and the callback receives it in dp, so 100 px
        // at a density of 2 would give 50 dp.
        assertEquals(100f / activity.resources.displayMetrics.density, sizes.single().width.value, 0.01f)
    }

    @Test
    fun scrollBlockBringsTheItemToTheTop() {
        val state = LazyListState()
        lateinit var scope: CoroutineScope
        activity.setContent {
            scope = rememberCoroutineScope()
            // 300 rows of 20 dp in a 100 dp viewport show five rows, and the last row that can sit
            // at the top is 295, so index 150 can reach the top.
            LazyColumn(Modifier.size(100.dp), state) { items(300) { BasicText("$it", Modifier.height(20.dp)) } }
        }
        idle()
        // The scroll runs in the composition's scope, so the frame clock that idle drives advances
        // it.
        scope.launch { state.scroll(block = PollingFlowCollector(state, 150)) }
        idle()
        assertEquals(150, state.firstVisibleItemIndex)
    }
}
