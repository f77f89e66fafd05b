/*
 * Sends each HomeItem emission to a HomeItemEmitter, which tells the activity only whether the
 * item is present.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import com.alnonix.lmiotappv4.model.HomeItem
import kotlinx.coroutines.flow.Flow

class HomeItemFlowCollector(
    private val flow: Flow<HomeItem?>,
    private val activity: DeviceDetailActivity
) {
    suspend fun run() {
        flow.collect(
            HomeItemEmitter(activity)
        )
    }
}
