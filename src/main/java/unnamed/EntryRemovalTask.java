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
    public final Http2PushState connection;
    public final int streamId;

    public EntryRemovalTask(String name, Http2PushState connection, int streamId, List requestHeaders, boolean inFinished) {
        super(name, true);
        this.mode = 0;
        this.connection = connection;
        this.streamId = streamId;
    }

    private final long cancelPushedStream() {
        // Throws NullPointerException if connection.pushObserver is null, before anything is written.
        this.connection.pushObserver.getClass();
        try {
            // Runs before the set removal. If this throws IOException, the exception is dropped
            // and the stream id stays in currentPushRequests. The task always returns -1L.
            this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
            // currentPushRequests is changed only while holding the connection's monitor.
            synchronized (this.connection) {
                this.connection.currentPushRequests.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }

    @Override
    public final long runOnce() {
        switch (this.mode) {
            case 0:
                return cancelPushedStream();
            default:
                return cancelPushedStream();
        }
    }

    public EntryRemovalTask(String name, Http2PushState connection, int streamId, List requestHeaders) {
        super(name, true);
        this.mode = 1;
        this.connection = connection;
        this.streamId = streamId;
    }
}
