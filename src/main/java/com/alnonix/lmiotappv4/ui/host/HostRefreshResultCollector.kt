/*
 * Reacts to each host refresh result. A failure shows a generic failure toast, and a success asks
 * the model to reload the detail for the host whose id the activity holds in mHost at that moment.
 */
package com.alnonix.lmiotappv4.ui.host

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel
import app.ui.Result
import kotlinx.coroutines.flow.FlowCollector

class HostRefreshResultCollector(
    private val activity: HostDetailActivity,
    private val model: HostDetailViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        if (result is Result.Failure) {
            activity.toast(R.string.operation_failure)
        } else if (result is Result.Success) {
            model.getHostDetail(activity.mHost.id)
        }
    }
}
