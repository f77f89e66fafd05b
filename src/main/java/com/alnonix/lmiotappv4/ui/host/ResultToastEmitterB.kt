/*
 * Toasts each operation result on the host detail screen, checking Failure before Success; a
 * result that is neither produces no toast.
 */
package com.alnonix.lmiotappv4.ui.host

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector
import app.ui.Result

class ResultToastEmitterB(private val activity: HostDetailActivity) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        if (value is Result.Failure) {
            activity.toast(R.string.operation_failure)
        } else if (value is Result.Success) {
            activity.toast(R.string.operation_success)
        }
    }
}
