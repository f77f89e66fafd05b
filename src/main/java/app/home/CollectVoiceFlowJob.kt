/*
 * Keeps a VoiceFragment's device list in step with a flow of device lists, but only while a
 * lifecycle is at or above a given state.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectVoiceFlowJob(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<List<Device>>,
    private val fragment: VoiceFragment,
) {
    suspend fun run() {
        // repeatOnLifecycle starts a fresh collection each time the state is reached and cancels
        // it when the lifecycle falls below, so run stays suspended until the lifecycle is
        // destroyed.
        lifecycle.repeatOnLifecycle(state = state) {
            VoiceListCollectJob(flow, fragment).run()
        }
    }

    class VoiceListCollectJob(private val flow: Flow<List<Device>>, private val fragment: VoiceFragment) {
        suspend fun run() {
            flow.collect(VoiceListEmitter(fragment))
        }

        class VoiceListEmitter(private val fragment: VoiceFragment) : FlowCollector<List<Device>> {
            override suspend fun emit(value: List<Device>) {
                // Each emission replaces the fragment's whole list, so the latest value wins.
                fragment.devices = value
            }
        }
    }
}
