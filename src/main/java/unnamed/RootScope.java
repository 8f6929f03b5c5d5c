package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** Koin's root scope qualifier, where every app-module definition goes. */
public final class RootScope
{
   public static final Qualifier QUALIFIER = ScopeRegistry.Companion.getRootScopeQualifier();
}
