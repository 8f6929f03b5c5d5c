/*
 * Sets an exact wake-up alarm that broadcasts a scheduled message's id to ReminderReceiver at its
 * scheduled time.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import off.kys.backtalk.data.local.entity.ScheduledMessageEntity

/** Sets the exact alarm at which a stored scheduled message is delivered by [ReminderReceiver]. */
class MessageAlarmScheduler(private val context: Context) {
    fun schedule(entity: ScheduledMessageEntity) {
        val intent = Intent(context, ReminderReceiver::class.java).putExtra(ReminderReceiver.EXTRA_ID, entity.id)
        // Using the id as the request code gives each message its own PendingIntent. Rescheduling
        // the same id therefore replaces its alarm.
        val operation = PendingIntent.getBroadcast(
            context, entity.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // RTC_WAKEUP reads the time as epoch milliseconds and wakes the device.
        context.getSystemService(AlarmManager::class.java)!!
            .setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, entity.scheduledTime.timeMillis, operation)
    }
}
