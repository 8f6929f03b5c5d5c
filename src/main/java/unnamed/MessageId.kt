/*
 * Wraps a message's Long id as a serializable inline value class.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class MessageId(val value: Long)
