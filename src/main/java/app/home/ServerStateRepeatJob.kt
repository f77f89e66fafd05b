/*
 * Turns server connection states into status text on the fragment. Each handled state is mapped to
 * a string resource and passed to onHostChanged, and any state not listed leaves the current text
 * unchanged.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.device2.ConnectionState
import com.alnonix.lmiotappv4.R
import kotlinx.coroutines.flow.Flow

suspend fun serverStateRepeatJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: Flow<ConnectionState>,
    fragment: HomeHostFragment
) {
    // Collection is cancelled when the lifecycle drops below the state and restarted on return,
    // and this call suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(state) {
        flow.collect { serverState ->
            when (serverState) {
                ConnectionState.CONNECTING -> {
                    val connectingText =
                        fragment.getString(R.string.main_home_server_state_connecting)
                    fragment.onHostChanged(connectingText)
                }
                ConnectionState.CONNECTED -> {
                    val connectedText = fragment.getString(R.string.main_home_server_state_connected)
                    fragment.onHostChanged(connectedText)
                }
                // Both outcomes share one failure text.
                ConnectionState.LOST,
                ConnectionState.FAILURE -> {
                    val failureText =
                        fragment.getString(R.string.main_home_server_state_connect_failure)
                    fragment.onHostChanged(failureText)
                }
                else -> {}
            }
        }
    }
}
