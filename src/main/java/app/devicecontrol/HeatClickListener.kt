/*
 * Sends the fixed command "heat" through AirControllerFragment.sendCommand when a view is clicked.
 */
package app.devicecontrol

import android.view.View
import com.alnonix.lmiotappv4.model.Device

class HeatClickListener(
    private val fragment : AirControllerFragment,
    private val device: Device
) : (View) -> Unit {

    override fun invoke(view: View) {
        AirControllerFragment.sendCommand(fragment, device, "heat")
    }
}
