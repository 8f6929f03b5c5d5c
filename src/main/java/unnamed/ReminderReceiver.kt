package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import off.kys.backtalk.R
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.data.local.entity.MessageEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fires at a scheduled message's time: the message joins the chat as a reminder, its row is marked
 * delivered, and a notification shows it.
 */
class ReminderReceiver : BroadcastReceiver(), KoinComponent {
    private val database: MessagesDatabase by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                deliver(context, intent.getLongExtra(EXTRA_ID, -1))
            } finally {
                pending.finish()
            }
        }
    }

    suspend fun deliver(context: Context, id: Long) {
        val scheduled = database.scheduledMessageDao.getById(id) ?: return
        if (scheduled.deliveredAt != null) return
        val now = System.currentTimeMillis()
        database.messageDao.upsert(
            MessageEntity(
                id = MessageId(IdGenerator.instance.nextId()),
                text = scheduled.text,
                timestamp = now,
                isReminder = true,
                originalCreationTimestamp = scheduled.createdAt,
                scheduledTimestamp = scheduled.scheduledTime.timeMillis
            )
        )
        database.scheduledMessageDao.insert(scheduled.copy(deliveredAt = now))
        val title = context.getString(R.string.chat_reminder_notification_title)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_HIGH))
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.round_info_24)
            .setContentTitle(title)
            .setContentText(scheduled.text)
            .setAutoCancel(true)
            .build()
        manager.notify(id.toInt(), notification)
    }

    companion object {
        const val EXTRA_ID = "scheduled_message_id"
        private const val CHANNEL = "reminders"
    }
}
