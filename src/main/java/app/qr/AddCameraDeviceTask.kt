/*
 * Adds a camera to a host as a Wi-Fi device of type "camera" and emits the repository result on
 * wifiAddEvents.
 */
package app.qr

import com.alnonix.lmiotappv4.ui.qr.QrScanViewModel

internal class AddCameraDeviceTask(
    private val model: QrScanViewModel,
    private val hostId: String,
    private val cameraId: String,
    private val cameraName: String
) {
    suspend fun run() {
        model.wifiAddEvents.emit(
            model.deviceRepository.addWifiDevice(hostId, cameraId, cameraName, "camera")
        )
    }
}
