/*
 * Routes every list from the flow into a DeviceListEmitter; run returns only when the flow
 * completes or is cancelled.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import kotlinx.coroutines.flow.Flow

class DeviceListFlowCollector(
    private val flow: Flow<List<Any>>,
    private val activity: DeviceDetailActivity
) {
    suspend fun run() {
        flow.collect(
            DeviceListEmitter(activity)
        )
    }
}
