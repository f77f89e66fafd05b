/*
 * Adds the given devices to a mutual-control group through the repository and emits its result on
 * removeEvents.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel

internal suspend fun addDevicesToMutualGroup(model: MutualControlViewModel, hostId: String, groupId: String, deviceIds: ArrayList<String>) {
            model.removeEvents.emit(
                model.repository.addDevicesToMutualGroup(hostId, groupId, deviceIds)
            )
}
