package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import off.kys.backtalk.R

// The settings view model's jobs that MultiActionHandler launches on its scope.

/** Imports a backup and shows how it went. */
class IndexedJob(private val vm: AutoExportScheduler, private val uri: Uri, private val password: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = vm.importService.importBackup(uri, password)
        val message = result.exceptionOrNull()?.let { it.message ?: it.toString() } ?: vm.getContext().getString(R.string.backup_import_done)
        vm.exportState.update { it.copy(importMessage = message) }
    }
}

/** Looks at a picked backup first: an encrypted one asks for its password, an old one warns. */
class UriJob(private val vm: AutoExportScheduler, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.importService.inspect(uri).onSuccess { info ->
            vm.exportState.update {
                it.copy(pendingImportUri = uri, importNeedsPassword = info.encrypted, pendingImportInfo = info, showOldFormatWarning = info.oldFormat)
            }
        }.onFailure { e -> vm.exportState.update { it.copy(importMessage = e.message ?: e.toString()) } }
    }
}

/** Exports a backup to the picked file and shows how it went. */
class ExportJob(
    private val vm: AutoExportScheduler,
    private val uri: Uri,
    private val password: String?,
    private val withServerStats: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = vm.exporter.exportBackup(uri, password)
        val message = result.exceptionOrNull()?.let { it.message ?: it.toString() } ?: vm.getContext().getString(R.string.backup_export_done)
        vm.exportState.update { it.copy(exportMessage = message) }
    }
}
