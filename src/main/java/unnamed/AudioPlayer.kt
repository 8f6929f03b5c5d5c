package unnamed

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Plays voice messages one at a time (a Koin singleton; the chat UI calls it VoicePlayer). A
 * message is named by its voice file path; [progress] is the played fraction of the loaded one,
 * published while it plays (ResumableTask mode 0).
 */
class AudioPlayer {
    var mediaPlayer: MediaPlayer? = null
    val isPlaying = MutableStateFlow(false)
    val progress = MutableStateFlow(0f)
    val currentMessageId = MutableStateFlow<String?>(null)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var progressJob: Job? = null

    fun play(messageId: String) {
        stop()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(messageId)
            setOnCompletionListener { this@AudioPlayer.stop() }
            prepare()
            start()
        }
        currentMessageId.value = messageId
        isPlaying.value = true
        progressJob = scope.launch(block = ResumableTask(0, this))
    }

    fun pause() {
        mediaPlayer?.pause()
        isPlaying.value = false
    }

    fun resume() {
        val player = mediaPlayer ?: return
        player.start()
        isPlaying.value = true
    }

    fun stop() {
        progressJob?.cancel()
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying.value = false
        progress.value = 0f
        currentMessageId.value = null
    }
}
