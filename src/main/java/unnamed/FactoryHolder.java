/*
 * Holds two static composition locals whose values stay PrimaryFactoryDefault.INSTANCE and
 * SecondaryFactoryDefault.INSTANCE until a caller provides others.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class FactoryHolder {

    public static final StaticProvidableCompositionLocal primaryFactory = new StaticProvidableCompositionLocal(PrimaryFactoryDefault.INSTANCE);
    public static final StaticProvidableCompositionLocal secondaryFactory = new StaticProvidableCompositionLocal(SecondaryFactoryDefault.INSTANCE);
}
