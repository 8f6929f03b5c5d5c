package unnamed;

import java.io.IOException;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;
import java.util.List;

/**
 * Refuses a server-pushed HTTP/2 stream: resets it with CANCEL and forgets its id. Both constructors
 * lead to the same removal; only `mode` differs.
 */
public final class EntryRemovalTask extends Task {
    public final int mode;
    public final fa1 cache;
    public final int key;

    public EntryRemovalTask(String name, fa1 cache, int key, List list, boolean flag) {
        super(name, true);
        this.mode = 0;
        this.cache = cache;
        this.key = key;
    }

    private final long removeCacheEntry() {
        // Throws NullPointerException if cache.s is null, before anything is written.
        this.cache.s.getClass();
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            // Runs before the set removal. If this throws IOException, the exception is dropped
            // and the key stays in G. The task always returns -1L.
            this.cache.E.rstStream(this.key, ErrorCode.CANCEL);
            // G is changed only while holding the cache's monitor.
            synchronized (this.cache) {
                this.cache.G.remove(this.key);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }

    @Override
    public final long runOnce() {
        switch (this.mode) {
            case 0:
                return removeCacheEntry();
            default:
                return removeCacheEntry();
        }
    }

    public EntryRemovalTask(String name, fa1 cache, int key, List list) {
        super(name, true);
        this.mode = 1;
        this.cache = cache;
        this.key = key;
    }
}
