/*
 * Turns each firmware version result into screen state. A failure toasts the error message. A
 * success stores the version fields on the activity and writes a two-line text of the current and
 * latest versions into firmwareVersionTv.
 */
package com.alnonix.lmiotappv4.ui.host

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.taltatro.mqtt.sdk.bean.host.HostVersion
import app.ui.Result
import app.ui.errorMessage
import kotlinx.coroutines.flow.FlowCollector

class VersionInfoResultCollector(private val activity: HostDetailActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        if (result is Result.Failure) {
            activity.toast(result.errorMessage())
        } else if (result is Result.Success) {
            val state = result.value as HostVersion.Recv
            // A null currentVersion or newVersion is stored as an empty string, while
            // upgradeDescribe is stored unchanged.
            activity.hostSecurity = state.currentVersion ?: ""
            activity.hostTime = state.newVersion ?: ""
            activity.hostVersion = state.upgradeDescribe
            // The first line reads hostSecurity, which is assigned above, so those assignments
            // must come first. The second line uses state.newVersion directly instead of hostTime.
            val s = String.format(
                "%s\n%s", activity.getString(R.string.host_detail_firmware_version_cur, activity.hostSecurity),
                activity.getString(R.string.host_detail_firmware_version_last, state.newVersion))
            activity.mViewBinding.firmwareVersionTv.text = s
        }
    }
}
