package unnamed;

import kotlin.jvm.functions.Function0;

/** The default-value factory of FactoryHolder.secondaryFactory; the default is unknown, so null. */
public final class x5 implements Function0 {
    public static final x5 p = new x5();

    @Override
    public Object invoke() {
        return null;
    }
}
