package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.PushObserver;

/**
 * The parts of OkHttp's Http2Connection that its push-refusal tasks (EntryRemovalTask) use; the
 * library keeps them private: s the push observer, E the frame writer, G the pushed stream ids.
 */
public class fa1 {
    public final PushObserver s;
    public final Http2Writer E;
    public final Set<Integer> G = new LinkedHashSet<>();

    public fa1(PushObserver pushObserver, Http2Writer writer) {
        this.s = pushObserver;
        this.E = writer;
    }
}
