package com.alnonix.lmiotappv4.ui.device.detail

import com.alnonix.lmiotappv4.model.HomeItem
import kotlinx.coroutines.flow.FlowCollector

class HomeItemEmitter(
    private val activity: DeviceDetailActivity
) : FlowCollector<HomeItem?> {
    override suspend fun emit(value: HomeItem?) {
        // The value may be null here. Only its presence reaches updateShowOnHomePage, not the item itself.
        value.apply {
            activity.updateShowOnHomePage(this != null)
        }
    }
}
