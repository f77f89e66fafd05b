/*
 * Watches position-tagged strings while the lifecycle is at least the given state, treating any
 * non-null string as success and passing it as that row's change payload.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.PositionedValue
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow

suspend fun AutoFragment.AutoStateCollectTwo(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<PositionedValue<String>>
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { s ->
            val flag = s.value
            if (flag != null) {
                toast(R.string.operation_success)
                adapter?.notifyItemChanged(s.position, flag)
            } else {
                // Null only toasts; no row is refreshed.
                toast(R.string.operation_failure)
            }
        }
    }
}
