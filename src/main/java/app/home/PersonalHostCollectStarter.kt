/*
 * Keeps the personal fragment's host field in step with a host flow, collecting only while the
 * lifecycle is at least the given state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalHostCollectStarter {

    suspend fun collect(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<Host>,
        fragment: PersonalFragment2
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(PersonalHostUpdater(fragment))
        }
    }

    class PersonalHostUpdater(personalFragment: PersonalFragment2) :
        FlowCollector<Host> {

        override suspend fun emit(value: Host) {
            // Each emission overwrites the previous host, and the field keeps the last value after
            // collection stops.
            fragment.host = value
        }

        private val fragment: PersonalFragment2

        init {
            fragment = personalFragment
        }
    }
}
