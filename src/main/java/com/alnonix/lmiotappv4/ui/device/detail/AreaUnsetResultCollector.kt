/*
 * Reacts to each area-clearing result: a failure shows a failure toast, and a success resets the
 * area view to the unset label and shows a success toast.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

internal class AreaUnsetResultCollector(
    private val activity: DeviceDetailActivity
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Failure -> activity.toast(R.string.operation_failure)
            is Result.Success -> {
                // The success carries no value, so the label comes from a string resource instead.
                activity.mViewBinding.areaTv.setText(R.string.area_unset)
                activity.toast(R.string.operation_success)
            }
            else -> { }
        }
    }
}
