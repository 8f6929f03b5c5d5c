package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.IOException

/** Creates the auto export's file in the folder tree the user picked. */
class BackupWriter(private val context: Context) {
    /** Returns the new document's Uri; throws when the folder refuses it. */
    fun createBackupFile(folderUri: Uri, fileName: String): Uri {
        val folder = DocumentsContract.buildDocumentUriUsingTree(folderUri, DocumentsContract.getTreeDocumentId(folderUri))
        return DocumentsContract.createDocument(context.contentResolver, folder, "application/octet-stream", fileName)
            ?: throw IOException("Cannot create $fileName in $folderUri")
    }
}
