package unnamed;

import kotlin.jvm.functions.Function0;

/** The default-value factory of FactoryHolder.primaryFactory; the default is unknown, so null. */
public final class w5 implements Function0 {
    public static final w5 p = new w5();

    @Override
    public Object invoke() {
        return null;
    }
}
