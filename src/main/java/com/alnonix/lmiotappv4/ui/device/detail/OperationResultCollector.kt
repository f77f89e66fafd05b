/*
 * Reports each operation result with a toast; a success also finishes the device detail activity,
 * while a failure or any other variant leaves it open.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

internal class OperationResultCollector(
    private val activity: DeviceDetailActivity
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Variants other than Failure and Success reach the empty else branch and produce no
        // toast.
        when (value) {
            is Result.Failure -> {
                activity.toast(R.string.operation_failure)
            }
            is Result.Success -> {
                activity.toast(R.string.operation_success)
                activity.finish()
            }
            else -> {
            }
        }
    }
}
