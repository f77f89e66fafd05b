/*
 * Suspends while the view model's repository syncs devices for hostId, passing false.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel

suspend fun MutualControlViewModel.syncDevices(hostId: String) {
    this.repository.syncDevices(hostId, false)
}
