package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.UriHandler;

import kotlin.jvm.functions.Function2;

/**
 * compose-ui's host of the common composition locals for one owner (BoundContentLambda captures
 * it): uriHandler is the owner's uri handler, and provide composes a body under those locals.
 */
public final class CommonLocalsProvider {
    public final UriHandler uriHandler;

    public CommonLocalsProvider(UriHandler uriHandler) {
        this.uriHandler = uriHandler;
    }

    public final void provide(Owner owner, Function2 body, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-1000394370);
        new BoundContentLambda(owner, this, body).invoke(restart, changed);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BoundContentLambda(this, owner, body, changed));
        }
    }
}
