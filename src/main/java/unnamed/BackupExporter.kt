/*
 * Exports all stored messages and five app settings as a zip archive built in memory, encrypts it
 * when a password is given, and writes the bytes to the given Uri. Every step runs inside
 * runCatching, so a failure, including a failed write, comes back as a failed Result instead of
 * being thrown.
 */
package unnamed

import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import off.kys.backtalk.data.local.database.MessagesDatabase

class BackupExporter(
    private val database: MessagesDatabase,
    private val settings: AppSettings,
    private val fileWriter: BackupFileWriter
) {
    suspend fun exportBackup(uri: Uri, password: String?): Result<Unit> {
        return runCatching {
            // first() takes only the current snapshot of the message flow and then stops
            // collecting.
            val allMessages = database.messageDao.getAllMessages().first()
            val currentSettings = mapOf(
                "theme_mode" to settings.themeMode.value.name,
                "dynamic_color" to settings.dynamicColor.value.toString(),
                "lock_enabled" to settings.lockEnabled.value.toString(),
                "secure_screen" to settings.secureScreen.value.toString(),
                "auto_update" to settings.autoUpdate.value.toString()
            )

            val backupData = BackupData(allMessages, currentSettings)
            val backupJsonStr = Json.encodeToString(BackupData.serializer(), backupData)

            val baos = ByteArrayOutputStream()
            // use closes the zip, which writes its central directory, before baos is read below;
            // reading it earlier would give an incomplete archive.
            ZipOutputStream(baos).use { zos ->
                zos.putNextEntry(ZipEntry("backup.json"))
                zos.write(backupJsonStr.toByteArray())
                zos.closeEntry()

                for (msg in allMessages) {
                    msg.voicePath?.let { path ->
                        val file = File(path)
                        // Voice files missing on disk are skipped, so the archive can hold fewer
                        // media entries than there are messages with a voicePath.
                        if (file.exists()) {
                            zos.putNextEntry(ZipEntry("media/${file.name}"))
                            zos.write(file.readBytes())
                            zos.closeEntry()
                        }
                    }
                }
            }

            var finalBytes = baos.toByteArray()
            if (!password.isNullOrBlank()) {
                finalBytes = BackupCrypto.encrypt(finalBytes, password.toCharArray())
            }

            fileWriter.writeTo(uri, finalBytes).getOrThrow()
        }
    }
}
