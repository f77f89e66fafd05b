/*
 * Runs HostListCollectJob under repeatOnLifecycle, which starts it when the lifecycle reaches the
 * given state and cancels it when it falls below.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class CollectFlowCoroutine(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val homeHostFragment: HomeHostFragment
) {

    suspend fun collect() {
        lifecycle.repeatOnLifecycle(state, HostListCollectJob(flow, homeHostFragment))
    }

}
