package unnamed

import androidx.lifecycle.ViewModel

/** The chat screen's view model, which message rows get from Koin; the chat screen fills it. */
class ChatViewModel : ViewModel()
