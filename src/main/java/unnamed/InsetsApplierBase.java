/*
 * Holds the platform WindowInsets.Builder that insets go into. The no-argument constructor starts
 * it empty. The other seeds it with the compat insets' platform form, or starts empty when
 * toWindowInsets gives null.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** androidx.core's package-private insets builder base: target is the platform builder. */
public class InsetsApplierBase {
    public final WindowInsets.Builder target;

    public InsetsApplierBase() {
        this.target = new WindowInsets.Builder();
    }

    public InsetsApplierBase(WindowInsetsCompat insets) {
        WindowInsets platform = insets.toWindowInsets();
        this.target = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    public void applyInsets(int typeMask, Insets insets) {
    }
}
