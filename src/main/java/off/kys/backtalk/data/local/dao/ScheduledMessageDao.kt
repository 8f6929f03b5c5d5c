/*
 * Reads one scheduled message by id and inserts or replaces one, on the `scheduled_messages`
 * table, through Room's connection helpers.
 */
package off.kys.backtalk.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import off.kys.backtalk.data.local.entity.ScheduledMessageEntity
import unnamed.MessageSchedule

/** The scheduled messages DAO, as Room's compiler would generate it. */
class ScheduledMessageDao(val db: RoomDatabase) {
    /**
     * With OR REPLACE, inserting an existing id overwrites that row, so inserting again with
     * deliveredAt set updates it in place.
     */
    val insertAdapter = object : EntityInsertAdapter<ScheduledMessageEntity>() {
        override fun createQuery() = "INSERT OR REPLACE INTO `scheduled_messages` " +
            "(`id`,`text`,`createdAt`,`chatId`,`scheduledTime`,`deliveredAt`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ScheduledMessageEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.text)
            statement.bindLong(3, entity.createdAt)
            statement.bindLong(4, entity.chatId)
            // The schedule is stored as its timeMillis.
            statement.bindLong(5, entity.scheduledTime.timeMillis)
            statement.bindNullable(6, entity.deliveredAt)
        }
    }

    suspend fun getById(id: Long): ScheduledMessageEntity? = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT * FROM scheduled_messages WHERE id = ?").use { stmt ->
            stmt.bindLong(1, id)
            // Reads the columns by position, in the order the table was created (id, text,
            // createdAt, chatId, scheduledTime, deliveredAt). No matching row gives null, and a
            // NULL deliveredAt gives null.
            if (!stmt.step()) null else ScheduledMessageEntity(
                stmt.getLong(0), stmt.getText(1), stmt.getLong(2), stmt.getLong(3),
                MessageSchedule(stmt.getLong(4)), if (stmt.isNull(5)) null else stmt.getLong(5)
            )
        }
    }

    /**
     * Runs as a write transaction.
     */
    suspend fun insert(entity: ScheduledMessageEntity) = performSuspending(db, false, true) {
        insertAdapter.insert(it, entity)
    }
}
