/*
 * Reacts to each area-change result on the device detail screen: a failure shows a failure toast,
 * and a success shows the returned area text and a success toast.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

internal class AreaResultCollector(
    private val activity: DeviceDetailActivity
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        // Results that are neither Failure nor Success fall to the empty else branch and change
        // nothing.
        when (value) {
            is Result.Failure -> activity.toast(R.string.operation_failure)
            is Result.Success -> {
                // The success value is the area text itself, so the view shows exactly what came
                // back.
                activity.mViewBinding.areaTv.text = value.value
                activity.toast(R.string.operation_success)
            }
            else -> { }
        }
    }
}
