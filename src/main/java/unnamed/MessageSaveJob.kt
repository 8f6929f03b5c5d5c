/*
 * Writes a message built from text to the repository's database. saveNew stores a fresh message,
 * replying to the given one if there is one, while saveCopy stores the given message with text as
 * its edit.
 */
package unnamed

import off.kys.backtalk.data.local.entity.MessageEntity

class MessageSaveJob(
    private val repository: MessageRepository,
    private val text: String,
    private val message: MessageEntity?
) {
    suspend fun saveNew(): Unit {
        val store = repository.database
        val generatedId = IdGenerator.instance.nextId()
        val currentTime = System.currentTimeMillis()
        val replyTo = message?.id
        val entity = MessageEntity(
            id = MessageId(generatedId),
            text = text,
            timestamp = currentTime,
            replyTo = replyTo
        )
        store.messageDao.upsert(entity)
    }

    suspend fun saveCopy(): Unit {
        val store = repository.database
        val currentTime = System.currentTimeMillis()
        // saveCopy needs a non-null message; a null one throws NullPointerException before
        // anything is written.
        val originalMessage = this.message!!
        val copy = originalMessage.copy(
            editedText = text,
            editedAt = currentTime
        )
        store.messageDao.upsert(copy)
    }
}
