/*
 * Lowers the air controller's set temperature by one and sends it as cool_temp in model "3" or
 * heat_temp in model "4"; any other model does nothing.
 */
package app.devicecontrol

import android.view.View

class TemperatureStepClickListener(private val airController: StandaloneAirControllerFragment): (View) -> Unit{
    override fun invoke(it: View) {
        val key = when (airController.model) {
            "3" -> "cool_temp"
            "4" -> "heat_temp"
            else -> return
        }
        airController.settingTemp -= 1
        airController.controlDevice(key, airController.settingTemp.toString())
    }
}
