package app.galririx.task

import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel
import app.ui.Result

class DeleteUserTask(
    private val model: DeviceControlGalriRixViewModel,
    private val hostId: String,
    private val deviceId: String,
    private val deviceType: String,
    private val zoneId: String,
    private val permission: String,
    private val lockUserId: String,
    private val viewHolder: RecyclerView.ViewHolder
) {
    /**
     * A failure is re-wrapped with a null second argument. A success emits viewHolder.bindingAdapterPosition, read
     * after the delete returns, instead of the repository value.
     */
    suspend fun run() {
        when (val result = model.deviceGalriRixRepository
            .deleteUser(hostId, deviceId, deviceType, zoneId, permission, lockUserId)
        ) {
            is Result.Failure -> model.intEvents.emit(Result.Failure(result.throwable, null))
            is Result.Success -> model.intEvents.emit(Result.Success(value = viewHolder.bindingAdapterPosition))
        }
    }
}
