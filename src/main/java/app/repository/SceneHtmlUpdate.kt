/*
 * Downloads the scene zip into the cache directory, then unpacks it into web/scene, reporting both
 * phases through one progress callback.
 */
package app.repository

import app.utils.unzipTo

class SceneHtmlUpdate(
    private val cachePath: String,
    private val holder: AddSceneAutoRepository,
    private val url: String,
    private val progress: (progress: Int) -> Unit
) {

    suspend fun updateAddSceneLocalHtmlFiles(): Boolean {
        val zipFilePath = "$cachePath/SceneHtml.zip"
        // A null result means the download produced no file; the method then returns false and
        // skips unzipping.
        val zipFile = holder.fileRepository.downloadFile(url, zipFilePath) { p -> progress(p) }
        val outDirPath = "$cachePath/web/scene"
        // Unzip progress is reported after the download's, offset by 100
        return if (zipFile == null) false
        else zipFile.unzipTo(outDirPath) { p -> progress(p + 100) }
    }

}
