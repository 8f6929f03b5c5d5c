/*
 * Runs backup, restore and scheduled export end to end on Robolectric with two Room databases. The
 * exporter reads the source database and writes a file through a content URI, and the importer
 * reads that file back into the second database and into the shared settings. Settings are
 * SharedPreferences exposed as observable states. Auto-export runs from a scheduler that queues
 * WorkManager work, through the worker, into a picked document folder served by a test provider.
 * JUnit builds a new instance per test, so each test gets fresh databases, settings and folder.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.data.local.entity.MessageEntity
import off.kys.backtalk.data.worker.AutoExportWorker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val database = MessagesDatabase.create(context)
    /**
     * The import target is kept apart from the source, so a restore can only be seen through what
     * the import wrote.
     */
    private val restored = MessagesDatabase.create(context, "restored.db")
    /**
     * One settings object is shared by exporter and importer, so an import overwrites the very
     * preferences an export read.
     */
    private val settings = AppSettings(context)
    private val exporter = BackupExporter(database, settings, BackupFileWriter(context))
    private val importer = ImportService(context, restored, settings)
    private val dir = File(context.cacheDir, "picked").apply { mkdirs() }

    @After
    fun tearDown() {
        // Only the worker test starts Koin, and stopping here keeps its definitions out of later
        // tests.
        stopKoin()
        database.close()
        restored.close()
    }

    @Test
    fun storedSettingsShowInTheStates() {
        settings.prefs.edit().putString("theme_mode", "DARK").putBoolean("haptic_feedback", false)
            .putString("auto_export_interval", "MONTHLY").putString("auto_export_uri", "content://folder").apply()
        // The states follow writes made straight to the preferences, not only writes made through
        // the settings object.
        assertEquals(ThemeMode.DARK, settings.themeMode.value)
        assertFalse(settings.hapticFeedback.value)
        assertEquals(ExportInterval.MONTHLY, settings.exportInterval.value)
        assertEquals("content://folder", settings.autoExportUri.value)
        // Removing a key brings back its default.
        settings.prefs.edit().remove("haptic_feedback").apply()
        assertTrue(settings.hapticFeedback.value)
    }

    @Test
    fun autoExportOnSchedulesUniqueWorkAndOffCancelsIt() {
        // One background thread runs WorkManager's tasks in order; Room refuses the main thread.
        WorkManager.initialize(context, Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        // Weekly is stored before enabling, so the queued work uses that interval.
        settings.prefs.edit().putString("auto_export_interval", "WEEKLY").apply()
        val viewModel = AutoExportScheduler(context, settings, importer, exporter)
        // The lambda queries again on each call, so every assertion sees the current state.
        // single() also fails if the unique name ever holds more than one work item.
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("auto_export_work").get().single() }

        viewModel.setAutoExportEnabled(true)
        assertTrue(settings.isAutoExportEnabled() && viewModel.exportState.value.autoExport)
        // 7 × 24 × 3,600,000 ms = 604,800,000 ms. Both the repeat interval and the first run's
        // delay must equal one week.
        val week = 7 * 24 * 3600_000L
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertEquals(week, work().periodicityInfo!!.repeatIntervalMillis)
        assertEquals(week, work().initialDelayMillis)
        assertTrue(work().constraints.requiresStorageNotLow())

        // Turning the feature off keeps the unique work record but moves it to CANCELLED.
        viewModel.setAutoExportEnabled(false)
        assertFalse(viewModel.exportState.value.autoExport)
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }

    @Test
    fun workerWritesTheBackupIntoThePickedFolder() = runBlocking {
        // Koin holds this test's own settings and exporter, so anything that resolves them shares
        // this test's database and preferences.
        startKoin { modules(module { single { settings }; single { exporter }; single { BackupWriter(context) } }) }
        database.messageDao.upsert(MessageEntity(MessageId(1), "kept", 10))
        // Built as WorkManager builds it: by class name, through a factory that makes no workers itself.
        val factory = object : WorkerFactory() {
            // Returning null makes createWorkerWithDefaultFallback build the class by name through
            // its (Context, WorkerParameters) constructor.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        // Fills the progress-updater and foreground-updater slots, which each take a context, a
        // work id and one more value. A call to either throws.
        val unused = { _: Context, _: UUID, _: Any -> throw UnsupportedOperationException() }
        // The parameters are built by hand: random id, empty input, no tags, attempt 0, generation
        // 0, and executors that run tasks on the calling thread.
        val worker = factory.createWorkerWithDefaultFallback(context, AutoExportWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Executor(Runnable::run),
            Dispatchers.Default, WorkManagerTaskExecutor(Runnable::run), factory, unused, unused,
        )) as AutoExportWorker

        // Off: nothing is written.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        settings.prefs.edit().putBoolean("auto_export_enabled", true).apply()
        // Enabled but with no folder URI stored, the run fails.
        assertEquals(ListenableWorker.Result.failure(), worker.doWork())

        // Registers the folder provider under the authority that the tree URI names, guarded by
        // MANAGE_DOCUMENTS as document providers require.
        Robolectric.buildContentProvider(FolderProvider::class.java).create(ProviderInfo().apply {
            authority = "test.folder"; exported = true; grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS; writePermission = readPermission
        })
        // The tree's document id is the folder's path, which matches how FolderProvider names
        // every document.
        settings.prefs.edit().putString("auto_export_uri", DocumentsContract.buildTreeDocumentUri("test.folder", dir.path).toString())
            .putBoolean("auto_export_encrypted", true).putString("auto_export_password", "secret").apply()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // Exactly one file is written: eight digits, an underscore, six digits and the .bkt
        // extension.
        val file = dir.listFiles()!!.single()
        assertTrue(file.name, file.name.matches(Regex("backtalk_backup_\\d{8}_\\d{6}\\.bkt")))
        // Decrypting with the stored password and restoring into the second database shows the
        // file is a complete encrypted backup.
        assertTrue(importer.importBackup(Uri.fromFile(file), "secret").isSuccess)
        assertEquals("kept", restored.messageDao.getAllMessages().first().single().text)
    }

    @Test
    fun exportsImportIntoAnEmptyDatabase() = runBlocking {
        // Three known bytes let the test check that the voice file's content survives the round
        // trip.
        val voice = File(context.cacheDir, "note.m4a").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        database.messageDao.upsert(MessageEntity(MessageId(1), "hello", 10))
        // Message 2 replies to message 1 and points at the voice file, so an import must keep both
        // the reply link and the attachment.
        database.messageDao.upsert(MessageEntity(MessageId(2), "voice", 20, MessageId(1), voicePath = voice.path, voiceDuration = 900))
        settings.prefs.edit().putString("theme_mode", "LIGHT").putBoolean("lock_enabled", true).apply()

        // One pass is unencrypted and one uses a password. The second pass exports the settings
        // that the first import put back.
        for (password in listOf(null, "pw")) {
            val target = Uri.fromFile(File(dir, "manual-$password.bkt"))
            assertTrue(exporter.exportBackup(target, password).isSuccess)
            // inspect reports encryption exactly when a password was used.
            assertEquals(ImportService.BackupInfo(password != null, false), importer.inspect(target).getOrThrow())
            // The settings are changed and the target database is emptied after export, so only
            // the import can bring them back.
            settings.prefs.edit().putString("theme_mode", "DARK").putBoolean("lock_enabled", false).apply()
            restored.messageDao.deleteAll()

            importer.importBackup(target, password).getOrThrow()
            val messages = restored.messageDao.getAllMessages().first().sortedBy { it.timestamp }
            assertEquals(listOf("hello", "voice"), messages.map { it.text })
            assertEquals(MessageId(1), messages[1].replyTo)
            // The restored message's voice path must lead to a file holding the original bytes.
            assertArrayEquals(byteArrayOf(1, 2, 3), File(messages[1].voicePath!!).readBytes())
            assertEquals(ThemeMode.LIGHT to true, settings.themeMode.value to settings.lockEnabled.value)
        }
    }

    @Test
    fun encryptedImportFailsWithoutTheRightPassword() = runBlocking {
        database.messageDao.upsert(MessageEntity(MessageId(1), "secret text", 10))
        val target = Uri.fromFile(File(dir, "locked.bkt"))
        exporter.exportBackup(target, "right").getOrThrow()
        // The plaintext must not appear anywhere in the encrypted file's bytes.
        assertFalse(File(dir, "locked.bkt").readBytes().decodeToString().contains("secret text"))

        assertTrue(importer.importBackup(target, "wrong").isFailure)
        assertTrue(importer.importBackup(target, null).isFailure)
        // Failed imports leave the target database empty, with no partial restore.
        assertTrue(restored.messageDao.getAllMessages().first().isEmpty())
    }

    /** A document tree over a folder of plain files, as a picked folder's provider serves it. */
    class FolderProvider : DocumentsProvider() {
        override fun onCreate() = true
        override fun queryRoots(projection: Array<out String>?) = MatrixCursor(arrayOf())
        override fun queryDocument(documentId: String?, projection: Array<out String>?) = MatrixCursor(arrayOf())
        override fun queryChildDocuments(parentDocumentId: String?, projection: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf())
        /**
         * Document ids are paths, so a child is any id under the parent's path plus a slash. The
         * slash stops a sibling such as "/a/bc" from counting as a child of "/a/b".
         */
        override fun isChildDocument(parentDocumentId: String, documentId: String) = documentId.startsWith("$parentDocumentId/")
        /**
         * Creates an empty file with the display name inside the parent folder and returns its
         * path as the new id.
         */
        override fun createDocument(parentDocumentId: String, mimeType: String, displayName: String): String =
            File(parentDocumentId, displayName).apply { createNewFile() }.path
        /**
         * Opens the file with the access its mode string asks for, such as "w" or "rw".
         */
        override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(documentId), ParcelFileDescriptor.parseMode(mode))
    }
}
