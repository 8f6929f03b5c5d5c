/*
 * Turns a TargetSink into a two-argument Kotlin function. invoke unboxes both arguments as Integer
 * values and forwards them, together with the stored ArgumentValue, to target.accept, then returns
 * Unit. The stored index picks a switch branch, but both branches make the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BiConsumerAdapter implements Function2 {
    public final int index;
    public final TargetSink target;
    public final ArgumentValue argument;

    public BiConsumerAdapter(TargetSink target, ArgumentValue argument, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        ArgumentValue argument = this.argument;
        TargetSink target = this.target;
        // An argument that is not an Integer fails here with ClassCastException, and a null one
        // fails when it is unboxed.
        int firstValue = ((Integer) first).intValue();
        int secondValue = ((Integer) second).intValue();
        switch (index) {
            case 0:
                target.accept(argument, firstValue, secondValue);
                return unit;
            default:
                target.accept(argument, firstValue, secondValue);
                return unit;
        }
    }
}
