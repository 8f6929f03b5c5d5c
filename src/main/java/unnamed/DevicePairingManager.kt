/*
 * Handles discovering, pairing with and syncing data between peer devices, both as client and as
 * server. pairDevice, verifyPin, pullSync, syncDevice and forgetDevice send packets through
 * transport, while handleRequest builds the reply to each incoming packet. Pairing takes two
 * steps: a PairRequest waits on pairingJob until the user decides, then a PinRequest is checked
 * against pendingPin, and on success both sides store the other device. The paired list lives in
 * _pairedDevices and is mirrored to preferences as JSON by savePairedDevices. NSD resolutions feed
 * _discoveredDevices.
 */
package unnamed

import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.core.content.edit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class DevicePairingManager(
    val settings: AppSettings,
    val discovery: ServiceDiscovery,
    val transport: SyncSocketManager,
    private val dataSource: SyncDataSource,
    private val dataHandler: SyncDataHandler
) : DeviceSyncService {
    companion object {
        /**
         * Passed to sendWithRetry, together with a count of 3, in every outgoing call here.
         */
        private const val ACK_TIMEOUT_MS = 1000L
        /**
         * Limit on how long an incoming PairRequest waits for the user's decision; when it runs
         * out, the request is answered as refused.
         */
        private const val PAIRING_TIMEOUT_MS = 60_000L
    }

    /**
     * IO scope used only by forgetDevice, so the unpair notice is sent without making the caller
     * wait.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * encodeDefaults also writes SyncDevice fields left at their defaults (such as isOnline when
     * not passed) into the stored JSON.
     */
    private val json = Json {
        encodeDefaults = true
    }

    /**
     * Devices seen through NSD. An entry is replaced in place when the same id resolves again, and
     * nothing here ever removes entries.
     */
    private val _discoveredDevices = MutableStateFlow<List<SyncDevice>>(emptyList())
    val discoveredDevices: StateFlow<List<SyncDevice>> = _discoveredDevices.asStateFlow()

    // Expected PIN of the pending pairing, set by whoever shows it to the user
    var pendingPin: String? = null
    /**
     * Device from the latest PairRequest; it is cleared only once a matching PIN arrives.
     */
    private var pendingDevice: SyncDevice? = null

    // Completed with the user's decision on the pending pairing request
    var pairingJob: CompletableDeferred<Boolean>? = null
    var listener: PairingListener? = null

    /**
     * Loaded once at construction. A malformed stored value is printed and replaced by an empty
     * list, so construction does not fail.
     */
    private val _pairedDevices = MutableStateFlow(
        try {
            json.decodeFromString(ListSerializer(SyncDevice.serializer()), settings.pairedDevices.value)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    )
    val pairedDevices: StateFlow<List<SyncDevice>> = _pairedDevices.asStateFlow()

    /**
     * Server side: maps one incoming packet to its reply, or to null for packet types this method
     * does not handle.
     */
    suspend fun handleRequest(request: SyncPacket): SyncPacket? {
        return when (request) {
            is PairRequest -> {
                // host null and port 0 are the values that updateDeviceStatus treats as "keep what
                // is stored", so later merges cannot wipe a known address.
                val newDevice = SyncDevice(
                    id = request.deviceId,
                    name = request.name,
                    host = null,
                    port = 0,
                    lastSeen = System.currentTimeMillis()
                )
                // A newer request replaces an unanswered one; the earlier handler's await then
                // throws CancellationException instead of returning a decision.
                pairingJob?.cancel(null)
                pendingDevice = newDevice
                val job = CompletableDeferred<Boolean>()
                pairingJob = job

                listener?.onPairingRequest(newDevice)
                // A timeout yields null, which becomes false, so no answer counts as a refusal.
                val result = withTimeoutOrNull(PAIRING_TIMEOUT_MS) {
                    job.await()
                } ?: false

                PairResponse(result)
            }

            is PinRequest -> {
                // A correct PIN with no pending request is still rejected.
                val verified = request.pin == pendingPin && pendingDevice != null
                if (verified) {
                    val device = pendingDevice!!.copy(lastSeen = System.currentTimeMillis(), isOnline = true)
                    // Any old entry with the same id is dropped and the fresh one is appended, so
                    // each id appears once.
                    savePairedDevices(pairedDevices.value.filter { it.id != device.id } + device)
                    // Clearing both fields means one PIN completes at most one pairing.
                    pendingPin = null
                    pendingDevice = null
                }
                PinResponse(verified)
            }

            is SyncData -> if (_pairedDevices.value.any { it.id == request.deviceId }) {
                dataHandler.handle(request.payload)
                SyncAck()
            } else {
                SyncAck(false)
            }

            is PullRequest -> {
                // Marks the requesting device online, then replies with the current set of
                // messages.
                val deviceId = request.deviceId
                if (_pairedDevices.value.any { it.id == deviceId }) {
                    savePairedDevices(_pairedDevices.value.map {
                        if (it.id == deviceId) {
                            it.copy(lastSeen = System.currentTimeMillis(), isOnline = true)
                        } else {
                            it
                        }
                    })
                } else {
                    // Returning early stops an unpaired requester from getting any data.
                    return SyncAck(false)
                }
                // first() takes only the flow's current emission instead of collecting later
                // updates.
                val messages = dataSource.getAll().first()
                SyncData(SyncPayload(messages, emptyMap()))
            }
            is UnpairRequest -> {
                // An id that is not in the list leaves it unchanged and is still acknowledged with
                // success.
                savePairedDevices(pairedDevices.value.filter { it.id != request.deviceId })
                SyncAck()
            }
            else -> null
        }
    }

    private fun onServiceResolved(info: NsdServiceInfo) {
        // The id comes from the TXT attribute "deviceId" as bytes, or falls back to the service
        // name when that attribute is absent.
        val deviceId = info.attributes["deviceId"]?.let { String(it) } ?: info.serviceName
        // hostAddresses is read only where the Tiramisu extension level is at least 7; otherwise
        // the single host field is used.
        val deviceAddress = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU) >= 7) {
            info.hostAddresses.firstOrNull()?.hostAddress
        } else {
            info.host.hostAddress
        }

        val device = SyncDevice(
            id = deviceId,
            name = info.serviceName,
            host = deviceAddress,
            port = info.port,
            lastSeen = System.currentTimeMillis(),
        )

        // For an already paired id, this refreshes its stored address and port and marks it
        // online; a device that is not paired only enters the discovered list.
        updateDeviceStatus(device, true)

        val current = _discoveredDevices.value
        if (current.any { it.id == deviceId }) {
            _discoveredDevices.value = current.map {
                if (it.id == deviceId) {
                    device
                } else {
                    it
                }
            }
        } else {
            _discoveredDevices.value = current + device
        }
    }

    /** Looks for the other devices over NSD; each one resolved shows in discoveredDevices. */
    fun startDiscovery() = discovery.discover(::onServiceResolved)

    fun stopDiscovery() = discovery.stopDiscovery()

    /**
     * Success means only that the remote user accepted. The device joins the paired list only
     * after verifyPin, because updateDeviceStatus ignores ids that are not yet paired.
     */
    override suspend fun pairDevice(device: SyncDevice): Result<Boolean> {
        val request = PairRequest(Build.MODEL, settings.deviceId.value)
        val result = transport.sendWithRetry(
            device.host!!,
            device.port,
            request,
            3,
            ACK_TIMEOUT_MS
        )
        return if (result is PairResponse && result.accepted) {
            updateDeviceStatus(device, true)
            Result.success(true)
        } else {
            Result.failure(Exception("Pairing refused or failed"))
        }
    }

    override suspend fun verifyPin(device: SyncDevice, pin: String): Result<Boolean> {
        val request = PinRequest(pin)
        val response = transport.sendWithRetry(
            device.host!!,
            device.port,
            request,
            3,
            ACK_TIMEOUT_MS
        )

        // On success this mirrors the receiver's PinRequest branch, so both sides end up holding
        // each other.
        return if (response is PinResponse && response.verified) {
            val verifiedDevice = device.copy(lastSeen = System.currentTimeMillis(), isOnline = true)
            savePairedDevices(pairedDevices.value.filter { it.id != verifiedDevice.id } + verifiedDevice)
            Result.success(true)
        } else {
            Result.failure(Exception("PIN verification failed"))
        }
    }

    /**
     * The device is removed locally right away, without waiting for the remote side. A failure to
     * notify the other device is only printed.
     */
    override fun forgetDevice(device: SyncDevice) {
        scope.launch {
            try {
                val request = UnpairRequest(settings.deviceId.value)
                transport.sendWithRetry(
                    device.host!!,
                    device.port,
                    request,
                    3,
                    ACK_TIMEOUT_MS
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        savePairedDevices(pairedDevices.value.filter { it.id != device.id })
    }

    /**
     * Any exception, including a missing host, becomes a failure and marks the device offline.
     */
    override suspend fun pullSync(device: SyncDevice): Result<Unit> {
        return try {
            val request = PullRequest(settings.deviceId.value)
            val response = transport.sendWithRetry(
                device.host!!,
                device.port,
                request,
                3,
                ACK_TIMEOUT_MS
            )

            // Any reply other than SyncData counts as a failure, including the SyncAck(false) sent
            // by a peer that does not hold this device's id.
            when (response) {
                is SyncData -> {
                    dataHandler.handle(response.payload)
                    updateDeviceStatus(device, true)
                    Result.success(Unit)
                }
                else -> {
                    updateDeviceStatus(device, false)
                    Result.failure(Exception("Pull sync failed: No data received"))
                }
            }
        } catch (e: Exception) {
            updateDeviceStatus(device, false)
            Result.failure(e)
        }
    }

    override suspend fun syncDevice(device: SyncDevice): Result<Unit> {
        return try {
            val messages = dataSource.getAll().first()
            // Includes this device's id so the receiver's paired check can match it.
            val sync = SyncData(SyncPayload(messages, emptyMap()), settings.deviceId.value)

            val ack = transport.sendWithRetry(
                device.host!!,
                device.port,
                sync,
                3,
                ACK_TIMEOUT_MS
            )

            // Only an explicit successful SyncAck counts; a missing or negative reply marks the
            // device offline.
            if (ack is SyncAck && ack.success) {
                updateDeviceStatus(device, true)
                Result.success(Unit)
            } else {
                updateDeviceStatus(device, false)
                Result.failure(Exception("Sync failed: No acknowledgment from device"))
            }
        } catch (e: Exception) {
            updateDeviceStatus(device, false)
            Result.failure(e)
        }
    }

    /**
     * Writes to preferences, which edit applies asynchronously by default, then publishes the same
     * list on the flow.
     */
    private fun savePairedDevices(devices: List<SyncDevice>) {
        val serialized = json.encodeToString(
            ListSerializer(SyncDevice.serializer()),
            devices
        )
        settings.prefs.edit {
            putString("paired_devices", serialized)
        }
        _pairedDevices.value = devices
    }

    /**
     * Does nothing for ids that are not paired. Example: stored host "a" on port 5000, with a
     * device passed as host null, port 0 and isOnline false. The entry keeps "a" and 5000, becomes
     * offline and keeps its old lastSeen.
     */
    private fun updateDeviceStatus(device: SyncDevice, isOnline: Boolean) {
        val currentPaired = _pairedDevices.value
        if (currentPaired.any { it.id == device.id }) {
            savePairedDevices(currentPaired.map {
                if (it.id == device.id) {
                    it.copy(
                        host = device.host ?: it.host,
                        port = if (device.port != 0) device.port else it.port,
                        isOnline = isOnline,
                        lastSeen = if (isOnline) System.currentTimeMillis() else it.lastSeen
                    )
                } else {
                    it
                }
            })
        }
    }
}
