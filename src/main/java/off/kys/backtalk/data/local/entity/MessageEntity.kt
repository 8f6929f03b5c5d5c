package off.kys.backtalk.data.local.entity

import kotlinx.serialization.Serializable
import unnamed.MessageId

/** One chat message, a row of `messages`; the backup and the sync send it as JSON. */
@Serializable
data class MessageEntity(
    val id: MessageId,
    val text: String,
    val timestamp: Long,
    val replyTo: MessageId? = null,
    val editedText: String? = null,
    val editedAt: Long? = null,
    val voicePath: String? = null,
    val voiceDuration: Long? = null,
    val waveformData: List<Float>? = null,
    val isReminder: Boolean = false,
    val originalCreationTimestamp: Long? = null,
    val scheduledTimestamp: Long? = null
)
