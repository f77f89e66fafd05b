/*
 * Suspends while collecting scene lists whenever the lifecycle is at least the given state, and
 * stores each emitted list on the fragment.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.model.Scene
import kotlinx.coroutines.flow.Flow

suspend fun Lifecycle.collectLifecycleCoroutine(
    state: Lifecycle.State,
    flow: Flow<List<Scene>>,
    fragment: VoiceFragment
) {
    repeatOnLifecycle(state) {
        flow.collect {
            // Each emission overwrites the previous list.
            fragment.scenes = it
        }
    }
}
