/*
 * Serves as the body of a lazy layout's disposable effect. Invoking it installs a new
 * PrefetchHandleProvider on the prefetch state, built from the item content factory, the
 * subcompose state and the prefetch scheduler. The returned DisposableEffectResult clears the
 * provider again, so the prefetch state holds one only while the effect is active.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import kotlin.jvm.functions.Function1;

/**
 * LazyLayout's prefetch effect (case 4): gives the prefetch state a handle provider over the
 * layout's items, and takes it back when the effect leaves.
 */
public final class EffectLambda implements Function1 {
    public final LazyLayoutPrefetchState prefetchState;
    public final LazyLayoutItemContentFactory factory;
    public final SubcomposeLayoutState subcomposeState;
    public final PrefetchScheduler scheduler;
    public final int kind;

    public EffectLambda(LazyLayoutPrefetchState prefetchState, LazyLayoutItemContentFactory factory, SubcomposeLayoutState subcomposeState, PrefetchScheduler scheduler, int kind) {
        this.prefetchState = prefetchState;
        this.factory = factory;
        this.subcomposeState = subcomposeState;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        prefetchState.setPrefetchHandleProvider$foundation_release(new PrefetchHandleProvider(factory, subcomposeState, scheduler));
        // Disposal sets the provider to null rather than restoring any earlier one.
        return (DisposableEffectResult) () -> prefetchState.setPrefetchHandleProvider$foundation_release(null);
    }
}
