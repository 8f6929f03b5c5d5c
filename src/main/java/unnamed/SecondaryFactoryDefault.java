package unnamed;

import kotlin.jvm.functions.Function0;

/** The default-value factory of FactoryHolder.secondaryFactory; the default is unknown, so null. */
public final class SecondaryFactoryDefault implements Function0 {
    public static final SecondaryFactoryDefault INSTANCE = new SecondaryFactoryDefault();

    @Override
    public Object invoke() {
        return null;
    }
}
