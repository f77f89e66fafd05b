/*
 * Asks the repository for the area list of the given host.
 */
package app.viewmodel.task

import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel

suspend fun AreaViewModel.getAreas(hostId: String) {
    repository.getAreaList(hostId)
}
