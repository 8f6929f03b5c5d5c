package off.kys.backtalk.data.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppSettings
import unnamed.BackupExporter

class AutoExportWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val settings: AppSettings by inject()
    private val exporter: BackupExporter by inject()
    private val backupWriter: unnamed.BackupWriter by inject()

    override suspend fun doWork(): Result {
        // Nothing to do while auto backup is switched off
        if (!settings.isAutoExportEnabled()) return Result.success()
        // A missing folder ends the run as failure rather than retry, so it does not repeat until
        // a later scheduled run.
        val folderUri = settings.autoExportUri.value?.let { Uri.parse(it) } ?: return Result.failure()

        // The second-resolution timestamp keeps file names apart between runs, in the form
        // backtalk_backup_yyyyMMdd_HHmmss.bkt.
        val baseFileName = "backtalk_backup_${
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        }.bkt"

        return try {
            val backupUri = backupWriter.createBackupFile(folderUri, baseFileName)
            // The password is passed only when encryption is on; otherwise null.
            val password = if (settings.autoExportEncrypted.value) settings.autoExportPassword.value else null
            val exportResult = exporter.exportBackup(backupUri, password)
            // A failed export is tried again later
            if (exportResult.exceptionOrNull() == null) Result.success() else Result.retry()
        } catch (e: Exception) {
            // A thrown error fails the run, while an error result from the export step retries.
            Result.failure()
        }
    }
}
