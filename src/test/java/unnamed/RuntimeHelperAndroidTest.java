/*
 * Checks two RuntimeHelper.KIND_3 answers under Robolectric: the bounds of a set-up activity's
 * window, and the word range packed into a long for an offset in measured text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.font.FontFamilyResolver_androidKt;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeHelperAndroidTest {
    @Test
    public void windowBoundsCoverTheDisplayAndWordBoundariesPack() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        // The expected rectangle starts at the origin and spans the display's real size as read
        // just above.
        assertEquals(new Rect(0, 0, size.x, size.y), RuntimeHelper.KIND_3.getWindowBounds(activity));

        TextMeasurer measurer = new TextMeasurer(FontFamilyResolver_androidKt.createFontFamilyResolver(activity),
                DensityKt.Density(1f, 1f), LayoutDirection.Ltr, 0);
        TextLayoutResult layout = TextMeasurerBridge.measure(measurer, "hello wide world");
        long packed = RuntimeHelper.KIND_3.getOffset(new SelectableInfo(1L, 0, 7, 7, -1, layout), 7);
        // Offset 7 is the "i" of "wide", which fills characters 6 to 9 of "hello wide world". The
        // answer packs the word's start into the high 32 bits and its exclusive end into the low
        // 32, so the two halves are 6 and 10.
        assertEquals(6, (int) (packed >> 32));
        assertEquals(10, (int) packed);
    }
}
