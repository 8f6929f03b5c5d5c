package off.kys.backtalk.data.local.entity

import unnamed.MessageSchedule

/** A message to deliver later as a reminder, a row of `scheduled_messages` until it is delivered. */
data class ScheduledMessageEntity(
    val id: Long,
    val text: String,
    val createdAt: Long,
    val chatId: Long,
    val scheduledTime: MessageSchedule,
    val deliveredAt: Long?
)
