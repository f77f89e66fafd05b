/*
 * Follows a stream of host login events for an AreaFragment while the lifecycle is at least the
 * given state. The nested collector hands each event to a receiver that may empty the fragment's
 * list and then records the login state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.data.host.HostLoginState
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HostLoginCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<HostLoginState>,
    private val fragment: AreaFragment
) {
    class HostLoginFlowCollector(
        private val flow: Flow<HostLoginState>, private val fragment: AreaFragment
    ) {
        class HostLoginStateReceiver(val fragment: AreaFragment) : FlowCollector<HostLoginState> {
            override suspend fun emit(value: HostLoginState) {
                fragment.apply {
                    // Clear the list when the login event belongs to another host
                    if (host != null && value.hostId != host!!.id) {
                        adapter?.setData(emptyList())
                    }
                    // This runs for every event, so a login from another host still replaces the
                    // fragment's state.
                    loginState = value.state
                }
            }
        }

        suspend fun collect() {
            flow.collect(HostLoginStateReceiver(fragment))
        }
    }

    suspend fun collect() {
        // repeatOnLifecycle stops collecting below state and starts a new HostLoginFlowCollector
        // on each return.
        this.lifecycle.repeatOnLifecycle(this.state) {
            HostLoginFlowCollector(flow, fragment).collect()
        }
    }
}
