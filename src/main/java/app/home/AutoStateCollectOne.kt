/*
 * Watches position-tagged integer codes while the lifecycle is at least the given state, toasting
 * success or failure and refreshing that adapter row.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.PositionedValue
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.Flow

suspend fun AutoFragment.AutoStateCollectOne(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<PositionedValue<Int>>
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { s ->
            // 1 and 2 report success, -1 and -2 report failure
            val flag = s.value as Int?
            if (flag == 1 || flag == 2) {
                toast(R.string.operation_success)
                // The change payload is true only for code 2; codes outside ±1 and ±2, or null, do
                // nothing.
                adapter?.notifyItemChanged(s.position, flag == 2)
            } else if (flag == -1 || flag == -2) {
                toast(R.string.operation_failure)
                // Here the payload flips: -1 sends true, -2 sends false.
                adapter?.notifyItemChanged(s.position, flag != -2)
            }
        }
    }
}
