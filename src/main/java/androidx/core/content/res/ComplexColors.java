package androidx.core.content.res;

/**
 * ComplexColorCompat's color-int factory is package-private; TypedArrayUtils' merged copy in
 * UiHelpers reaches it here.
 */
public final class ComplexColors {
    private ComplexColors() {
    }

    public static ComplexColorCompat fromColor(int color) {
        return ComplexColorCompat.from(color);
    }
}
