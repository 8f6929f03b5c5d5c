package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.UriHandler;

import kotlin.jvm.functions.Function2;

/**
 * compose-ui's host of the common composition locals for one owner (BoundContentLambda captures
 * it): k is the owner's uri handler, and a composes a body under those locals.
 */
public final class a60 {
    public final UriHandler k;

    public a60(UriHandler k) {
        this.k = k;
    }

    public final void a(Owner owner, Function2 body, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-1000394370);
        new BoundContentLambda(owner, this, body).invoke(restart, changed);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BoundContentLambda(this, owner, body, changed));
        }
    }
}
