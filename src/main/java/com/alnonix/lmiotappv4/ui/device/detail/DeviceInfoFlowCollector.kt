/*
 * Collects the device flow into a DeviceInfoEmitter; run suspends until the flow completes or the
 * calling coroutine is cancelled.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.flow.Flow

class DeviceInfoFlowCollector(
    private val flow: Flow<Device?>,
    private val activity: DeviceDetailActivity
) {
    suspend fun run() {
        flow.collect(
            DeviceInfoEmitter(activity)
        )
    }
}
