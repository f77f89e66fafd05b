/*
 * Asks the view model's repository for the cached user of one host, device, type and zone, and
 * emits the returned value unchanged on passwordEvents.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel

class GetCachedUserTask(
    private val model: DeviceControlGalriRixViewModel,
    private val hostId: String,
    private val deviceId: String,
    private val deviceType: String,
    private val zoneId: String
) {
    suspend fun run() {
        model.passwordEvents.emit(
            model.deviceGalriRixRepository
                .getCachedUser(hostId, deviceId, deviceType, zoneId)
        )
    }
}
