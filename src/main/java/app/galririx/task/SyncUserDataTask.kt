/*
 * Starts a user-data sync for one host, device, type and zone through the view model's repository,
 * and emits the returned result unchanged on unitEvents.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel

class SyncUserDataTask(
    private val model: DeviceControlGalriRixViewModel,
    private val hostId: String,
    private val deviceId: String,
    private val deviceType: String,
    private val zoneId: String
) {
    suspend fun run() {
        model.unitEvents.emit(
            model.deviceGalriRixRepository
                .syncUserData(hostId, deviceId, deviceType, zoneId)
        )
    }
}
