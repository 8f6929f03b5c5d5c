package unnamed

import androidx.concurrent.futures.await
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * WorkManager's WorkerWrapper (restricted there) as WorkerRunSuspendLambda reads it: runs one
 * ListenableWorker (e.g. AutoExportWorker) inside [workerJob] and records its outcome on the work's
 * row in [workDatabase].
 */
class Worker(val listenableWorker: ListenableWorker, val workDatabase: WorkDatabase, val workSpecId: String) {
    val workerJob: CompletableJob = Job()

    companion object {
        /** Starts the worker and waits for its result. */
        suspend fun runWorker(worker: Worker): Resolution = Resolution.Finished(worker.listenableWorker.startWork().await())
    }
}

/** The outcome of one run (WorkerWrapper's private Resolution). */
sealed class Resolution {
    class Finished(val result: ListenableWorker.Result) : Resolution()
}

/** The worker was stopped for [reason]; the work goes back to the queue. */
class ResetResolution(val reason: Int) : Resolution()

/** The run failed outside the worker's own result. */
class FailedResolution : Resolution()

/** Applies a resolution to the work's row; answers whether the work must run again. */
class ResolutionHandler(private val resolution: Resolution, private val worker: Worker) : () -> Boolean {
    override fun invoke(): Boolean {
        val retry = resolution is ResetResolution || (resolution is Resolution.Finished && resolution.result is ListenableWorker.Result.Retry)
        val state = when {
            retry -> WorkInfo.State.ENQUEUED
            resolution is Resolution.Finished && resolution.result is ListenableWorker.Result.Success -> WorkInfo.State.SUCCEEDED
            else -> WorkInfo.State.FAILED
        }
        worker.workDatabase.workSpecDao().setState(state, worker.workSpecId)
        return retry
    }
}

/** A Callable that runs [body] (the merged Callable of the worker run; kind 26 is the resolution's transaction). */
class CallableAdapter(val kind: Int, private val body: () -> Any?) : Callable<Any?> {
    override fun call(): Any? = body()
}
