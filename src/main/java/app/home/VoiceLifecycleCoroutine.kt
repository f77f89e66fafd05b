/*
 * Collects the voice flow with a fresh VoiceFlowCollector whenever the lifecycle reaches state,
 * cancelling collection when it drops below.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.model.Voice
import kotlinx.coroutines.flow.Flow

suspend fun VoiceLifecycleCoroutine(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow : Flow<Voice?>,
    fragment : VoiceFragment,
) {
    lifecycle.repeatOnLifecycle(state) {
        flow.collect(VoiceFlowCollector(fragment))
    }
}
