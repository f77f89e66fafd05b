/*
 * Pushes the locally stored automatic device type dictionary into the SDK's DeviceTypeUtils, but
 * only after the stored JSON parses into AutoDeviceType with a non-empty device list and config
 * version. A parse exception yields null and leaves the SDK config unchanged.
 */
package ui.main

import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.data.alnonix.AutoDeviceType
import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.taltatro.mqtt.sdk.DeviceTypeUtils

suspend fun MainViewModel.syncAutoDeviceType() {
    // 同步自动设备类型字典
    deviceRepository.localStore.getAutoDeviceType()?.let { deviceType ->
        val data = deviceType.run {
            try {
                // 共用的 Gson 实例，首次使用时创建
                var gson = GsonAdapters.gson
                // The shared Gson is built with StringAdapterFactory on first use and cached in
                // GsonAdapters for later calls.
                if (gson == null) {
                    gson = GsonBuilder()
                        .registerTypeAdapterFactory(StringAdapterFactory())
                        .create()
                    GsonAdapters.gson = gson
                }
                gson.fromJson(deviceType, AutoDeviceType::class.java)
            } catch (ignore: Exception) {
                null
            }
        }
        // null等特殊值不更新配置
        if (data != null
            && !data.deviceList.isNullOrEmpty()
            && !data.configVersion.isNullOrEmpty()
        ) {
            // The raw stored string, not the parsed object, is what gets passed on.
            DeviceTypeUtils.getInstant().updateConfig(deviceType)
        }
    }
}
