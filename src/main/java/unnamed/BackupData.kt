package unnamed

import kotlinx.serialization.Serializable
import off.kys.backtalk.data.local.entity.MessageEntity

/** backup.json: every message and the exported settings, each as its stored text. */
@Serializable
data class BackupData(val messages: List<MessageEntity>, val settings: Map<String, String>)
