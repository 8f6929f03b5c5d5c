/*
 * Robolectric tests that run two in-process devices through PIN pairing, message push and pull,
 * and forgetting; they also check that an unpaired peer is refused, that a send to a closed port
 * is retried, and that a resolved network service appears as a discovered device. Each device
 * comes from device(), which gives it its own preference files, its own database and a sync
 * transport the test starts on loopback. The other side sees a device through asPeer, which pairs
 * its own device id with the loopback host and the port its transport bound. Every database opened
 * this way is kept so tearDown can close it after each test.
 */
package unnamed

import android.app.Application
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.net.nsd.NsdServiceInfo
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.data.local.entity.MessageEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceSyncTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Every database that device() opens is added here so that tearDown closes it. A test that
     * builds two devices leaves two entries.
     */
    private val databases = mutableListOf<MessagesDatabase>()

    /** One device: its own settings file, database and sync server on loopback. */
    private fun device(name: String): Pair<DevicePairingManager, MessagesDatabase> {
        // Each preference file name gets the device name appended, so a file asked for as F is
        // opened as F-a for device a and F-b for device b. This keeps the two AppSettings from
        // reading or writing each other's stored values.
        val ownContext = object : ContextWrapper(context) {
            override fun getSharedPreferences(file: String, mode: Int): SharedPreferences =
                super.getSharedPreferences("$file-$name", mode)
        }
        // Only the preferences go through ownContext. The database is opened on the plain
        // application context and kept apart by its file name, "a.db" or "b.db".
        val database = MessagesDatabase.create(context, "$name.db").also(databases::add)
        // Discovery also gets the plain context. Only AppSettings sees the per-device preference
        // files.
        val manager = DevicePairingManager(
            AppSettings(ownContext), ServiceDiscovery(context), SyncSocketManager(),
            SyncDataSource(database), SyncDataHandler(database)
        )
        return manager to database
    }

    /**
     * Gives this manager's own device id with the name "peer", the loopback host and the given
     * port, which is the port its transport is listening on; the last field is passed as 0.
     */
    private fun DevicePairingManager.asPeer(port: Int) = SyncDevice(settings.deviceId.value, "peer", "127.0.0.1", port, 0)

    @After
    fun tearDown() = databases.forEach { it.close() }

    @Test
    fun pairsByPinThenPushesPullsAndForgets() = runBlocking {
        // Both devices share the one application context but keep separate preferences and
        // databases, so each side's paired list and messages can be checked on its own.
        val (a, dbA) = device("a")
        val (b, dbB) = device("b")
        // Started as the advertising (ResumableTask mode 20) starts it
        val peerB = b.asPeer(b.transport.start(b::handleRequest))
        // This listener acts as the user on b. When a pairing request arrives it sets the PIN that
        // b expects and completes b's pending pairing job with true. pairingJob must already exist
        // by then, or the !! throws.
        b.listener = PairingListener {
            b.pendingPin = "4711"
            b.pairingJob!!.complete(true)
        }

        assertTrue(a.pairDevice(peerB).isSuccess)
        // A wrong PIN must fail without recording anything, so b's paired list is still empty
        // afterwards.
        assertTrue(a.verifyPin(peerB, "1234").isFailure)
        assertEquals(emptyList<SyncDevice>(), b.pairedDevices.value)
        // With the right PIN both sides record each other: a stores b's id, b stores a's id, and b
        // also writes a's id into its paired_devices preference.
        assertTrue(a.verifyPin(peerB, "4711").isSuccess)
        assertEquals(listOf(peerB.id), a.pairedDevices.value.map { it.id })
        assertEquals(listOf(a.settings.deviceId.value), b.pairedDevices.value.map { it.id })
        assertTrue(b.settings.prefs.getString("paired_devices", "")!!.contains(a.settings.deviceId.value))

        // This message, with id 1 and timestamp 100, exists only on a until syncDevice pushes it
        // into b's database.
        dbA.messageDao.upsert(MessageEntity(MessageId(1), "from a", 100))
        assertTrue(a.syncDevice(peerB).isSuccess)
        assertEquals(listOf("from a"), dbB.messageDao.getAllMessages().first().map { it.text })

        // This message exists only on b. pullSync must bring it into a's database, which then
        // holds both texts.
        dbB.messageDao.upsert(MessageEntity(MessageId(2), "from b", 200))
        assertTrue(a.pullSync(peerB).isSuccess)
        assertEquals(setOf("from a", "from b"), dbA.messageDao.getAllMessages().first().map { it.text }.toSet())

        // Forgetting clears a's list at once. b's list is only checked by polling every 10 ms for
        // up to 5 s.
        a.forgetDevice(peerB)
        assertEquals(emptyList<SyncDevice>(), a.pairedDevices.value)
        withTimeout(5_000) { while (b.pairedDevices.value.isNotEmpty()) delay(10) }
        // Stopping b's transport closes its loopback server before the test ends.
        b.transport.stop()
    }

    @Test
    fun unpairedDeviceCanNeitherPushNorPull() = runBlocking {
        val (a, dbA) = device("a")
        val (b, dbB) = device("b")
        val peerB = b.asPeer(b.transport.start(b::handleRequest))
        // Each side holds one message. Without pairing, push and pull must both fail, and neither
        // database may gain the other's message.
        dbA.messageDao.upsert(MessageEntity(MessageId(1), "from a", 100))
        dbB.messageDao.upsert(MessageEntity(MessageId(2), "from b", 200))

        assertTrue(a.syncDevice(peerB).isFailure)
        assertTrue(a.pullSync(peerB).isFailure)
        assertEquals(listOf("from a"), dbA.messageDao.getAllMessages().first().map { it.text })
        assertEquals(listOf("from b"), dbB.messageDao.getAllMessages().first().map { it.text })
        b.transport.stop()
    }

    @Test
    fun sendToDeadPortRetriesThenFails() = runBlocking {
        val (a, _) = device("a")
        // Binding port 0 and closing the socket at once gives a loopback port number with nothing
        // listening on it afterwards.
        val deadPort = ServerSocket(0).use { it.localPort }
        val started = System.currentTimeMillis()

        val result = a.syncDevice(SyncDevice("x", "gone", "127.0.0.1", deadPort, 0))

        // The full message is compared, so both the "Sync failed: " prefix and the inner text are
        // part of what this test checks.
        assertEquals("Sync failed: No acknowledgment from device", result.exceptionOrNull()!!.message)
        // Three attempts with 1 s, then 2 s between them
        assertTrue(System.currentTimeMillis() - started >= 3_000)
    }

    @Test
    fun resolvedServiceShowsAsDiscoveredDevice() {
        val (a, _) = device("a")
        // startDiscovery must register exactly one discovery listener for the service type, since
        // single() below fails on none or several.
        a.startDiscovery()
        val nsd = shadowOf(a.discovery.nsdManager)
        val found = NsdServiceInfo().apply {
            serviceName = "Pixel"
            serviceType = a.discovery.serviceType
        }
        // Reporting a found service makes the manager start a resolve. That resolve's listener is
        // then handed the resolved record by hand.
        nsd.getDiscoveryListeners(a.discovery.serviceType)!!.single().onServiceFound(found)
        val resolved = NsdServiceInfo().apply {
            serviceName = "Pixel"
            serviceType = a.discovery.serviceType
            host = InetAddress.getLoopbackAddress()
            port = 4040
            setAttribute("deviceId", "pixel-id")
        }
        // In the resolved record, the deviceId attribute becomes the device id, the service name
        // becomes its name, and the loopback address becomes its host string; the port 4040 is
        // carried over as it is.
        nsd.getResolveListeners(found)!!.single().onServiceResolved(resolved)

        val device = a.discoveredDevices.value.single()
        assertEquals(listOf("pixel-id", "Pixel", "127.0.0.1"), listOf(device.id, device.name, device.host))
        assertEquals(4040, device.port)
    }
}
