package unnamed

import androidx.lifecycle.ViewModel

// Types only the Koin module (DispatchFunction case 20) names; nothing in the app uses them yet.
class ResponseFlowSource
class MessageDataSource
class ClipboardService
class ShareService
class WaveformExtractor
class VibrationService
class NotificationService
class PermissionService
class ThemeRepository
class BackupService
class TimeProvider
class TextFormatter
class AppLifecycle
class SearchIndex
class DateFormatter
class MainViewModel : ViewModel()
class SearchViewModel : ViewModel()
class RecorderViewModel : ViewModel()
class ReminderViewModel : ViewModel()
class DetailsViewModel : ViewModel()
