/*
 * Wraps the messages database that the Koin module injects into it.
 */
package unnamed

import off.kys.backtalk.data.local.database.MessagesDatabase

class MessageRepository(val database: MessagesDatabase)
