/*
 * Reads and writes the `messages` table through Room's connection helpers. Each write runs in a
 * write transaction through performSuspending. An upsert tries the INSERT adapter first and falls
 * back to the UPDATE adapter; both fill the twelve columns through bindColumns. The full read, the
 * one-off read and the delete-all pass DispatchFunction cases 15, 16 and 17 to Room as the
 * connection block. getAllMessages wraps its case in a flow that queries again whenever Room marks
 * `messages` as changed.
 */
package off.kys.backtalk.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import off.kys.backtalk.data.local.entity.MessageEntity
import unnamed.DispatchFunction
import unnamed.WaveformConverter

/** The messages DAO, as Room's compiler would generate it. */
class MessageDao(private val db: RoomDatabase) {
    /**
     * Room's upsert runs the insert and, when that fails on the primary key, runs the update with
     * the same entity.
     */
    private val upsertAdapter = EntityUpsertAdapter(
        object : EntityInsertAdapter<MessageEntity>() {
            override fun createQuery() = "INSERT INTO `messages` (`id`,`text`,`timestamp`,`editedText`,`editedAt`," +
                "`voicePath`,`voiceDuration`,`waveformData`,`isReminder`,`originalCreationTimestamp`," +
                "`scheduledTimestamp`,`value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholders 1 to 12 follow the column list of the query, which is the order
            // bindColumns binds in.
            override fun bind(statement: SQLiteStatement, entity: MessageEntity) = bindColumns(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<MessageEntity>() {
            override fun createQuery() = "UPDATE `messages` SET `id` = ?,`text` = ?,`timestamp` = ?,`editedText` = ?," +
                "`editedAt` = ?,`voicePath` = ?,`voiceDuration` = ?,`waveformData` = ?,`isReminder` = ?," +
                "`originalCreationTimestamp` = ?,`scheduledTimestamp` = ?,`value` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
                bindColumns(statement, entity)
                // The SET clause uses placeholders 1 to 12, so 13 is the WHERE id; it gets the
                // same id, so the row keeps its key.
                statement.bindLong(13, entity.id.value)
            }
        }
    )

    suspend fun upsert(entity: MessageEntity) = performSuspending(db, false, true) { upsertAdapter.upsert(it, entity) }

    /**
     * Not run in a transaction, and watches only `messages`, so changes to `scheduled_messages` do
     * not trigger a new query.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAllMessages(): Flow<List<MessageEntity>> =
        createFlow(db, false, arrayOf("messages"), DispatchFunction(15) as (SQLiteConnection) -> List<MessageEntity>)

    @Suppress("UNCHECKED_CAST")
    suspend fun getMessages(): List<MessageEntity> =
        performSuspending(db, true, false, DispatchFunction(16) as (SQLiteConnection) -> List<MessageEntity>)

    suspend fun deleteAll() {
        performSuspending(db, false, true, DispatchFunction(17))
    }

    /**
     * Uses one placeholder per id: ids [4, 9] give "IN (?,?)" with 4 bound at 1 and 9 at 2.
     */
    suspend fun deleteByIds(ids: List<Long>) = performSuspending(db, false, true) { connection ->
        connection.prepare("DELETE FROM messages WHERE id IN (${ids.joinToString(",") { "?" }})").use { stmt ->
            ids.forEachIndexed { index, id -> stmt.bindLong(index + 1, id) }
            stmt.step()
        }
    }

    /**
     * `waveformData` is stored as WaveformConverter's text and `isReminder` as 1 or 0.
     */
    private fun bindColumns(statement: SQLiteStatement, entity: MessageEntity) {
        statement.bindLong(1, entity.id.value)
        statement.bindText(2, entity.text)
        statement.bindLong(3, entity.timestamp)
        statement.bindNullable(4, entity.editedText)
        statement.bindNullable(5, entity.editedAt)
        statement.bindNullable(6, entity.voicePath)
        statement.bindNullable(7, entity.voiceDuration)
        statement.bindNullable(8, WaveformConverter.toText(entity.waveformData))
        statement.bindLong(9, if (entity.isReminder) 1 else 0)
        statement.bindNullable(10, entity.originalCreationTimestamp)
        statement.bindNullable(11, entity.scheduledTimestamp)
        // The replied-to message's id goes into the `value` column, or NULL when the message is
        // not a reply.
        statement.bindNullable(12, entity.replyTo?.value)
    }

}

/**
 * Binds null as NULL and a Long as an integer; any other value is bound as its toString text, so
 * an Int would be stored as text.
 */
internal fun SQLiteStatement.bindNullable(index: Int, value: Any?) = when (value) {
    null -> bindNull(index)
    is Long -> bindLong(index, value)
    else -> bindText(index, value.toString())
}
