/*
 * An immutable value pairing a target alpha with a finite animation spec for a fade. equals,
 * hashCode and toString follow data-class rules over both fields. Two specs with the same alpha
 * bits and equal animation specs are therefore interchangeable as map keys.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public final class FadeSpec {
    public final float alpha;
    public final FiniteAnimationSpec animationSpec;

    public FadeSpec(float alpha, FiniteAnimationSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FadeSpec)) {
            return false;
        }
        FadeSpec fadeSpec = (FadeSpec) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits use in hashCode.
        if (Float.compare(this.alpha, fadeSpec.alpha) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.animationSpec, fadeSpec.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null animationSpec. For alpha 1.0f, floatToIntBits gives 0x3F800000; that
        // value times 31 is added to the spec's hash with int overflow.
        return this.animationSpec.hashCode() + (Float.floatToIntBits(this.alpha) * 31);
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ")";
    }
}
