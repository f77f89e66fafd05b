package app.devicecontrol

import android.view.View
import com.alnonix.lmiotappv4.model.Device

/**
 * Each tap sends the "fan" mode for the given device.
 */
class FanClickAction(
    private val fragment: AirControllerFragment,
    private val device: Device
) : (View) -> Unit {

    override fun invoke(view: View) {
        AirControllerFragment.sendCommand(fragment, device, "fan")
    }
}
