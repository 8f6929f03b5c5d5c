package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import off.kys.backtalk.data.local.entity.MessageEntity

/** The chat screen's state: the messages, the input with its reply or edit target, search and selection. */
class ChatViewModel(private val repository: MessageRepository) : ViewModel() {
    val messages: StateFlow<List<MessageEntity>> =
        repository.database.messageDao.getAllMessages().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    var input by mutableStateOf(TextFieldValue(""))
    var replyingTo by mutableStateOf<MessageEntity?>(null)
    var editing by mutableStateOf<MessageEntity?>(null)
    var selected by mutableStateOf(emptySet<MessageId>())
    var searchActive by mutableStateOf(false)
    var query by mutableStateOf("")
    var resultIndex by mutableStateOf(0)

    /** The messages holding every word of the query, in chat order. */
    fun results(all: List<MessageEntity>): List<MessageEntity> {
        val words = query.split(' ').filter { it.isNotBlank() }
        return if (words.isEmpty()) emptyList() else all.filter { m -> words.all { (m.editedText ?: m.text).contains(it, true) } }
    }

    /** When the running voice recording began; null while none runs. */
    var recordingSince by mutableStateOf<Long?>(null)

    /** Starts a voice message, or stops the running one and saves it with its length and levels. */
    fun toggleRecording(recorder: AudioRecorder) {
        val since = recordingSince
        if (since == null) {
            recorder.start()
            recordingSince = System.currentTimeMillis()
            return
        }
        recordingSince = null
        val file = recorder.stop() ?: return
        val now = System.currentTimeMillis()
        val entity = MessageEntity(MessageId(IdGenerator.instance.nextId()), "", now, voicePath = file.path,
            voiceDuration = now - since, waveformData = recorder.amplitudes.value)
        viewModelScope.launch { repository.database.messageDao.upsert(entity) }
    }

    /** Saves the input as an edit of [editing], or as a new message replying to [replyingTo]. */
    fun send() {
        val text = input.text
        val edited = editing
        val reply = replyingTo
        viewModelScope.launch {
            if (edited != null) MessageSaveJob(repository, text, edited).saveCopy() else MessageSaveJob(repository, text, reply).saveNew()
        }
        input = TextFieldValue("")
        editing = null
        replyingTo = null
    }

    fun startReply(message: MessageEntity) {
        stopEdit()
        replyingTo = message
    }

    /** Leaves edit mode, emptying the input that [startEdit] filled. */
    fun stopEdit() {
        if (editing != null) input = TextFieldValue("")
        editing = null
    }

    fun startEdit(message: MessageEntity) {
        replyingTo = null
        editing = message
        val text = message.editedText ?: message.text
        input = TextFieldValue(text, TextRange(text.length))
    }

    fun toggleSelection(message: MessageEntity) {
        selected = if (message.id in selected) selected - message.id else selected + message.id
    }

    fun deleteSelected() {
        val ids = selected.map { it.value }
        viewModelScope.launch { repository.database.messageDao.deleteByIds(ids) }
        selected = emptySet()
    }

    fun copySelected(context: Context) {
        val text = messages.value.filter { it.id in selected }.joinToString("\n") { it.editedText ?: it.text }
        context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("messages", text))
        selected = emptySet()
    }

    /** Wraps the input's selection (or inserts at the cursor) in the format markers. */
    fun format(prefix: String, suffix: String) {
        val value = input
        val start = value.selection.min
        val end = value.selection.max
        val text = value.text.substring(0, start) + prefix + value.text.substring(start, end) + suffix + value.text.substring(end)
        input = TextFieldValue(text, TextRange(start + prefix.length, end + prefix.length))
    }
}
