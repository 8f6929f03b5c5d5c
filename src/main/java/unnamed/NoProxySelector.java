/*
 * A ProxySelector that sends every non-null URI directly, returning a one-element list holding
 * Proxy.NO_PROXY. A null URI logs a warning and yields null, and connection failures are ignored.
 * One shared instance is built in the static initializer.
 */
package unnamed;

import android.util.Log;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    
    public static final NoProxySelector INSTANCE;
    
    @Override
    public final void connectFailed(final URI uri, final SocketAddress socketAddress, final IOException ex) {
    }
    
    @Override
    public final List select(final URI uri) {
        if (uri == null) {
            Log.w("NoProxySelector", "uri must not be null");
            return null;
        }
        return Collections.singletonList(Proxy.NO_PROXY);
    }
    
    static {
        INSTANCE = new NoProxySelector();
    }
}
