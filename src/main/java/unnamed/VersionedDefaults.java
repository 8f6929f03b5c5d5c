package unnamed;

import android.os.Build;
import kotlin.collections.CollectionsKt;

public final class VersionedDefaults implements xj4 {
    public final yi0 defaultSource;

    public VersionedDefaults() {
        yi0 defaultImageLoader;
        if (Build.VERSION.SDK_INT >= 34) {
            defaultImageLoader = zi0.i;
        } else {
            defaultImageLoader = qt.q;
        }
        this.defaultSource = defaultImageLoader;

        // Each value is a distinct single bit, from 1 up to 128.
        CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
