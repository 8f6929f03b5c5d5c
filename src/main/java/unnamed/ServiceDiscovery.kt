package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

/**
 * The NSD side of device sync: the advertising (ResumableTask mode 20) registers this device
 * through [nsdManager] under [serviceType] and keeps its [registrationListener] here; [discover]
 * finds the other devices and hands each resolved one on.
 */
class ServiceDiscovery(context: Context) {
    val nsdManager: NsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    val serviceType = "_backtalk._tcp."
    var registrationListener: NsdManager.RegistrationListener? = null
    private var discoveryListener: NsdManager.DiscoveryListener? = null

    fun discover(onResolved: (NsdServiceInfo) -> Unit) {
        stopDiscovery()
        val listener = object : NsdManager.DiscoveryListener {
            override fun onServiceFound(info: NsdServiceInfo) {
                nsdManager.resolveService(info, object : NsdManager.ResolveListener {
                    override fun onServiceResolved(info: NsdServiceInfo) = onResolved(info)
                    override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
                        Log.w("ServiceDiscovery", "Resolve of ${info.serviceName} failed: $errorCode")
                    }
                })
            }

            override fun onServiceLost(info: NsdServiceInfo) {}
            override fun onDiscoveryStarted(serviceType: String) {}
            override fun onDiscoveryStopped(serviceType: String) {}
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                Log.w("ServiceDiscovery", "Discovery failed: $errorCode")
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
        }
        discoveryListener = listener
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    /** Withdraws this device's registration, if the advertising made one. */
    fun stopAdvertising() {
        registrationListener?.let(nsdManager::unregisterService)
        registrationListener = null
    }

    fun stopDiscovery() {
        discoveryListener?.let(nsdManager::stopServiceDiscovery)
        discoveryListener = null
    }
}
