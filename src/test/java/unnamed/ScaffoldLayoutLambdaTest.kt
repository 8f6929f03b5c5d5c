// Waits here, off the test sources, until ScaffoldLayoutLambda joins (it needs the message list
// sm4.a); then it moves to src/test/java/unnamed. It passed against a stand-in for sm4.a.
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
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
        val top = mutableMapOf<String, Float>()
        val padding = kd3()
        fun slot(name: String, height: Int): (Composer, Int) -> Unit = { composer, _ ->
            ScreenBridges.compose(composer) { Box(Modifier.size(50.dp, height.dp).onGloballyPositioned { top[name] = it.positionInRoot().y }) }
        }
        activity.setContent {
            val policy = remember<Any> {
                ScaffoldLayoutLambda(WindowInsets(0, 0, 0, 0), slot("top", 40), slot("snackbar", 0), slot("fab", 30), 2, slot("bottom", 60), padding, slot("main", 100))
            }
            @Suppress("UNCHECKED_CAST")
            SubcomposeLayout(Modifier.size(200.dp, 400.dp), policy as (SubcomposeMeasureScope, Constraints) -> MeasureResult)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val density = activity.resources.displayMetrics.density
        assertEquals(340f * density, top["bottom"]!!, 1f)
        assertEquals((400f - 60 - 16 - 30) * density, top["fab"]!!, 1f)
        assertEquals(40f, padding.a.value.calculateTopPadding().value, 0.01f)
        assertEquals(60f, padding.a.value.calculateBottomPadding().value, 0.01f)
    }
}
