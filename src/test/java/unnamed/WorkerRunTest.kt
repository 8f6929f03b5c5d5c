/*
 * Runs Worker around a CoroutineWorker whose outcome is set per case, then checks the value the
 * run returns together with the state it leaves on the work's row in a WorkDatabase. The local run
 * helper stores the outcome in the companion and inserts a WorkSpec under a random id. It then
 * builds WorkerParameters by hand and invokes WorkerRunSuspendLambda as a suspend block inside
 * runBlocking. Each case uses a new id, so states from earlier cases never mix.
 */
package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.SystemClock
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkerRunTest {
    /**
     * Returns whatever the companion's next gives when doWork runs, or throws if that lambda
     * throws.
     */
    class OutcomeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result = next()
    }

    @Test
    fun workerRunRecordsEachOutcomeOnTheWork() {
        val context = RuntimeEnvironment.getApplication()
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor serves the database, the worker parameters and the task
        // executor.
        val database = WorkDatabase.create(context, executor, SystemClock(), true)
        fun run(outcome: () -> androidx.work.ListenableWorker.Result, stopped: Boolean = false): Pair<Any?, WorkInfo.State?> {
            next = outcome
            val id = UUID.randomUUID()
            // Inserting the row first gives getState a row to read after the run.
            database.workSpecDao().insertWorkSpec(WorkSpec(id.toString(), OutcomeWorker::class.java.name))
            // The progress and foreground updaters raise an error, so a worker that reports either
            // one fails the test.
            val params = WorkerParameters(id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default,
                WorkManagerTaskExecutor(executor), androidx.work.DefaultWorkerFactory, ProgressUpdater { _, _, _ -> error("no progress") },
                ForegroundUpdater { _, _, _ -> error("no foreground") })
            val worker = Worker(OutcomeWorker(context, params), database, id.toString())
            // Cancelling workerJob before the run stands for a stopped worker. The last case
            // expects true and ENQUEUED even though the outcome is success.
            if (stopped) worker.workerJob.cancel(WorkerStoppedException(3))
            @Suppress("UNCHECKED_CAST")
            val needsRetry = runBlocking { (WorkerRunSuspendLambda(worker, null, 1) as suspend CoroutineScope.() -> Any?)(this) }
            return needsRetry to database.workSpecDao().getState(id.toString())
        }
        assertEquals(false to WorkInfo.State.SUCCEEDED, run({ androidx.work.ListenableWorker.Result.success() }))
        assertEquals(true to WorkInfo.State.ENQUEUED, run({ androidx.work.ListenableWorker.Result.retry() }))
        // An exception thrown from doWork ends as FAILED and returns false, the same value as a
        // plain success.
        assertEquals(false to WorkInfo.State.FAILED, run({ error("export crashed") }))
        assertEquals(true to WorkInfo.State.ENQUEUED, run({ androidx.work.ListenableWorker.Result.success() }, stopped = true))
    }

    companion object {
        /**
         * Kept in the companion because OutcomeWorker takes only context and params. run
         * overwrites it before each case.
         */
        var next: () -> androidx.work.ListenableWorker.Result = { androidx.work.ListenableWorker.Result.success() }
    }
}
