/*
 * Turns each rename result into screen feedback: failure only shows a toast, while success updates
 * the label and the host model and then shows a toast.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主机名称更新
 *
 */
internal class HostNameCollector constructor(private val activity: HostDetailActivity) :
    FlowCollector<Result<String>> {

    override suspend fun emit(value: Result<String>) {
        when (value) {
            is Result.Failure -> activity.toast(R.string.operation_failure)
            is Result.Success -> {
                activity.mViewBinding.hostNameTv.text = value.value
                // Keeps the stored host in step with the name now shown on screen.
                activity.mHost.name = value.value
                activity.toast(R.string.operation_success)
            }
        }
    }
}
