package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.PushObserver;

/**
 * The parts of OkHttp's Http2Connection that its push-refusal tasks (EntryRemovalTask) use; the
 * library keeps them private: the push observer, the frame writer and the pushed stream ids.
 */
public class Http2PushState {
    public final PushObserver pushObserver;
    public final Http2Writer writer;
    public final Set<Integer> currentPushRequests = new LinkedHashSet<>();

    public Http2PushState(PushObserver pushObserver, Http2Writer writer) {
        this.pushObserver = pushObserver;
        this.writer = writer;
    }
}
