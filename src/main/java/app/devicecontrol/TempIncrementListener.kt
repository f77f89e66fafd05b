/*
 * Raises the air controller's temperature by one on each click, capped at 30: at 29 it stores and
 * sends 30, and at 30 or above it sends 30 without changing the field.
 */
package app.devicecontrol

import android.view.View
import com.alnonix.lmiotappv4.model.Device

class TempIncrementListener(
    private val fragment: AirControllerFragment,
    private val device: Device
) : (View) -> Unit {

    override fun invoke(view: View) {
        val next = if (fragment.temperature < 30) {
            val newTemp = fragment.temperature + 1
            fragment.temperature = newTemp
            newTemp
        } else {
            30
        }
        AirControllerFragment.sendTemperature(fragment, device, next.toString())
    }
}
