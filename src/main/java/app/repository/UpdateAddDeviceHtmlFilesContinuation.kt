package app.repository

import java.io.File

suspend fun AddDeviceRepository.updateAddDeviceLocalHtmlFiles(
    cachePath: String,
    url: String,
    progress: (Int) -> Unit
): Boolean {
    // A null file skips unzipping, and the function then returns false.
    val zipFile: File? = htmlSource.downloadFile(url, "$cachePath/AddDeviceHtml.zip") {
        progress(it)
    }
    val unzipPath = "$cachePath/web/add_device"
    // Unzip progress is reported after the download's 0..100 range
    return zipFile?.let {
        // For example, 40 from the unzip is reported as 140.
        unzipWithProgress(it, unzipPath) { unzipProgress ->
            progress(unzipProgress + 100)
        }
    } ?: false
}
