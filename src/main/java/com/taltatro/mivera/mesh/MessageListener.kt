package com.taltatro.mivera.mesh

import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList

/**
 * What BleMeshManager hands on from the wifi/+/DevCommands topic (MqttMessageService). Every member
 * has an empty default, so a screen overrides only what it shows.
 */
interface MessageListener {
    /** wifi_config done by another user (the whole message). */
    fun onWifiConfigByOther(message: String) {}

    /** wifi_config done by this user (the whole message). */
    fun onWifiConfigBySelf(message: String) {}

    /** wifi_qry: the devices of the account. */
    fun onWifiDeviceList(recv: WifiDeviceList.Recv) {}

    /** rpt_status / get_status (the whole message, a DeviceStatus.Recv). */
    fun onDeviceStatus(message: String) {}

    fun onDeviceReportReset(recv: DeviceReportReset.Recv) {}

    fun onDeviceManualReset(recv: DeviceManualReset.Recv) {}

    fun onDeviceSharedReport(message: String) {}

    fun onDeviceAddReport(message: String) {}

    fun onDeviceRemoveReport(message: String) {}

    fun onDeviceReport(message: String) {}

    fun onDeviceMessage(message: String) {}

    fun onDeviceIdReceived(deviceID: String) {}

    fun onManualReport(manualReportInfo: String) {}

    fun onAutoReport(autoReportInfo: String) {}

    fun onNotified(cmd: String?) {}

    fun onMessage(message: String) {}

    fun onMqttTimeout(message: String) {}
}
