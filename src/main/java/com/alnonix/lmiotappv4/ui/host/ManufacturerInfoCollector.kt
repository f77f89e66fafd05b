/*
 * Fills the manufacturer, type and function text from a host-type reply, and stores the reply's
 * host type list on the activity for later use.
 */
package com.alnonix.lmiotappv4.ui.host

import app.device2.DeviceIdentity
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.gone
import com.taltatro.mqtt.sdk.bean.host.HostType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主机厂商、类型及功能信息
 *
 */
internal class ManufacturerInfoCollector constructor(private val activity: HostDetailActivity) :
    FlowCollector<Result<HostType.Recv>> {

    override suspend fun emit(value: Result<HostType.Recv>) {
        when (value) {
            is Result.Failure -> {
                // A failure hides the whole info view instead of showing partial text.
                activity.mViewBinding.manufacturerInfoTv.gone()
            }
            is Result.Success -> {
                value.value.let {
                    // A null config becomes an empty list, so this step never sets hostTypes to
                    // null.
                    activity.hostTypes = it.config ?: emptyList()
                    val manufacturer = DeviceIdentity.mOEM.getCompanyConfig().manufacturer
                    // When the OEM config has no manufacturer this line is blank, but the newline
                    // after it is still added, so the text then starts with an empty line.
                    val manufacturerStr =
                        if (manufacturer.isNotEmpty()) activity.getString(R.string.host_detail_manufacturer, manufacturer) else ""
                    val typeStr = activity.getString(R.string.host_detail_type, it.typeName)
                    val funcStr = activity.getString(R.string.host_detail_function, it.typeDesc)
                    activity.mViewBinding.manufacturerInfoTv.text = "$manufacturerStr\n$typeStr\n$funcStr"
                }
            }
        }
    }
}
