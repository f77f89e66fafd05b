/*
 * Shows a success or failure toast on the personal fragment for each operation result emitted,
 * collecting only while the lifecycle is at least the given state and restarting when it returns
 * there.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PersonalResultCollectStarter {

    suspend fun collect(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        flow: Flow<Result<Unit>>,
        fragment: PersonalFragment2
    ) {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(PersonalResultToast(fragment))
        }
    }

    class PersonalResultToast(personalFragment: PersonalFragment2) :
        FlowCollector<Result<Unit>> {

        override suspend fun emit(value: Result<Unit>) {
            // Only Success and Failure produce a toast; any other result value shows nothing.
            if (value is Result.Failure) {
                fragment.toast(R.string.operation_failure)
            } else if (value is Result.Success) {
                fragment.toast(R.string.operation_success)
            }
        }

        private val fragment = personalFragment
    }
}
