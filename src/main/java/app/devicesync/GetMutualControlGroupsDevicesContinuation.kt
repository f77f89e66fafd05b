/*
 * Fetches a host's mutual-control groups and their devices, then emits the result on groupEvents.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel

internal suspend fun getMutualControlGroupsDevices(model: MutualControlViewModel, hostId: String) {
            model.groupEvents.emit(model.repository.getMutualControlGroupsDevices(hostId))
}
