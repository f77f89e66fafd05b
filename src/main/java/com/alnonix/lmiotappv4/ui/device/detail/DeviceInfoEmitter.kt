/*
 * Writes each non-null emitted Device to activity.mDevice; null emissions are dropped, so the last
 * device stays in place.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoEmitter(
    private val activity: DeviceDetailActivity
) : FlowCollector<Device?> {
    override suspend fun emit(value: Device?) {
        value?.run {
            activity.mDevice = this
        }
    }
}
