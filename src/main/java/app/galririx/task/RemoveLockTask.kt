package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel

class RemoveLockTask(
    private val model: DeviceControlGalriRixViewModel,
    private val deviceId: String
) {
    /**
     * Touches only the local device DAO and never calls deviceGalriRixRepository.
     */
    suspend fun run() {
        model.deviceRepository.database.deviceDao().run { getDeviceById(deviceId)?.let { deleteDevices(listOf(it)) } }
    }
}
