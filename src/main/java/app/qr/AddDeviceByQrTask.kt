package app.qr

import app.ui.Result
import com.alnonix.lmiotappv4.ui.qr.QrScanViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceAddByQrPublish

internal class AddDeviceByQrTask(
    private val model: QrScanViewModel,
    private val hostId: String,
    private val publish: DeviceAddByQrPublish
) {
    suspend fun run() {
        // This call's result is discarded, so updateEvents observers only ever see the failure
        // below.
        model.deviceRepository.addDeviceByQrCode(hostId, publish)
        // The SDK offers no implementation for this, so it always reports a failure
        model.updateEvents.emit(
            Result.Failure(
                RuntimeException("SDK 无本方法实现"),
                null
            )
        )
    }
}
