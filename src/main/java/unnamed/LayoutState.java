package unnamed;

/**
 * compose-ui's LayoutNodeSubcompositionsState (internal there), as far as MeasurePolicyLayout
 * reads it: the measure scopes, the root's lookahead root and the counts of slots used.
 */
public final class LayoutState {
    public final ScopeState scope = new ScopeState();
    public final ScopeState lookaheadScope = new ScopeState();
    public final Root root = new Root();
    public int precomposedCount;
    public int composedCount;

    public static final class Root {
        public Object lookaheadRoot;
    }
}
