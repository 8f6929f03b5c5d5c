package unnamed;

import java.util.List;

public class TypeAnnotationFilter extends f80 {
    public final a41 resolver;

    public TypeAnnotationFilter(List annotationNamesToSkip, a41 resolver) {
        super(annotationNamesToSkip);
        this.resolver = resolver;
    }

    @Override
    public final ls1 a(kc2 argument) {
        Object first;
        // Throws if argument is null.
        argument.getClass();
        ls1 originalType = (ls1) this.resolver.t(argument);
        boolean exactTypeIsSuitable = wr1.x(originalType);
        if (exactTypeIsSuitable) {
            return originalType;
        }
        w00 descriptor = originalType.r0().d();
        // A missing descriptor counts as no match and falls through to the later checks.
        if (descriptor != null) {
            first = wr1.q(descriptor);
        } else {
            first = null;
        }
        if (first != null) {
            return originalType;
        }
        // Every branch of these checks returns the resolved type unchanged.
        if (!wr1.A(originalType, mp3.V.i())) {
            if (!wr1.A(originalType, mp3.W.i())) {
                if (!wr1.A(originalType, mp3.X.i())) {
                    if (!wr1.A(originalType, mp3.Y.i())) {
                        return originalType;
                    }
                }
            }
        }
        return originalType;
    }
}
