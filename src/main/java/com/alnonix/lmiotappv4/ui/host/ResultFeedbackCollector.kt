/*
 * Turns each operation result emitted by a flow into user feedback on the host detail screen,
 * refreshing the host's details on success.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

class ResultFeedbackCollector(private val activity: HostDetailActivity) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Failure -> activity.toast(R.string.operation_failure)
            is Result.Success -> {
                // Reload the host details after a successful operation
                activity.hostDetailViewModel.getHostDetail(activity.mHost.id)
                // The success toast comes after the reload request, which uses the id of the
                // activity's current host.
                activity.toast(R.string.operation_success)
            }
        }
    }
}
