package unnamed

import android.content.Context
import android.net.Uri
import java.io.IOException

/** Writes a finished backup's bytes to the document the user or the auto export chose. */
class BackupFileWriter(private val context: Context) {
    fun writeTo(uri: Uri, bytes: ByteArray): Result<Unit> = runCatching {
        val output = context.contentResolver.openOutputStream(uri, "wt") ?: throw IOException("Cannot open $uri")
        output.use { it.write(bytes) }
    }
}
