/*
 * Collects name results only while the lifecycle is at least the given state, with a new
 * DeviceNameFlowCollector on each restart; run suspends until the lifecycle is destroyed.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import kotlinx.coroutines.flow.Flow

class DeviceNameLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: Flow<Result<String?>>,
    private val activity: DeviceDetailActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            DeviceNameFlowCollector(flow, activity).run()
        }
    }
}
