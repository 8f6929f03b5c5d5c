package unnamed

/** When a scheduled message is due, in epoch milliseconds. */
@JvmInline
value class MessageSchedule(val timeMillis: Long)
