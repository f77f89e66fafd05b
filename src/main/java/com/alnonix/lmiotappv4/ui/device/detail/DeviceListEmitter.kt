/*
 * Replaces the activity's mAreaList with each list the flow emits, treating every element as an
 * Area.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import com.alnonix.lmiotappv4.model.Area
import kotlinx.coroutines.flow.FlowCollector

class DeviceListEmitter(
    private val activity: DeviceDetailActivity
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // The generic cast is not checked here, so upstream must emit only Area elements, or reads
        // of mAreaList fail later.
        @Suppress("UNCHECKED_CAST")
        activity.mAreaList = value as List<Area>
    }
}
