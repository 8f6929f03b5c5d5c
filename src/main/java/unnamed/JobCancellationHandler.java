package unnamed;

public final class JobCancellationHandler extends hl {
    public final z43 job;

    public JobCancellationHandler(z43 job) {
        this.job = job;
    }

    @Override
    public final void j() {
        // Every call to j cancels the same job fixed at construction.
        this.job.cancel();
    }
}
