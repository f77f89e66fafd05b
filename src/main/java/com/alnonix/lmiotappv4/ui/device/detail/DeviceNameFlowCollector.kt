/*
 * Feeds each name Result from the flow to a DeviceNameEmitter, which updates the name views or
 * shows a failure toast.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import kotlinx.coroutines.flow.Flow

class DeviceNameFlowCollector(
    private val flow: Flow<Result<String?>>,
    private val activity: DeviceDetailActivity
) {
    suspend fun run() {
        flow.collect(
            DeviceNameEmitter(activity)
        )
    }
}
