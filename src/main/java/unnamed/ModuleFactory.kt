/*
 * Builds the app's Koin definitions. Each instance stands for one registered type chosen by kind,
 * and invoke constructs a new instance each time it is called. Dependencies come from scope.get(),
 * resolved by the expected parameter type, and the Android context or application comes from the
 * scope. ExtraModuleFactory covers two more definitions the same way.
 */
package unnamed

import off.kys.backtalk.data.local.database.MessagesDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition lambdas of the Koin module (DispatchFunction case 20), merged into one class:
 * kind names the registered type.
 */
class ModuleFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * A kind outside 0 to 29 throws IllegalStateException from error().
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> AudioPlayer()
        1 -> BackupService()
        2 -> TimeProvider()
        3 -> TextFormatter()
        4 -> AppLifecycle()
        5 -> SearchIndex()
        6 -> DateFormatter()
        // Kinds 9 and 17 obtain this database through scope.get(), so they resolve only where it
        // is registered.
        7 -> MessagesDatabase.create(scope.androidContext())
        8 -> ResponseFlowSource()
        9 -> MessageRepository(scope.get())
        10 -> MainViewModel()
        11 -> BackupFileWriter(scope.androidContext())
        12 -> PermissionService()
        13 -> AppSettings(scope.androidContext())
        14 -> ThemeRepository()
        15 -> BackupWriter(scope.androidContext())
        16 -> BackupExporter(scope.get(), scope.get(), scope.get())
        17 -> ImportService(scope.androidContext(), scope.get(), scope.get())
        18 -> ClipboardService()
        19 -> ShareService()
        20 -> WaveformExtractor()
        21 -> ChatViewModel(scope.get())
        22 -> VibrationService()
        23 -> MessageAlarmScheduler(scope.androidContext())
        24 -> NotificationService()
        25 -> AutoExportScheduler(scope.androidApplication(), scope.get(), scope.get(), scope.get())
        26 -> SearchViewModel()
        27 -> RecorderViewModel()
        28 -> ReminderViewModel()
        29 -> DetailsViewModel()
        else -> error("No definition $kind yet")
    }
}

/** The module's other two definition lambdas, which R8 merged apart. */
class ExtraModuleFactory(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Only kinds 0 and 1 exist here, and any other kind throws the same way.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> MessageDataSource()
        1 -> AudioRecorder(scope.androidContext())
        else -> error("No definition $kind yet")
    }
}
