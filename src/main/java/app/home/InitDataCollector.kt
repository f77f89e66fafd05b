/*
 * Collects a flow of auto-list results while the lifecycle is at least the given state, showing
 * successes in the fragment and stopping its pull-to-refresh spinner.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.alnonix.lmiotappv4.model.Auto
import kotlinx.coroutines.flow.Flow

class InitDataCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Result<List<Auto>>>,
    private val autoFragment: AutoFragment
) {
    suspend operator fun invoke() = lifecycle.repeatOnLifecycle(state) {
        flow.collect { value ->
            when (value) {
                is Result.Success -> autoFragment.showAutos(value.value)
                is Result.Failure -> {
                }
            }
            // This runs after every emission, success or failure, so the refresh indicator stops
            // as soon as any result arrives.
            autoFragment.mViewBinding.refreshLayout.isRefreshing = false

        }
    }
}
