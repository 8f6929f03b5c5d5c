package unnamed

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Records voice messages (a Koin singleton) into the app's voice folder; while it records,
 * [amplitudes] grows by the microphone's level every 100 ms (ResumableTask mode 1) for the waveform.
 */
class AudioRecorder(private val context: Context) {
    var mediaRecorder: MediaRecorder? = null
    val amplitudes = MutableStateFlow<List<Float>>(emptyList())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var amplitudeJob: Job? = null
    private var file: File? = null

    fun start(): File {
        stop()
        val output = File(File(context.filesDir, "voice").apply { mkdirs() }, "voice_${System.currentTimeMillis()}.m4a")
        mediaRecorder = (if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(output.absolutePath)
            prepare()
            start()
        }
        file = output
        amplitudes.value = emptyList()
        amplitudeJob = scope.launch(block = ResumableTask(1, this))
        return output
    }

    /** Stops recording and gives back the file, or null when nothing was recorded. */
    fun stop(): File? {
        amplitudeJob?.cancel()
        val recorder = mediaRecorder ?: return null
        mediaRecorder = null
        // MediaRecorder.stop throws when it received no audio, as after a very short press.
        val recorded = runCatching { recorder.stop() }.isSuccess
        recorder.release()
        return file.takeIf { recorded }.also { file = null }
    }
}
