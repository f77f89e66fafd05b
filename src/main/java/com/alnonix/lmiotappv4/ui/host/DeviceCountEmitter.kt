package com.alnonix.lmiotappv4.ui.host

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each emitted device count in the host detail screen.
 */
class DeviceCountEmitter(private val activity: HostDetailActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Touches a view, so collection must run on the main thread; 12 shows as "12".
        activity.mViewBinding.deviceCountTv.text = value.toString()
    }
}
