/*
 * Turns each Result emitted by a flow into a success or failure toast on the area fragment. It
 * collects only while the lifecycle is at least the given state. repeatOnLifecycle cancels
 * collection when the lifecycle drops below that state and restarts it with a new collector when
 * it comes back, so collect suspends until the lifecycle is destroyed.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AreaDataCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Result<*>>,
    private val host: AreaFragment
) {

    suspend fun collect() {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(AreaToastCollector(host))
        }
    }

    class AreaToastCollector(private val host: AreaFragment) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            // Any Result that is neither Failure nor Success reaches no branch and shows no toast.
            when (value) {
                is Result.Failure -> {
                    host.toast(R.string.operation_failure)
                }
                is Result.Success<*> -> {
                    host.toast(R.string.operation_success)
                }
            }
        }

    }
}
