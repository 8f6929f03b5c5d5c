package unnamed;

import android.app.Activity;

/** Activity calls of API 24, outlined the way the app's build outlines them for RuntimeHelper. */
final class ActivityChecks {
    private ActivityChecks() {
    }

    static boolean isInMultiWindow(Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
