package app.repository

import app.alnonix.client.AppNetworkApi

/**
 * Only holds the network API that SceneHtmlUpdate downloads through.
 */
class AddSceneAutoRepository(val fileRepository: AppNetworkApi) {
    /** Downloads the scene pages' zip and unpacks it into cachePath/web/scene (SceneHtmlUpdate). */
    suspend fun updateSceneHtmlFiles(cachePath: String, url: String, progress: (Int) -> Unit): Boolean =
        SceneHtmlUpdate(cachePath, this, url, progress).updateAddSceneLocalHtmlFiles()
}
