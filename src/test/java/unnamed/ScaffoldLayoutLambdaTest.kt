/*
 * Renders two ScaffoldLayoutLambda instances in a Robolectric activity and reads back the results.
 * The first serves as a SubcomposeLayout measure policy with five fixed-size slots. The test
 * checks where the bottom bar and the floating button land and what content padding is published.
 * The second is invoked as a composable list, and its rows are found and clicked through the
 * semantics tree.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScaffoldLayoutLambdaTest {
    @Test
    fun scaffoldStacksTheFabAboveTheBottomBarAndPadsTheContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each slot writes its top edge here in pixels, keyed by slot name, once it has been
        // positioned.
        val top = mutableMapOf<String, Float>()
        val padding = ScaffoldContentPadding()
        // Builds a slot body in the raw (Composer, Int) form the lambda takes, drawing a box 50 dp
        // wide with the given height.
        fun slot(name: String, height: Int): (Composer, Int) -> Unit = { composer, _ ->
            ScreenBridges.compose(composer) { Box(Modifier.size(50.dp, height.dp).onGloballyPositioned { top[name] = it.positionInRoot().y }) }
        }
        activity.setContent {
            // Remembered, so recompositions keep one policy object rather than building a new one.
            val policy = remember<Any> {
                ScaffoldLayoutLambda(WindowInsets(0, 0, 0, 0), slot("top", 40), slot("snackbar", 0), slot("fab", 30), 2, slot("bottom", 60), padding, slot("main", 100))
            }
            @Suppress("UNCHECKED_CAST")
            SubcomposeLayout(Modifier.size(200.dp, 400.dp), policy as (SubcomposeMeasureScope, Constraints) -> MeasureResult)
        }
        // Two seconds of looper time let composition, layout and the positioning callbacks finish
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val density = activity.resources.displayMetrics.density
        // In the 400 dp tall layout, the 60 dp bottom bar starts at 340 dp. Positions are in
        // pixels, hence the density factor, with one pixel of slack.
        assertEquals(340f * density, top["bottom"]!!, 1f)
        // The floating button sits 16 dp above the bottom bar, so its top is at 400 - 60 - 16 - 30
        // = 294 dp.
        assertEquals((400f - 60 - 16 - 30) * density, top["fab"]!!, 1f)
        // The content padding equals the top bar's 40 dp above and the bottom bar's 60 dp below.
        assertEquals(40f, padding.paddingValues.value.calculateTopPadding().value, 0.01f)
        assertEquals(60f, padding.paddingValues.value.calculateBottomPadding().value, 0.01f)
    }

    @Test
    fun listShowsTheVisibleEntriesAndCallsBackWithThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        activity.setContent {
            // Only phone and laptop are in the visible set, so tablet gets no row.
            ScaffoldLayoutLambda(listOf("phone", "tablet", "laptop"), setOf("phone", "laptop"), remember { LazyListState() },
                { it: Any? -> calls += "device $it" }, { it: Any? -> calls += "contributors $it" }, { it: Any? -> calls += "export $it" }, "Devices", 0)
                .invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search of the view tree for the first Compose root.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun nodes() = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun texts(label: String) = nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        assertEquals(1, texts("Devices").size)
        assertTrue(texts("tablet").isEmpty())
        texts("laptop").single().config[SemanticsActions.OnClick].action!!.invoke()
        // With tablet hidden, index 0 picks phone's row and index 1 picks laptop's, so each
        // callback receives the entry of the row that was clicked.
        texts("Device sync")[0].config[SemanticsActions.OnClick].action!!.invoke()
        texts("Export backup")[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("device laptop", "contributors phone", "export laptop"), calls)
    }
}
