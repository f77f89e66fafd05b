/*
 * Creates a named mutual-control group through the repository and emits the repository's result
 * unchanged on addEvents.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel

internal suspend fun createMutualControlGroup(model: MutualControlViewModel, hostId: String, groupId: String, name: String) {
            model.addEvents.emit(
                model.repository.createMutualControlGroup(hostId, groupId, name)
            )
}
