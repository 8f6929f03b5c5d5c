/*
 * Defines the Room database, at version 1, that holds `messages` and `scheduled_messages`. Room
 * opens it through createOpenDelegate, whose createAllTables makes both tables in a new file.
 * onOpen starts the invalidation tracker that MessageDao's flow depends on to query again after
 * changes. Both DAOs are made on first use and share this instance. create builds the database
 * under the given file name.
 */
package off.kys.backtalk.data.local.database

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import off.kys.backtalk.data.local.dao.MessageDao
import off.kys.backtalk.data.local.dao.ScheduledMessageDao

/**
 * The app's Room database: what Room's compiler would generate for it, written out, since the
 * build runs no annotation processor.
 */
class MessagesDatabase : RoomDatabase() {
    val messageDao: MessageDao by lazy { MessageDao(this) }
    val scheduledMessageDao: ScheduledMessageDao by lazy { ScheduledMessageDao(this) }

    /**
     * Room keeps the identity hash in the file and checks it on every open, so changing IDENTITY
     * alone makes an existing file fail to open.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, " +
                    "`timestamp` INTEGER NOT NULL, `editedText` TEXT, `editedAt` INTEGER, `voicePath` TEXT, " +
                    "`voiceDuration` INTEGER, `waveformData` TEXT, `isReminder` INTEGER NOT NULL, " +
                    "`originalCreationTimestamp` INTEGER, `scheduledTimestamp` INTEGER, `value` INTEGER, PRIMARY KEY(`id`))"
            )
            // ScheduledMessageDao.getById reads this table by column position, so this column
            // order must stay as it is.
            connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `scheduled_messages` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, " +
                    "`createdAt` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `scheduledTime` INTEGER NOT NULL, " +
                    "`deliveredAt` INTEGER, PRIMARY KEY(`id`))"
            )
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `messages`")
            connection.execSQL("DROP TABLE IF EXISTS `scheduled_messages`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        // Without this the tracker never learns of table changes, and flows from createFlow would
        // not query again.
        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        // Every existing schema is accepted as it is; the tables are not compared with the
        // definitions above.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * The table names here must include every name a DAO's flow observes.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "messages", "scheduled_messages")

    override fun clearAllTables() = performClear(false, "messages", "scheduled_messages")

    companion object {
        private const val IDENTITY = "backtalk-messages-1"

        // The file defaults to "messages.db" in the app's database directory.
        fun create(context: Context, name: String = "messages.db"): MessagesDatabase =
            Room.databaseBuilder(context, name, ::MessagesDatabase).build()
    }
}
