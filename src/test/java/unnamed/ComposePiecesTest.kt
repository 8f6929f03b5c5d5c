/*
 * Tests Compose helpers on Robolectric, reaching library-internal types through the file-wide
 * suppression of visibility errors. Most tests compose into a fresh activity with the compose
 * helper and idle the main looper so layout and placement callbacks run. They then read the sizes,
 * positions or semantics those callbacks recorded. State changes are followed by another idle so
 * recomposition happens. Other tests drive pieces directly: a draw scope over a canvas that
 * rejects drawing, a scroll state feeding a header's graphics layer, and text-range merging over a
 * real text layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.foundation.layout.height
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextRange
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposePiecesTest {
    // Compose posts snapshot notifications to the main looper; Robolectric drops what a test leaves
    // there, which would stall recomposition in later tests.
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unsupportedCanvasRejectsDrawingThroughADrawScope() {
        // Covers shape and point drawing, clipping and a rotation transform. Each must throw when
        // the canvas underneath rejects it.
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

    @Test
    fun scrollingHeaderFollowsTheScrollPosition() {
        val state = ScrollPositionState(0)
        state.maxValue.intValue = 1000
        // Sub-pixel deltas add up instead of being lost; past the end only the part up to it is used.
        assertEquals(300.4f, state.dispatchRawDelta(300.4f), 0f)
        assertEquals(0.7f, state.dispatchRawDelta(0.7f), 0f)
        // 300.4 + 0.7 = 301.1, which gives a whole position of 301 with 0.1 carried forward.
        assertEquals(301, state.value.intValue)
        val header = GraphicsLayerScope()
        ValueTransform(state, 0).invoke(header)
        // The header's layer values are rounded to five decimals before comparison to absorb float
        // error.
        assertEquals(listOf(120.4f, 0.699f, 0.89967f), listOf(header.translationY, header.alpha, header.scaleY).map { Math.round(it * 1e5f) / 1e5f })
        // From 301.1, only 698.9 px fit before the end at 1000, which the 0.2 tolerance accepts as
        // 699.
        assertEquals(699f, state.dispatchRawDelta(5000f), 0.2f)
        assertEquals(1000, state.value.intValue)
        ValueTransform(state, 0).invoke(header)
        // At the end the header is fully transparent and squeezed to 0.85 horizontally.
        assertEquals(listOf(0f, 0.85f), listOf(header.alpha, header.scaleX))
    }

    @Test
    fun paddingElementPadsItsContentAndMirrorsItInRtl() {
        // With start 8, top 4, end 2 and no bottom padding, the 10 px child gives a 20 × 14 box.
        // In RTL the start padding moves to the right, so the child sits at x = 2.
        for ((direction, childAt) in listOf(LayoutDirection.Ltr to Offset(8f, 4f), LayoutDirection.Rtl to Offset(2f, 4f))) {
            var size = IntSize.Zero
            var position = Offset.Unspecified
            compose {
                CompositionLocalProvider(LocalLayoutDirection provides direction, LocalDensity provides Density(1f)) {
                    Box(Modifier.onPlaced { size = it.size }.then(PaddingElement(start = 8f, top = 4f, end = 2f, rtlAware = true))) {
                        Box(Modifier.size(10.dp).onPlaced { position = it.positionInRoot() })
                    }
                }
            }
            assertEquals(IntSize(20, 14), size)
            assertEquals(childAt, position)
        }
    }

    @Test
    fun heightInLinesKeepsContentBetweenItsLineBounds() {
        val minLines = mutableIntStateOf(3)
        val heights = IntArray(2)
        compose {
            CompositionLocalProvider(LocalDensity provides Density(1f)) {
                val style = TextStyle(fontSize = 10.sp, lineHeight = 20.sp)
                // Both boxes take bounds in lines at a 20 px line height. The first box's 10 px
                // content is stretched up to its minimum, and the second box's 500 px content is
                // cut down to five lines.
                Box(Modifier.onPlaced { heights[0] = it.size.height }.heightInLines(style, minLines.intValue, 5)) { Box(Modifier.size(10.dp)) }
                Box(Modifier.onPlaced { heights[1] = it.size.height }.heightInLines(style, 1, 5)) { Box(Modifier.height(500.dp)) }
            }
        }
        // These heights are read before minLines drops to 2, giving the three-line and five-line
        // sizes. After the change, heights[0] holds the two-line size.
        val (threeLines, fiveLines) = heights.toList()
        minLines.intValue = 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Lines after the first are lineHeight (20 px) apart; a changed bound is measured again.
        assertEquals(listOf(40, 20), listOf(fiveLines - threeLines, threeLines - heights[0]))
    }

    @Test
    fun measurePolicyLayoutMeasuresWithItsScope() {
        val state = LayoutState()
        var size = IntSize.Zero
        // The measurer receives scope and constraints untyped and must cast them. At density 2 its
        // height is 3 × 2 = 6 px, and its width is a quarter of the max width.
        val measurer = { scope: Any?, constraints: Any? ->
            (scope as MeasureScope).layout((constraints as Constraints).maxWidth / 4, (3 * scope.density).toInt()) {}
        }
        compose {
            CompositionLocalProvider(LocalDensity provides Density(2f), LocalLayoutDirection provides LayoutDirection.Rtl) {
                Layout({}, Modifier.onPlaced { size = it.size }, MeasurePolicyLayout(state, measurer, "no intrinsics"))
            }
        }
        assertEquals(6, size.height)
        // The state keeps the scope it measured with, which carries the provided RTL direction.
        assertEquals(LayoutDirection.Rtl, state.scope.layoutDirection)
    }

    @Test
    fun textFieldSemanticsElementDescribesItsField() {
        val context = RuntimeEnvironment.getApplication()
        val delegate = TextDelegate(AnnotatedString(""), TextStyle(), density = Density(1f), fontFamilyResolver = createFontFamilyResolver(context))
        // A recompose scope that does nothing on invalidate, since nothing here needs the state to
        // trigger recomposition.
        val state = LegacyTextFieldState(delegate, object : RecomposeScope { override fun invalidate() {} }, null)
        val manager = TextFieldSelectionManager()
        val enabled = mutableStateOf(false)
        val password = mutableStateOf(true)
        val activity = compose {
            // The transformed text differs from the raw value, so the check below can tell which
            // one the semantics report.
            Box(Modifier.size(10.dp).then(CoreTextFieldSemanticsElement(TransformedText(AnnotatedString("••••"), OffsetMapping.Identity),
                TextFieldValue("pass"), state, enabled.value, password.value, OffsetMapping.Identity, manager, ImeOptions.Default, FocusRequester())))
        }
        fun field(): SemanticsConfiguration {
            // The content view's first child holds the composition, and that child's first child
            // is the root that owns semantics. The root node's single child is this field.
            val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
            return (root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.children.single().config
        }
        // Created disabled and in password mode, the field reports both flags and exposes the
        // transformed text as its editable text.
        assertEquals(listOf(true, true, "••••"), listOf(SemanticsProperties.Password in field(), SemanticsProperties.Disabled in field(), field()[SemanticsProperties.EditableText].text))
        enabled.value = true
        // Idling lets recomposition pass the new value into the element and refresh the semantics.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(false, SemanticsProperties.Disabled in field())
        password.value = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(false, SemanticsProperties.Password in field())
        // Attaching the element sets the manager's autofill request hook to a ManagerNodeCallback.
        assert(manager.requestAutofillAction is ManagerNodeCallback)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mergedRangeSpansBothLinesInEitherOrder() {
        val delegate = TextDelegate(AnnotatedString("one\ntwo"), TextStyle(fontSize = 10.sp), density = Density(1f),
            fontFamilyResolver = createFontFamilyResolver(RuntimeEnvironment.getApplication()))
        val state = LegacyTextFieldState(delegate, object : RecomposeScope { override fun invalidate() {} }, null)
        // Composes a 100 dp box only to give the state real layout coordinates, so that screen
        // positions can be computed.
        compose { Box(Modifier.size(100.dp).onPlaced { state.layoutCoordinates = it }) }
        val layout = delegate.layout(Constraints(), LayoutDirection.Ltr)
        state.layoutResult = TextLayoutResultProxy(layout)
        val origin = state.layoutCoordinates!!.localToScreen(Offset.Zero)
        // Each rectangle spans one line, inset 1 px from its top and bottom, and is moved from
        // local to screen coordinates.
        fun line(index: Int) = Rect(0f, layout.getLineTop(index) + 1, 100f, layout.getLineBottom(index) - 1).translate(origin)
        // Passing the second line first still yields the full range 0 to 7 of the seven-character
        // text.
        assertEquals(TextRange(0, 7), ComposeUtils.getMergedRange(state, line(1), line(0), TextGranularity.Word))
    }

    private fun compose(content: @Composable () -> Unit): ComponentActivity {
        // setup() takes the activity through create, start and resume so that content can be
        // attached.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // One idle lets composition, layout and placement callbacks finish before the caller reads
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }
}
