package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsApplier extends InsetsApplierBase {
    
    public InsetsApplier(final WindowInsetsCompat target) {
        super(target);
    }
    
    public InsetsApplier() {
    }
    
    @Override
    public void applyInsets(final int typeMask, final Insets insets) {
        // Converts the compat typeMask to the platform insets type before passing the insets to
        // the target.
        this.target.setInsets(InsetsTypes.toInsetsType(typeMask), insets.toPlatformInsets());
    }
}
