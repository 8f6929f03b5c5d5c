package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/** androidx.window's internal BoundsHelper (androidx.window is not served): an activity's current window bounds. */
public interface WindowBoundsSource {
    /** The helper's companion, which holds its log tag. */
    WindowLog DEFAULT = new WindowLog();

    Rect getWindowBounds(Activity activity) throws ReflectiveOperationException;
}
