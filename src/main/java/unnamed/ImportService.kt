/*
 * Restores a backup read through the content resolver. The whole file is loaded into memory and
 * decrypted when BackupCrypto recognizes it as encrypted. It is then read either as a zip holding
 * backup.json and media/ entries or as bare JSON. inspect only classifies the file, while
 * importBackup replaces the stored messages, writes voice files and stores settings.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlinx.serialization.json.Json
import off.kys.backtalk.data.local.database.MessagesDatabase

/** Reads back what BackupExporter wrote and restores its messages, voice files and settings. */
class ImportService(
    private val context: Context,
    private val database: MessagesDatabase,
    private val settings: AppSettings,
) {
    /** What PrepareImport learns of a file: whether it needs a password, and whether it is an old bare backup.json. */
    data class BackupInfo(val encrypted: Boolean, val oldFormat: Boolean)

    /**
     * oldFormat is true only for unencrypted bytes without the zip signature.
     */
    suspend fun inspect(uri: Uri): Result<BackupInfo> = runCatching {
        val bytes = read(uri)
        val encrypted = BackupCrypto.isEncrypted(bytes)
        BackupInfo(encrypted, !encrypted && !isZip(bytes))
    }

    /** Replaces all messages with the backup's; a wrong or missing password fails before anything changes. */
    suspend fun importBackup(uri: Uri, password: String?): Result<Unit> = runCatching {
        var bytes = read(uri)
        if (BackupCrypto.isEncrypted(bytes)) {
            if (password.isNullOrBlank()) throw IllegalArgumentException("This backup needs its password")
            bytes = BackupCrypto.decrypt(bytes, password.toCharArray())
        }
        val media = mutableMapOf<String, ByteArray>()
        var json: String? = null
        // Only backup.json and media/ entries are kept. Media keys lose the prefix, so media/a.m4a
        // becomes a.m4a, and a repeated name keeps the last entry.
        if (isZip(bytes)) {
            ZipInputStream(bytes.inputStream()).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    if (entry.name == "backup.json") json = zip.readBytes().decodeToString()
                    else if (entry.name.startsWith("media/")) media[entry.name.removePrefix("media/")] = zip.readBytes()
                }
            }
        } else {
            json = bytes.decodeToString()
        }
        // Parsing comes before any file or row is touched, so a missing or malformed backup.json
        // fails with the database unchanged.
        val data = Json.decodeFromString(BackupData.serializer(), json ?: throw IOException("No backup.json in $uri"))

        val voiceDir = File(context.filesDir, "voice")
        // Audio is matched by the file name of voicePath: /x/a.m4a looks up a.m4a and is rewritten
        // to filesDir/voice/a.m4a. Without a matching entry, the message keeps its old path.
        val messages = data.messages.map { message ->
            val name = message.voicePath?.let { File(it).name }
            val voice = name?.let(media::get) ?: return@map message
            val file = File(voiceDir.apply { mkdirs() }, name).apply { writeBytes(voice) }
            message.copy(voicePath = file.absolutePath)
        }
        database.messageDao.deleteAll()
        messages.forEach { database.messageDao.upsert(it) }
        val editor = settings.prefs.edit()
        data.settings.forEach { (key, value) ->
            if (key == "theme_mode") editor.putString(key, value) else editor.putBoolean(key, value.toBoolean())
        }
        editor.apply()
    }

    private fun read(uri: Uri): ByteArray =
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot open $uri")

    /**
     * Zip data begins with the bytes PK, and input of four bytes or fewer never counts as zip.
     */
    private fun isZip(bytes: ByteArray) = bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()
}
