/*
 * Asks the device source whether OTA updates exist for the given devices and publishes the
 * outcome: Success with the returned OTA files, or Failure when the call returns null.
 */
package ota2

import app.ui.Result
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.http.bean.host.CheckDeviceOtaUpdate
import com.alnonix.lmiotappv4.ui.device.ota.vm.DeviceOTAViewModel

suspend fun checkDeviceOta(
    viewModel: DeviceOTAViewModel,
    deviceList: List<Device>
) {
    // Builds one request entry per device and passes them as varargs, sending a missing dateCode
    // or modelId as an empty string.
    val result = viewModel.deviceRepository.deviceSource.checkDeviceOtaUpdate(
        *deviceList.map {
            // 请求参数
            CheckDeviceOtaUpdate(
                it.deviceId,
                it.dateCode ?: "",
                it.modelId ?: ""
            )
        }.toTypedArray()
    )

    if (result != null) {
        viewModel.mutableOtaFilesResult.emit(Result.Success(result.otaFiles))
    } else {
        val exception = NullPointerException("Request device ota message failure")
        viewModel.mutableOtaFilesResult.emit(Result.Failure(exception, null))
    }
}
