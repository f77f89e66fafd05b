/*
 * Runs as a suspend function of a coroutine scope, ignores that scope, and returns the add-scene
 * page update from the scene repository's file repository.
 */
package app.repository

import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FetchAddSceneHtmlVersionContinuation(
    private val repository: AddSceneAutoRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): H5PageUpdate? {
    return repository.fileRepository.getH5PageUpdate()
    }
}
