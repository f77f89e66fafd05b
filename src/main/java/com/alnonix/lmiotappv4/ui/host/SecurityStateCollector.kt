/*
 * Shows the host's arming state from a security reply and records it on the activity. A failed
 * request shows the no-state text instead.
 */
package com.alnonix.lmiotappv4.ui.host

import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.taltatro.mqtt.sdk.bean.host.HostSecurity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主机安防状态
 *
 */
class SecurityStateCollector(private val activity: HostDetailActivity) :
    FlowCollector<Result<HostSecurity.Recv>> {

    override suspend fun emit(value: Result<HostSecurity.Recv>) {
        when (value) {
            is Result.Failure -> {
                activity.mViewBinding.securityTv.setText(R.string.host_detail_security_states_none)
            }
            is Result.Success -> {
                val data = value.value
                // A null or empty config leaves both the label and dataLoaded unchanged.
                if (data.config?.isNotEmpty() == true) {
                    // 保存第一项配置的布防状态
                    activity.dataLoaded = data.config?.get(0)?.isMode == true
                    // dataLoaded is true only when the first entry's isMode is true; a null isMode
                    // counts as disarmed.
                    if (activity.dataLoaded) {
                        activity.mViewBinding.securityTv.setText(R.string.host_detail_security_states_arming)
                    } else {
                        activity.mViewBinding.securityTv.setText(R.string.host_detail_security_states_disarm)
                    }
                }
            }
        }
    }
}
