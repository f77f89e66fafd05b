/*
 * Runs a DeviceListFlowCollector while the lifecycle is at least the given state; dropping below
 * that state cancels collection, and reaching it again restarts it. run suspends until the
 * lifecycle is destroyed.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class DeviceListLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<List<Any>>,
    private val activity: DeviceDetailActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            DeviceListFlowCollector(flow, activity).run()
        }
    }
}
