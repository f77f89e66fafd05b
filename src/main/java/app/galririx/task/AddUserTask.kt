/*
 * Sends an add-user request with zone, password, permission and start and end times through the
 * view model's repository, and emits the result it returns, unchanged, on clearEvents.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel

class AddUserTask(
    private val model: DeviceControlGalriRixViewModel,
    private val hostId: String,
    private val deviceId: String,
    private val deviceType: String,
    private val zoneId: String,
    private val password: String,
    private val permission: String,
    private val startTime: String,
    private val endTime: String,
) {
    suspend fun run() {
        // The emit happens only after addUser has returned.
        model.clearEvents.emit(
            model.deviceGalriRixRepository
                .addUser(
                    hostId, deviceId, deviceType, zoneId, password,
                    permission, startTime, endTime
                )
        )
    }
}
