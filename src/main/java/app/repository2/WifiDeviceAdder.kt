/*
 * Forwards a WifiDevice to the cloud API's addDevice and returns its ApiResult unchanged, whose
 * payload may be null.
 */
package app.repository2

import app.api.ApiResult
import app.wifi.cloud.WifiDeviceCloudApi
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd

class WifiDeviceAdder(
    val api: WifiDeviceCloudApi
) {
    suspend fun addDevice(device: WifiDevice): ApiResult<WifiDeviceAdd.Recv?> = api.addDevice(device)
}
