/*
 * While the lifecycle is at least the given state, handles host-register results. A failure toasts
 * its error message, a success switches the fragment to the returned host ID, and loading is
 * dismissed after either kind of result.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.extensions.toast
import com.taltatro.mqtt.sdk.bean.host.HostRegister
import kotlinx.coroutines.flow.Flow

suspend fun hostRecvRepeatJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<Result<*>>,
    fragment: HomeHostFragment
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { result ->
            when (result) {
                is Result.Failure -> {
                    fragment.toast(result.errorMessage())
                }
                is Result.Success -> {
                    // The cast throws ClassCastException if a success carries any other value
                    // type.
                    val data = result.value as HostRegister.Recv
                    val hostId = data.hostId
                    fragment.switchHost(hostId)
                }
                else -> {}
            }
            // Loading is hidden for every result, whatever its kind
            fragment.dismissLoading()
        }
    }
}
