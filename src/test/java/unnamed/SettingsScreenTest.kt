/*
 * Drives the settings screen and related pieces end to end under Robolectric. It uses a real Room
 * database, shared preferences, WorkManager and a second, in-process sync peer. Compose gets its
 * frames by hand: before each test the window recomposer is switched to a BroadcastFrameClock, and
 * idle pumps snapshots, frames and the main looper together. Helpers gather semantics nodes from
 * every window so dialogs are found too, while click, toggle, type and pick stand in for user
 * input and system pickers. Each test then checks stored preferences, view model state, database
 * contents or the activities that were started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeUiApi::class)

package unnamed

import org.koin.core.context.stopKoin

import org.koin.core.module.dsl.viewModel

import org.koin.dsl.module

import org.koin.core.context.startKoin

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.net.nsd.NsdServiceInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper
import androidx.work.Configuration
import androidx.work.WorkManager
import java.io.File
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.data.local.entity.MessageEntity
import off.kys.github_app_updater_lib.model.github.GitHubAsset
import off.kys.github_app_updater_lib.model.github.GitHubRelease
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A fresh database for each test instance, closed in tearDown.
     */
    private val database = MessagesDatabase.create(context)
    private val settings = AppSettings(context)
    private val viewModel = AutoExportScheduler(context, settings, ImportService(context, database, settings),
        BackupExporter(database, settings, BackupFileWriter(context)))
    /** The view model's event handler, as the settings screen binds it. */
    private val onEvent = MultiActionHandler(1, viewModel, AutoExportScheduler::class.java, "onEvent",
        "onEvent(Lunnamed/SettingsEvent;)V", 0, 3)

    /**
     * The controller is kept so tearDown can destroy the activity.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        // The activity is destroyed first, so its composition is disposed before the database it
        // reads is closed. The default recomposer factory is then restored so later tests do not
        // inherit this test's frame clock.
        controller.destroy()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        database.close()
        stopKoin()
    }

    /**
     * WorkManager.initialize throws on a second call in the same process, which is why it is
     * guarded by isInitialized.
     */
    private fun show(content: @Composable () -> Unit) {
        // One WorkManager serves the whole test run.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        activity.setContent(content = content)
        idle()
    }

    /**
     * Compose's own main dispatcher and frame clock stay bound to the first test's main looper
     * and Choreographer, which later tests never drive: compositions here run on the coroutine
     * main dispatcher with frames from this clock, sent while the main looper runs.
     */
    private val frames = BroadcastFrameClock()

    /**
     * Each window recomposer runs on the coroutine main dispatcher and waits for frames, so
     * recomposition happens only when idle sends one.
     */
    @Before
    fun useTestFrames() = WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(Dispatchers.Main + frames) }

    /**
     * Twenty rounds, each pushing pending snapshot writes, sending one frame and running 50 ms of
     * main looper time, so changes that need several frames still land.
     */
    private fun idle() = repeat(20) {
        Snapshot.sendApplyNotifications()
        frames.sendFrame(System.nanoTime())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** The roots of every window, dialogs included. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        .let { global -> global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View> }

    /**
     * windows reads WindowManagerGlobal's hidden mViews list by reflection, because dialog windows
     * are not under the activity's decor view. With merged set to false, a row's label and its
     * switch stay separate nodes, which toggle relies on.
     */
    private fun nodes(merged: Boolean = true) = windows().mapNotNull { root(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    /**
     * Matches a substring across every window, unlike the exact match that click uses.
     */
    private fun shows(text: String) = nodes().any { node -> node.texts().any { it.contains(text) } }

    /**
     * Every click idles afterwards. The text overload below needs the text to equal one of a
     * node's labels, and takes the first clickable match in window order.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** The clickable node showing [text]. */
    private fun click(text: String) = click(nodes().first { text in it.texts() && SemanticsActions.OnClick in it.config })

    /** The switch on the row titled [title]: the one in the smallest part of the tree that holds both. */
    private fun toggle(title: String) {
        // Collects this node's toggleable descendants, leaving out the node itself.
        fun SemanticsNode.switches(): List<SemanticsNode> =
            children.flatMap { child -> listOf(child).filter { SemanticsProperties.ToggleableState in it.config } + child.switches() }
        var row = nodes(false).first { title in it.texts() }
        // Climbs from the title until an ancestor holds a switch; the nearest such ancestor is the
        // row. It throws if it reaches the root without finding one.
        while (row.switches().isEmpty()) row = row.parent!!
        click(row.switches().first())
    }

    private fun type(text: String) {
        // Sets the text of the first editable field found in any window.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    /** Answers the picker the screen started with [uri]. */
    private fun pick(action: String, uri: Uri) {
        // The screen must have started the picker for a result; the test checks its action and
        // answers with RESULT_OK and the URI, as a user would.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private val sync = DevicePairingManager(settings, ServiceDiscovery(context), SyncSocketManager(), SyncDataSource(database), SyncDataHandler(database))

    private fun settingsScreen() = show { SettingsScreen(viewModel, database, sync, {}, {}, {}) }

    private fun await(what: String, done: () -> Boolean) {
        // Polls up to 100 times, sleeping 50 ms and idling between checks, so background work gets
        // several seconds. On failure, the message lists every text on screen.
        repeat(100) { if (done()) return; Thread.sleep(50); idle() }
        assertTrue(what + nodes().map { it.texts() }, done())
    }

    /** Waits for the view model's background job to show [message]. */
    private fun awaitMessage(message: String) = await(message + " " + viewModel.exportState.value) { shows(message) }

    @Test
    fun settingsScreenChangesAndStoresEachSetting() {
        settingsScreen()
        // Auto export asks for a folder first; picking one turns it on.
        toggle("Auto export")
        // Picking the folder answers the tree picker that the toggle opened, and only then does
        // the enabled flag turn true.
        pick(Intent.ACTION_OPEN_DOCUMENT_TREE, Uri.parse("content://test.folder/tree/backups"))
        assertTrue(settings.prefs.getBoolean("auto_export_enabled", false))
        click("Interval")
        click("Weekly")
        click("OK")
        // Encrypting with no password asks for one; left empty, it stays "Not set".
        toggle("Encrypt backups")
        assertTrue(shows("Enter password"))
        click("OK")
        assertTrue(shows("Not set"))
        toggle("Check for updates automatically")
        click("Theme")
        click("Dark")
        toggle("App lock")
        val prefs = settings.prefs
        // Each setting is read back from the stored preferences by key, then from the view model's
        // state, so both must agree.
        assertEquals(listOf("DARK", true), listOf(prefs.getString("theme_mode", null), prefs.getBoolean("lock_enabled", false)))
        // The password is stored as an empty string because the dialog was confirmed with nothing
        // typed.
        assertEquals(listOf("content://test.folder/tree/backups", "WEEKLY", true, "", true), listOf(prefs.getString("auto_export_uri", null),
            prefs.getString("auto_export_interval", null), prefs.getBoolean("auto_export_encrypted", false),
            prefs.getString("auto_export_password", null), prefs.getBoolean("auto_update", false)))
        val state = viewModel.exportState.value
        assertEquals(listOf(ExportInterval.WEEKLY, true, "", true), listOf(state.interval, state.encrypt, state.password, state.checkUpdates))
        assertTrue(shows("Weekly"))
    }

    @Test
    fun syncSwitchAdvertisesAndPairsBothWaysThenPushes() = runBlocking {
        val peerDatabase = MessagesDatabase.create(context, "peer.db")
        val peerContext = object : ContextWrapper(context) {
            // Adding a suffix to every preference file name keeps the peer's AppSettings from
            // sharing stored values with this device's.
            override fun getSharedPreferences(file: String, mode: Int): SharedPreferences = super.getSharedPreferences("$file-peer", mode)
        }
        val peer = DevicePairingManager(AppSettings(peerContext), ServiceDiscovery(context), SyncSocketManager(),
            SyncDataSource(peerDatabase), SyncDataHandler(peerDatabase))
        // The peer's server runs on a real local port, which the resolved service info below
        // points to.
        val peerPort = peer.transport.start(peer::handleRequest)
        // The peer's listener answers any incoming pairing at once with PIN 4711, which the test
        // then types on this screen.
        peer.listener = PairingListener { peer.pendingPin = "4711"; peer.pairingJob!!.complete(true) }
        settingsScreen()
        click("Device sync")
        click("OK")
        val nsd = shadowOf(sync.discovery.nsdManager)
        // Advertising is asynchronous, so the test waits for the registration listener before
        // reading what was registered.
        await("advertised") { sync.discovery.registrationListener != null }
        val advertised = nsd.getRegisteredServiceInfo(sync.discovery.registrationListener)!!
        assertEquals(sync.transport.socket!!.localPort, advertised.port)
        assertEquals(settings.deviceId.value, String(advertised.attributes["deviceId"]!!))

        // The peer is found, paired with its PIN, then sent this device's messages.
        val found = NsdServiceInfo().apply { serviceName = "Peer phone"; serviceType = sync.discovery.serviceType }
        // The shadow NsdManager's stored listeners are called directly to fake the discovery of
        // the peer and its resolution on loopback.
        nsd.getDiscoveryListeners(sync.discovery.serviceType)!!.single().onServiceFound(found)
        nsd.getResolveListeners(found)!!.single().onServiceResolved(NsdServiceInfo().apply {
            serviceName = "Peer phone"; host = InetAddress.getLoopbackAddress(); port = peerPort
            setAttribute("deviceId", peer.settings.deviceId.value)
        })
        idle()
        click("Peer phone")
        await("PIN asked") { shows("Enter the PIN") }
        type("4711")
        click("OK")
        await("paired") { shows("Pull") }
        database.messageDao.upsert(MessageEntity(MessageId(1), "pushed", 10))
        click("Sync")
        // Checks the peer's own database, so the message must have crossed the socket.
        await("pushed") { runBlocking { peerDatabase.messageDao.getAllMessages().first().isNotEmpty() } }

        // A request from the peer shows a PIN here, which the peer sends back.
        val self = SyncDevice(settings.deviceId.value, "this", "127.0.0.1", sync.transport.socket!!.localPort, 0)
        // Runs on the IO dispatcher because this test's runBlocking thread has to keep idling the
        // main looper while the peer waits for the PIN.
        val request = async(Dispatchers.IO) { peer.pairDevice(self) }
        await("PIN shown") { shows("Pairing PIN") }
        // The PIN is the only four-digit text on screen.
        val pin = nodes().flatMap { it.texts() }.single { it.matches(Regex("\\d{4}")) }
        click("OK")
        assertTrue(request.await().isSuccess)
        // The peer confirms the pairing with the PIN this screen showed.
        assertTrue(peer.verifyPin(self, pin).isSuccess)

        // Turning sync off must close the socket and withdraw the advertisement.
        click("Device sync")
        assertNull(sync.transport.socket)
        assertNull(sync.discovery.registrationListener)
        peer.transport.stop()
        peerDatabase.close()
    }

    @Test
    fun exportsAndImportsFromTheScreenWithAPassword() = runBlocking {
        database.messageDao.upsert(MessageEntity(MessageId(1), "kept", 10))
        settingsScreen()
        val file = File(context.cacheDir, "screen.bkt")
        click("Export backup")
        // The export goes to a plain file URI in the cache directory, which the import later reads
        // back.
        pick(Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(file))
        // The typed password makes the export encrypted, which is why the import below asks for
        // it.
        type("pw")
        click("OK")
        awaitMessage("Backup exported")
        // Emptying the table first proves that the row found later came from the file.
        database.messageDao.deleteAll()

        click("Import backup")
        pick(Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(file))
        // The encrypted file asks for its password before anything is imported.
        assertTrue(shows("Enter password"))
        type("pw")
        click("OK")
        awaitMessage("Backup imported")
        assertEquals("kept", database.messageDao.getAllMessages().first().single().text)
    }

    @Test
    fun updateBannerDismissesOrOpensTheDownload() {
        val url = "https://example.invalid/backtalk.apk"
        val update = mutableStateOf<UpdateState?>(UpdateAvailable(GitHubRelease("v0.2.0", "Notes", listOf(GitHubAsset("backtalk.apk", url)))))
        val banner = BannerState(activity, update, UpdateChecker("owner/app"))
        // The start screen under the banner shows the permissions route on first launch.
        startKoin { modules(module { single { AppSettings(activity) }; viewModel { PermissionsViewModel(activity) } }) }
        // The lambda takes one Boolean, and the cast lets it be called as a composable.
        val content = ComposeContentLambda(3, update, banner) as @Composable (Boolean) -> Unit
        show { content(true) }
        assertTrue(shows("Version v0.2.0 is available"))
        click("Later")
        assertNull(update.value)
        assertNull(shadowOf(activity).nextStartedActivity)

        update.value = UpdateAvailable(GitHubRelease("v0.2.0", null, listOf(GitHubAsset("backtalk.apk", url))))
        idle()
        click("Download")
        // The download opens the asset's URL. The activity is started through the application
        // context, so it is the application's shadow that records it.
        assertEquals(Uri.parse(url), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
        assertNull(update.value)
    }

    @Test
    fun eventsWriteTheirKeyAndTheState() {
        // No screen is shown here, so show never runs; WorkManager is set up directly, guarded
        // because a second initialize throws.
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
        // Setting the folder also takes a persistable grant for it.
        assertEquals(folder, context.contentResolver.persistedUriPermissions.single().uri)
    }

    @Test
    fun roomNotifiesEachObserverOfItsInvalidatedTables() {
        val seen = mutableListOf<Set<String>>()
        val registry = ListenerRegistry()
        // Each observer watches one table and is registered under that table's index as its id.
        for ((id, table) in listOf("messages", "scheduled").withIndex()) {
            val observer = object : InvalidationTracker.Observer(table) {
                override fun onInvalidated(tables: Set<String>) { seen += tables }
            }
            registry.listeners[observer] = ObserverWrapper(observer, intArrayOf(id), arrayOf(table))
        }
        // Both ids are reported as invalidated at once, and each observer must hear only about its
        // own table.
        MultiActionHandler(1, registry, ListenerRegistry::class.java, "notifyInvalidatedObservers",
            "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 1)(setOf(0, 1))
        assertEquals(listOf(setOf("messages"), setOf("scheduled")), seen)
    }
}
