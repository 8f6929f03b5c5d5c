package unnamed;

public class InsetsApplier extends InsetsApplierBase {
    
    public InsetsApplier(final InsetsTarget target) {
        super(target);
    }
    
    public InsetsApplier() {
    }
    
    @Override
    public void applyInsets(final int n, final WindowInsetsCompat windowInsetsCompat) {
        // Converts the raw number n to an insets type before passing the insets to the target.
        this.target.setInsets(InsetsTypes.toInsetsType(n), windowInsetsCompat.getInsets());
    }
}
