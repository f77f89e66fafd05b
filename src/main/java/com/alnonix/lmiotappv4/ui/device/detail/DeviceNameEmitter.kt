package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

class DeviceNameEmitter(private val activity: DeviceDetailActivity) : FlowCollector<Result<String?>> {
    override suspend fun emit(value: Result<String?>) {
        // A failure only shows a toast and leaves the views and mDeviceName unchanged.
        when (value) {
            is Result.Failure -> activity.toast(R.string.operation_failure)
            is Result.Success -> {
                // A null name is still written to both views, and as "" to mDeviceName.
                val name = value.value
                activity.mViewBinding.deviceNameTv.text = name
                activity.mViewBinding.deviceNameTv2.text = name
                activity.mDeviceName = name.orEmpty()
                activity.toast(R.string.operation_success)
            }
        }
    }
}
