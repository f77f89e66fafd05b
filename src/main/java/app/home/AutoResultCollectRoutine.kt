/*
 * Collects operation results for an AutoFragment while its lifecycle is at least the given state.
 * Each outcome shows a toast, and a success also removes the list row at the returned position.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow

suspend fun Lifecycle.collectAutoResults(
    fragment: AutoFragment,
    state: Lifecycle.State,
    flow: Flow<Result<Int>>
) {
    repeatOnLifecycle(state) {
        flow.collect {
            when (it) {
                is Result.Failure -> fragment.toast(R.string.operation_failure)
                is Result.Success -> {
                    val id = it.value as Int
                    fragment.toast(R.string.operation_success)
                    // Nothing is removed when the adapter is null. With 5 items, id 4 removes the
                    // last row, while id 5 is ignored.
                    fragment.adapter?.let { adapter1 ->
                        if (id < adapter1.itemCount) {
                            adapter1.items.removeAt(id)
                            adapter1.notifyItemRangeRemoved(id, 1)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
