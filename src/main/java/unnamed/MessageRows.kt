/*
 * Gives Java plain-named entry points for MessageId and MessageEntity. Java passes and receives
 * the id as a raw long, which Kotlin wraps or unwraps.
 */
package unnamed

import off.kys.backtalk.data.local.entity.MessageEntity

/** The JVM forms of MessageId and MessageEntity that Java cannot call by name (value-class id). */
object MessageRows {
    @JvmStatic
    @JvmName("messageId")
    fun messageId(raw: Long): MessageId? = MessageId(raw)

    @JvmStatic
    fun rawId(entity: MessageEntity): Long = entity.id.value

    @JvmStatic
    @JvmName("entity")
    fun entity(
        id: Long, text: String, timestamp: Long, replyTo: MessageId?, editedText: String?, editedAt: Long?,
        voicePath: String?, voiceDuration: Long?, waveformData: List<Float>?, isReminder: Boolean,
        originalCreationTimestamp: Long?, scheduledTimestamp: Long?
    ) = MessageEntity(
        MessageId(id), text, timestamp, replyTo, editedText, editedAt, voicePath, voiceDuration, waveformData,
        isReminder, originalCreationTimestamp, scheduledTimestamp
    )
}
