/*
 * Handler for the fan speed selector. It maps the chosen index to a speed word and, only while the
 * fragment reports power on, launches setAirControllerFanSpeed in the view model's scope. After
 * launching, it moves the seek bar selection to that index straight away, without waiting for the
 * request to finish.
 */
package app.devicecontrol

import android.view.View
import androidx.lifecycle.viewModelScope
import app.galririx.task.setAirControllerFanSpeed
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlAirControllerBinding
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.launch

class WindSpeedSelectAction(
    private val self: AirControllerFragment,
    private val device: Device,
    private val binding: FragmentDeviceControlAirControllerBinding,
) : Function2<View, Int, Unit> {

    override fun invoke(view: View, index: Int) {
        var updateUi = true
        // Index 3 and any other unlisted index map to an empty string.
        val value = when (index) {
            0 -> "low" // 低风
            1 -> "mid" // 中风
            2 -> "high" // 高风
            4 -> "auto" // 自动
            else -> ""
        }
        // While the power is off, the user gets a toast, no command is sent, and the seek bar
        // keeps its previous selection.
        if (self.powerOn) {
            self.viewModel.viewModelScope.launch {
                self.viewModel.setAirControllerFanSpeed(
                    device.hostId,
                    self.deviceId, device.deviceType,
                    device.zoneId, value
                )
            }
        } else {
            self.toast(R.string.device_control_air_controller_control_after_turn_on)
            updateUi = false
        }
        if (updateUi) binding.windSpeedSeekBar.selectItem(index)
    }
}
