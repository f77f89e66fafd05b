/*
 * Click handler that sends the "cool" command for its bound device through AirControllerFragment,
 * whichever view was clicked.
 */
package app.devicecontrol

import android.view.View
import com.alnonix.lmiotappv4.model.Device

class CoolButtonClickAction(
    private val self: AirControllerFragment,
    private val device: Device,
) : (View) -> Unit {
    override fun invoke(view: View) {
        AirControllerFragment.sendCommand(self, device, "cool")
    }
}
