/*
 * Collects host login states into an AutoFragment only while its lifecycle is at least the given
 * state, since repeatOnLifecycle restarts collection each time that state is reached and cancels
 * it below. AutoLoginStateEmitter may clear the shown list, then always stores the new state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.data.host.HostLoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AutoFragment.collectAutoLoginState(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<HostLoginState>
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect(AutoLoginStateEmitter(this@collectAutoLoginState))
    }
}

private class AutoLoginStateEmitter(
    private val fragment: AutoFragment
) : FlowCollector<HostLoginState> {
    override suspend fun emit(value: HostLoginState) {
        // With no host set there is nothing to compare, so only loginState changes.
        if (fragment.host != null) {
            // Another host logged in: clear the list shown for the previous one
            if (value.hostId != fragment.host?.id) {
                fragment.adapter?.setData(emptyList())
            }
        }
        fragment.loginState = value.state
    }
}
