/*
 * Downloads the add-device web page zip into the cache directory, then unzips it into
 * web/add_device. A single progress callback is fed by both phases, so the caller sees download
 * and unzip progress as one sequence.
 */
package app.repository

import app.utils.unzipTo
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateAddDeviceHtmlFilesContinuation(
    private val cachePath: String,
    private val repository: AddDeviceRepository,
    private val url: String,
    private val progress: (Int) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? { with(repository) {
    val zipFile: File? = htmlSource.downloadFile(url, "$cachePath/AddDeviceHtml.zip") {
        progress(it)
    }
    val unzipPath = "$cachePath/web/add_device"
    // Unzip progress is reported after the download's 0..100 range
    return zipFile?.let {
        it.unzipTo(unzipPath) { unzipProgress ->
            progress(unzipProgress + 100)
        }
    } ?: false
    } }
}
