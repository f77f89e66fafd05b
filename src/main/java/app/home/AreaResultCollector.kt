/*
 * Shows a toast for each Result the flow emits, one text for Failure and another for Success,
 * while the lifecycle is at least the given state. Collection stops below that state and restarts
 * with a new collector when it returns.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AreaResultCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Result<*>>,
    private val host: AreaFragment
) {
    suspend fun collect() {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(AreaResultToastCollector(host))
        }
    }

    class AreaResultToastCollector(private val host: AreaFragment) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            // A Result of any other subtype matches neither branch and is ignored.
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
