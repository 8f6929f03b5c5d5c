/*
 * Saves a new scheduled message, with a fresh id and the current time, to the Room database and
 * then passes the same entity to the alarm scheduler. The suspending insert completes before
 * schedule is called, so the alarm refers to a stored row.
 */
package unnamed

import androidx.room.util.performSuspending
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.data.local.entity.ScheduledMessageEntity

class ScheduledMessageScheduler(
    private val database: MessagesDatabase,
    private val alarmScheduler: MessageAlarmScheduler
) {
    suspend fun scheduleMessage(text: String, chatId: Long, scheduledTime: MessageSchedule) {
        val entity = ScheduledMessageEntity(
            IdGenerator.instance.nextId(),
            text,
            System.currentTimeMillis(),
            chatId,
            scheduledTime,
            null
        )

        // Save to DB
        val dao = database.scheduledMessageDao
        performSuspending(dao.db, false, true) { connection ->
            dao.insertAdapter.insert(connection, entity)
        }

        // Schedule delivery of the stored message
        alarmScheduler.schedule(entity)
    }
}
