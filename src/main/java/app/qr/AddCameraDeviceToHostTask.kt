/*
 * Binds a device to a host from a prepared DeviceAdd2Publish config, passing hostId and config
 * unchanged to the device repository's addDevice call.
 */
package app.qr

import com.alnonix.lmiotappv4.ui.qr.QrScanViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish

internal class AddCameraDeviceToHostTask(
    private val model: QrScanViewModel,
    private val hostId: String,
    private val config: DeviceAdd2Publish.Config
) {
    /**
     * Whatever the repository returns goes to
     * bindEvents.
     */
    suspend fun run() {
        model.bindEvents.emit(
            model.deviceRepository.addDevice(hostId, config)
        )
    }
}
