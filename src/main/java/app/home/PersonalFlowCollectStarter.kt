/*
 * Collects a login-state flow while the lifecycle is at least the given state, and on each
 * cloud-login value starts the user phone task in the personal view model's scope.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.device2.HostState
import app.viewmodel.task.PersonalUserPhoneTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PersonalFlowCollectStarter {

    suspend fun collect(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<HostState>,
        fragment: PersonalFragment2
    ) {
        // This suspends until the lifecycle is destroyed; collection restarts each time the
        // lifecycle reaches state and is cancelled when it falls below it.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(PersonalLoginStateCollector(fragment))
        }
    }

    class PersonalLoginStateCollector(personalFragment: PersonalFragment2) :
        FlowCollector<HostState> {

        override suspend fun emit(value: HostState) {
            // Other states are ignored; each LOGGED_CLOUD received, even after a restart, launches
            // another task.
            if (value == HostState.LOGGED_CLOUD) {
                val personalViewModel = fragment.personalViewModel
                personalViewModel.viewModelScope.launch(
                    block = PersonalUserPhoneTask(
                        personalViewModel
                    )
                )
            }
        }

        private val fragment = personalFragment
    }
}
