/*
 * Robolectric tests for message storage and the chat input. They cover saving new messages,
 * replies and edits through MessageSaveJob, clearing the input when edit mode ends, and delivering
 * a scheduled message as a reminder notification when its alarm fires. Every test uses the
 * database built in the field, and tearDown closes it and stops Koin. Only the reminder test
 * starts Koin, registering that same database as a single before it fires the receiver.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import off.kys.backtalk.data.local.database.MessagesDatabase
import off.kys.backtalk.data.local.entity.MessageEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val database = MessagesDatabase.create(context)

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun savesRepliesAndEditsMessages() = runBlocking {
        // saveNew adds a new message that replies to the given one when that is not null. saveCopy
        // stores the text as an edit of the given message and keeps its id.
        val repository = MessageRepository(database)
        MessageSaveJob(repository, "first", null).saveNew()
        MessageSaveJob(repository, "second", null).saveNew()
        val first = database.messageDao.getAllMessages().first().single { it.text == "first" }
        MessageSaveJob(repository, "reply", first).saveNew()
        MessageSaveJob(repository, "first, edited", first).saveCopy()

        val messages = database.messageDao.getAllMessages().first()
        // Three rows, not four, because the edit changes the first message in place.
        assertEquals(3, messages.size)
        assertEquals(3, messages.map { it.id }.toSet().size)
        assertEquals(first.id, messages.single { it.text == "reply" }.replyTo)
        val edited = messages.single { it.id == first.id }
        assertEquals("first" to "first, edited", edited.text to edited.editedText)
        // editedAt is set when the edit is saved, so it is not earlier than the original
        // timestamp.
        assertTrue(edited.editedAt!! >= edited.timestamp)
        assertNull(messages.single { it.text == "second" }.replyTo)
    }

    @Test
    fun leavingEditModeEmptiesTheInput() {
        val vm = ChatViewModel(MessageRepository(database))
        val message = MessageEntity(MessageId(1), "first", 0L, editedText = "first, edited")
        // Starting an edit fills the input with the message's edited text, not its original text.
        vm.startEdit(message)
        assertEquals("first, edited", vm.input.text)
        // Switching to a reply leaves edit mode: the input is cleared and editing becomes null.
        vm.startReply(message)
        assertEquals("" to null, vm.input.text to vm.editing)
        vm.startEdit(message)
        vm.stopEdit()
        assertEquals("", vm.input.text)
    }

    @Test
    fun scheduledMessageIsDeliveredAsReminderAtItsAlarm() = runBlocking {
        // Registers this test's database in Koin before anything runs that looks it up.
        startKoin { modules(module { single { database } }) }
        val due = System.currentTimeMillis() + 60_000
        // The message is due one minute from now, and the alarm must be set for exactly that time.
        ScheduledMessageScheduler(database, MessageAlarmScheduler(context)).scheduleMessage("call mom", 0, MessageSchedule(due))

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(due, alarm.triggerAtTime)
        // Fires the alarm by hand, handing the receiver the intent saved in the alarm's
        // PendingIntent.
        ReminderReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification is checked by polling every 10 ms for up to 5 s.
        withTimeout(5_000) { while (notifications.allNotifications.isEmpty()) delay(10) }
        assertEquals("call mom", shadowOf(notifications.allNotifications.single()).contentText)
        // The reminder is stored as one message flagged isReminder, with scheduledTimestamp equal
        // to the due time.
        val reminder = database.messageDao.getAllMessages().first().single()
        assertEquals("call mom", reminder.text)
        assertTrue(reminder.isReminder)
        assertEquals(due, reminder.scheduledTimestamp)
    }
}
