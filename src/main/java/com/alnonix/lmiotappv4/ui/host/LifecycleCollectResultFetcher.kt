package com.alnonix.lmiotappv4.ui.host

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.visible
import com.taltatro.mqtt.sdk.bean.host.HostDetail
import app.ui.Result
import app.ui.errorMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * 网关详情: shows the first config entry of each detail result (Zigbee channel and MAC, IP, MAC)
 * and keeps its hostSub, which decides what the master/slave and group entries do.
 */
class LifecycleCollectResultFetcher(private val activity: HostDetailActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val it = value as Result<*>) {
            is Result.Failure -> activity.toast(it.errorMessage())
            is Result.Success -> {
                val config = (it.value as HostDetail.Recv?)?.config
                // Only the first config entry is used. If the list is null or empty, or that entry
                // is null, none of the views below change.
                val configInstance = config?.firstOrNull() ?: return
                activity.mViewBinding.run {
                    channelTv.text = "Zigbee Channel: ${configInstance.zigbeeChannel ?: ""}\nZigbee Mac: ${configInstance.zigbeeMac ?: ""}"
                    ipLocationTv.text = configInstance.ipAddr
                    macLocationTv.text = configInstance.mac
                }
                activity.hostSub = configInstance.hostSub ?: ""
                // Only "slave" gets the restore label, and only "group" changes the group label.
                activity.mViewBinding.run {
                    if (activity.hostSub == "slave") {
                        slaveHostSettingsTv.setText(R.string.host_detail_slave_host_settings_reduction)
                    } else {
                        slaveHostSettingsTv.text = "主从网关设置"
                    }
                    groupHostSettingsTv.text = if (activity.hostSub == "group") "当前为组网关" else "组网关设置"
                    // The slave entry is shown and the group entry and its divider are hidden after
                    // each successful detail load.
                    slaveHostSettingsTv.visible()
                    groupHostSettingsTv.gone()
                    groupHostSettingsLine.gone()
                }
            }
        }
    }
}
