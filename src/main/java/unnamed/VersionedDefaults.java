/*
 * Picks a density helper once, at construction. API level 34 and above gets the Api34
 * implementation, and earlier levels get the base one.
 */
package unnamed;

import android.os.Build;
import kotlin.collections.CollectionsKt;

public final class VersionedDefaults implements WindowMetricsCalculator {
    public final DensityCompatHelper densityCompatHelper;

    public VersionedDefaults() {
        if (Build.VERSION.SDK_INT >= 34) {
            this.densityCompatHelper = DensityCompatHelperApi34Impl.INSTANCE;
        } else {
            this.densityCompatHelper = DensityCompatHelperBaseImpl.INSTANCE;
        }

        CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
