/*
 * Collects the device flow only while the lifecycle is at least the given state, starting a fresh
 * DeviceInfoFlowCollector each time that state is reached again.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.flow.Flow

class DeviceInfoLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Device?>,
    private val activity: DeviceDetailActivity
) {
    /**
     * Suspends until the lifecycle is destroyed, so launch it in its own coroutine.
     */
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            DeviceInfoFlowCollector(
                flow,
                activity
            ).run()
        }
    }
}
