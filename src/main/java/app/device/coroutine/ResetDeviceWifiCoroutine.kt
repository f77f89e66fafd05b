/*
 * Publishes a manual-reset command over MQTT without waiting or emitting anything.
 */
package app.device.coroutine

import app.util.JsonUtil
import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.vm.DeviceInfoViewModel

fun DeviceInfoViewModel.resetDeviceWifiCoroutine(deviceId: String, userId: String) {
    val publish = DeviceManualReset.Publish().apply {
        this.userId = userId
        // The device id fills the mac field and also builds the topic.
        this.mac = deviceId
        // The current time in milliseconds, as text, serves as the sequence value.
        this.seq = System.currentTimeMillis().toString()
    }
    repository.api.mqtt.publishAuto("", "wifi/$deviceId/AppCommands", JsonUtil.gson.toJson(publish))
}
