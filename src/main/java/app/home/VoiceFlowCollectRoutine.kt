/*
 * While the lifecycle is at least the given state, stores each emitted Host in the VoiceFragment
 * and publishes its id as the view model's selected key.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow

suspend fun Lifecycle.collectVoiceHosts(
    fragment: VoiceFragment,
    state: Lifecycle.State,
    flow: Flow<Host?>
) {
    repeatOnLifecycle(state) {
        flow.collect {
            fragment.host = it
            // A null host yields an empty key.
            fragment.voiceViewModel.selectedKey.value = fragment.host?.id ?: ""
        }
    }
}
