/*
 * Lowers the temperature stored on AirControllerFragment by one, floored at 16, and passes the
 * result to sendTemperature.
 */
package app.devicecontrol

import android.view.View
import com.alnonix.lmiotappv4.model.Device

internal class TempDecreaseClick(
    val fragment: AirControllerFragment,
    val device: Device
) : (View) -> Unit {

    override fun invoke(v: View) {
        val current = fragment.temperature
        // Never goes below 16
        var value = 16

        if (current > 16) {
            value = current - 1
            fragment.temperature = value
        }

        // At 16 or below nothing is stored and "16" is sent; from 24, 23 is stored and sent.
        AirControllerFragment.sendTemperature(fragment, device, value.toString())
    }
}
