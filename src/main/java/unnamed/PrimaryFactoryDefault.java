package unnamed;

import kotlin.jvm.functions.Function0;

/** The default-value factory of FactoryHolder.primaryFactory; the default is unknown, so null. */
public final class PrimaryFactoryDefault implements Function0 {
    public static final PrimaryFactoryDefault INSTANCE = new PrimaryFactoryDefault();

    @Override
    public Object invoke() {
        return null;
    }
}
