/*
 * A two-argument Compose lambda that takes a Composer and a Number of changed flags, with an
 * Owner, a CommonLocalsProvider and a body lambda bound at construction. The constructor that runs
 * sets index, and index picks one of two paths. Index 0 wraps body in
 * ProvideCommonCompositionLocals, passing the provider's uriHandler. Index 1 hands owner and body
 * to provider.provide. Both paths return Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BoundContentLambda extends Lambda implements Function2 {
    /**
     * Sets index to 0, so invoke takes the ProvideCommonCompositionLocals path.
     */
    public BoundContentLambda(Owner owner, CommonLocalsProvider provider, Function2 body) {
        super(2);
        this.index = 0;
        this.owner = owner;
        this.provider = provider;
        this.body = body;
    }

    public final CommonLocalsProvider provider;

    public final Function2 body;
    public final Owner owner;

    public final int index;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Function2 body = this.body;
        Owner owner = this.owner;
        CommonLocalsProvider provider = this.provider;
        switch (index) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The locals are provided inside replace group 866651995. The else branch opens none.
                    composer.startReplaceGroup(866651995);
                    CompositionLocalsKt.ProvideCommonCompositionLocals(owner, provider.uriHandler, body, composer, 0);
                    ComposerGroups.endReplaceGroup(composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }

        // Only index 1 reaches here. It skips the changed check and always calls provider.provide.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The changed value passed down comes from the constant 1, not from p2. The value of p2 is
        // read above and then thrown away.
        provider.provide(owner, body, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
    }

    /**
     * Sets index to 1, so invoke falls past the switch to provider.provide. The trailing int is
     * never read.
     */
    public BoundContentLambda(CommonLocalsProvider provider, Owner owner, Function2 body, int ignored) {
        super(2);
        this.index = 1;
        this.provider = provider;
        this.owner = owner;
        this.body = body;
    }
}
