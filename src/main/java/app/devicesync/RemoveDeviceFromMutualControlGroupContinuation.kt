/*
 * Removes the listed devices from a mutual-control group through the repository and emits the
 * result unchanged on modeEvents.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel

internal suspend fun removeDeviceFromMutualControlGroup(
    model: MutualControlViewModel, hostId: String, groupId: String, deviceIds: ArrayList<String>
) {
            model.modeEvents.emit(
                model.repository.removeDeviceFromMutualControlGroup(hostId, groupId, deviceIds)
            )
}
