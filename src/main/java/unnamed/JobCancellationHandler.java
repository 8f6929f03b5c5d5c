package unnamed;

import okhttp3.Call;
import okio.AsyncTimeout;

public final class JobCancellationHandler extends AsyncTimeout {
    public final Call job;

    public JobCancellationHandler(Call job) {
        this.job = job;
    }

    @Override
    protected final void timedOut() {
        // Every call to timedOut cancels the same job fixed at construction.
        this.job.cancel();
    }
}
