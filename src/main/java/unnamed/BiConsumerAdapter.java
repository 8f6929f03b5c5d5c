package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BiConsumerAdapter implements Function2 {
    public final int index;
    public final TargetSink target;
    public final ArgumentValue argument;

    public BiConsumerAdapter(TargetSink target, ArgumentValue argument, int i) {
        this.index = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Unit coroutineUnit = Unit.INSTANCE;
        ArgumentValue argument = this.argument;
        TargetSink target = this.target;
        int iIntValue = ((Integer) obj).intValue();
        int iIntValue2 = ((Integer) obj2).intValue();
        // Both branches do the same, so index does not change the result. The arguments must be
        // Integers: null fails on unboxing, and other types fail the cast.
        switch (index) {
            case 0:
                target.accept(argument, iIntValue, iIntValue2);
                return coroutineUnit;
            default:
                target.accept(argument, iIntValue, iIntValue2);
                return coroutineUnit;
        }
    }
}
