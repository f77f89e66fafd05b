package app.galririx.task

import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlGalriRixViewModel
import app.ui.PositionedValue
import app.ui.Result

class SetFreezeTask(
    private val model: DeviceControlGalriRixViewModel,
    private val hostId: String,
    private val deviceId: String,
    private val deviceType: String,
    private val zoneId: String,
    private val freeze: Boolean,
    private val lockUserId: String,
    private val viewHolder: RecyclerView.ViewHolder
) {
    /**
     * A success emits the requested state, not a value read back, as 1 for freeze or 0, paired
     * with viewHolder.bindingAdapterPosition. A failure is re-wrapped with a null second argument.
     */
    suspend fun run() {
        when (val result = model.deviceGalriRixRepository
            .setFreeze(hostId, deviceId, deviceType, zoneId, freeze, lockUserId)
        ) {
            is Result.Failure -> model.integerListEvents.emit(Result.Failure(result.throwable, null))
            is Result.Success -> model.integerListEvents
                .emit(Result.Success(PositionedValue(if (freeze) 1 else 0, viewHolder.bindingAdapterPosition)))
        }
    }
}
