package app.repository

import app.alnonix.client.AppNetworkApi

/**
 * Only holds the network API that SceneHtmlUpdate downloads through.
 */
class AddSceneAutoRepository(val fileRepository: AppNetworkApi)
