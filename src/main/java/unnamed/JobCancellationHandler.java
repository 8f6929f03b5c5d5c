package unnamed;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class JobCancellationHandler extends AsyncTimeout {
    public final Call call;

    public JobCancellationHandler(Call call) {
        this.call = call;
    }

    @Override
    protected final void timedOut() {
        // Every call to timedOut cancels the same call fixed at construction.
        this.call.cancel();
    }
}
