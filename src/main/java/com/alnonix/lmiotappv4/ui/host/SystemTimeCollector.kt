/*
 * Puts the host's reported system time into its label, or shows the failure's error message as a
 * toast.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import com.alnonix.lmiotappv4.extensions.toast
import com.taltatro.mqtt.sdk.bean.host.HostTime
import kotlinx.coroutines.flow.FlowCollector
import app.ui.errorMessage

/**
 * 主机系统时间获取
 *
 */
internal class SystemTimeCollector constructor(private val activity: HostDetailActivity) :
    FlowCollector<Result<HostTime.Recv>> {

    override suspend fun emit(value: Result<HostTime.Recv>) {
        when (value) {
            is Result.Failure -> activity.toast(value.errorMessage())
            is Result.Success -> {
                // The time string is shown as received, with no parsing or formatting.
                activity.mViewBinding.systemTimeTv.text = value.value.time
            }
        }
    }
}
