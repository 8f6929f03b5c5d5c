@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Application
import android.net.Uri
import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors
import off.kys.backtalk.data.local.database.MessagesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val database = MessagesDatabase.create(context)
    private val settings = AppSettings(context)
    private val viewModel = AutoExportScheduler(context, settings, ImportService(context, database, settings),
        BackupExporter(database, settings, BackupFileWriter(context)))
    /** The view model's event handler, as the settings screen binds it. */
    private val onEvent = MultiActionHandler(1, viewModel, AutoExportScheduler::class.java, "onEvent",
        "onEvent(Lunnamed/SettingsEvent;)V", 0, 3)

    @After
    fun tearDown() = database.close()

    @Test
    fun eventsWriteTheirKeyAndTheState() {
        // One WorkManager serves the whole test run.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        onEvent(SetThemeMode(ThemeMode.DARK))
        onEvent(SetAutoExportPassword("pw"))
        onEvent(SetAutoExportInterval(ExportInterval.MONTHLY))
        val folder = Uri.parse("content://test.folder/tree/backups")
        onEvent(SetAutoExportUri(folder))
        val prefs = settings.prefs
        assertEquals("DARK", prefs.getString("theme_mode", null))
        assertEquals("pw", prefs.getString("auto_export_password", null))
        assertEquals("MONTHLY", prefs.getString("auto_export_interval", null))
        assertEquals(folder.toString(), prefs.getString("auto_export_uri", null))
        // Picking a folder turns auto export on.
        assertTrue(prefs.getBoolean("auto_export_enabled", false))
        val state = viewModel.exportState.value
        assertEquals(listOf(ThemeMode.DARK, "pw", ExportInterval.MONTHLY, folder.toString(), true),
            listOf(state.themeMode, state.password, state.interval, state.folderUri, state.autoExport))
        assertEquals(folder, context.contentResolver.persistedUriPermissions.single().uri)
    }

    @Test
    fun roomNotifiesEachObserverOfItsInvalidatedTables() {
        val seen = mutableListOf<Set<String>>()
        val registry = ListenerRegistry()
        for ((id, table) in listOf("messages", "scheduled").withIndex()) {
            val observer = object : InvalidationTracker.Observer(table) {
                override fun onInvalidated(tables: Set<String>) { seen += tables }
            }
            registry.listeners[observer] = ObserverWrapper(observer, intArrayOf(id), arrayOf(table))
        }
        MultiActionHandler(1, registry, ListenerRegistry::class.java, "notifyInvalidatedObservers",
            "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 1)(setOf(0, 1))
        assertEquals(listOf(setOf("messages"), setOf("scheduled")), seen)
    }
}
