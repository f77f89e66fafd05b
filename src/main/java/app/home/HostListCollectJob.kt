package app.home

import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * One run of host list collection for repeatOnLifecycle: each list goes to the fragment's
 * HostListEmitter.
 */
class HostListCollectJob(
    private val flow: Flow<*>,
    private val fragment: HomeHostFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (flow as Flow<List<Host>>).collect(fragment.HostListEmitter())
    }
}
