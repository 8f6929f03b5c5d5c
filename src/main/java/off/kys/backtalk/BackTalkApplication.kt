package off.kys.backtalk

import android.app.Application
import androidx.work.Configuration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import unnamed.AppSettings
import unnamed.DefinitionModule
import unnamed.DispatchFunction
import unnamed.PermissionsViewModel
import unnamed.ScheduledMessageScheduler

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
            // The permissions route's view model and the chat's scheduler are injected but not in the module.
            modules(
                module { DispatchFunction(20).invoke(DefinitionModule(this)) },
                module {
                    viewModel { PermissionsViewModel(get()) }
                    single { ScheduledMessageScheduler(get(), get()) }
                },
            )
        }.koin
        koin.get<AppSettings>()
    }
}
