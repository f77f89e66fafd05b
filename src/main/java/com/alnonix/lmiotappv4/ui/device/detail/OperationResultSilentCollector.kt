/*
 * Reports each operation result with a toast only, for failure or success, and never finishes the
 * activity, so the screen stays open after a success.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

internal class OperationResultSilentCollector(
    private val activity: DeviceDetailActivity
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Other Result variants are ignored by the empty else branch.
        when (value) {
            is Result.Failure -> {
                activity.toast(R.string.operation_failure)
            }
            is Result.Success -> {
                activity.toast(R.string.operation_success)
            }
            else -> {
            }
        }
    }
}
