/*
 * While the lifecycle is at least the given state, copies each cloud login state onto the fragment
 * and refreshes its data whenever LOGGED_CLOUD arrives.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.device2.HostState
import kotlinx.coroutines.flow.Flow

suspend fun loggedStateRepeatJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<HostState>,
    fragment: HomeHostFragment
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { cloudLoginState ->
            fragment.cloudLoginState = cloudLoginState
            if (cloudLoginState == HostState.LOGGED_CLOUD) {
                // The refresh runs only when a host is set.
                fragment.host?.apply {
                    fragment.refreshData()
                }
            }
        }
    }
}
