package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * kotlin-reflect's default owner checks of descriptor equivalence, { _, _ -> false }, one per
 * variant (RuntimeHelper.KIND_6 and KIND_7): two owners that are callables never match.
 */
public final class FunctionVariant implements Function2<Object, Object, Boolean> {
    public final int variant;

    public FunctionVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public Boolean invoke(Object first, Object second) {
        return Boolean.FALSE;
    }
}
