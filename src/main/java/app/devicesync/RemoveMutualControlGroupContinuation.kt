/*
 * Removes a mutual-control group and reports the outcome on updateEvents. Only on success does it
 * also refresh the group list through getMutualControlGroupsDevices.
 */
package app.devicesync

import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.detail.vm.MutualControlViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun removeMutualControlGroup(model: MutualControlViewModel, hostId: String, groupId: String) {
            val r = model.repository.removeMutualControlGroup(hostId, groupId)
            when (r) {
                is Result.Failure -> {
                    // A new Failure is built around the same throwable.
                    model.updateEvents.emit(Result.Failure(r.throwable, null))
                }
                is Result.Success -> {
                    model.updateEvents.emit(Result.Success(Unit))
                    // Reload the groups once the removal succeeded
                    model.viewModelScope.launch { getMutualControlGroupsDevices(model, hostId) }
                }
            }
}
