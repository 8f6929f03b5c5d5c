package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposePiecesTest {
    @Test
    fun unsupportedCanvasRejectsDrawingThroughADrawScope() {
        val calls: List<DrawScope.() -> Unit> = listOf(
            { drawCircle(Color.Red) },
            { drawLine(Color.Red, Offset.Zero, Offset(5f, 5f)) },
            { drawPoints(listOf(Offset.Zero), PointMode.Points, Color.Red) },
            { clipRect { } },
            { rotate(45f) { } },
        )
        for (call in calls) {
            assertThrows(UnsupportedOperationException::class.java) {
                CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, UnsupportedCanvas.INSTANCE, Size(10f, 10f), call)
            }
        }
    }
}
