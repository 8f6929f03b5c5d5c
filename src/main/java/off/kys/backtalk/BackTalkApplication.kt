package off.kys.backtalk

import android.app.Application
import androidx.work.Configuration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import unnamed.AppSettings
import unnamed.DefinitionModule
import unnamed.DevicePairingManager
import unnamed.DispatchFunction
import unnamed.PermissionsViewModel
import unnamed.ScheduledMessageScheduler
import unnamed.ServiceDiscovery
import unnamed.SyncDataHandler
import unnamed.SyncDataSource
import unnamed.SyncSocketManager

/**
 * Starts Koin with the app's module (DispatchFunction case 20) and the settings store, whose
 * listener keeps the in-memory settings in step; WorkManager starts on demand from [Configuration.Provider].
 */
class BackTalkApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        val koin = startKoin {
            androidContext(this@BackTalkApplication)
            // The permissions route's view model, the chat's scheduler and the sync are injected but not in the module.
            modules(
                module { DispatchFunction(20).invoke(DefinitionModule(this)) },
                module {
                    viewModel { PermissionsViewModel(get()) }
                    single { ScheduledMessageScheduler(get(), get()) }
                    // Device sync: the settings screen's sync switch starts and stops it.
                    single { DevicePairingManager(get(), ServiceDiscovery(get()), SyncSocketManager(), SyncDataSource(get()), SyncDataHandler(get())) }
                },
            )
        }.koin
        koin.get<AppSettings>()
    }
}
