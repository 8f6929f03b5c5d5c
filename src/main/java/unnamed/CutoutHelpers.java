package unnamed;

import android.view.Display;
import android.view.DisplayCutout;

/** Display cutout calls (API 28 and 29), outlined the way the app's build outlines them for RuntimeHelper. */
final class CutoutHelpers {
    private CutoutHelpers() {
    }

    static DisplayCutout getCutout(Display display) {
        return display.getCutout();
    }

    static int safeLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    static int safeTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    static int safeRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    static int safeBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }
}
