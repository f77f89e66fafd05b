/*
 * Fetches one host's devices from the repository and emits them to the view model's device list
 * result.
 */
package app.devicelist.actions

import com.alnonix.lmiotappv4.ui.device.list.DeviceListViewModel

class SyncDevicesCoroutine(private val model: DeviceListViewModel, private val hostId: String) {
  suspend fun run() {
    val emitter = model.mutableDeviceListResult
    val devices = model.repository.syncDevices(hostId)
    emitter.emit(devices)
  }
}
