/*
 * On click, raises the air controller's settingTemp by one and sends it as cool_temp (model "3")
 * or heat_temp (model "4"); other models do nothing.
 */
package app.devicecontrol

import android.view.View

class TempAdjustClickHandler(private val controller: StandaloneAirControllerFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val name = when (controller.model) {
            "3" -> "cool_temp"
            "4" -> "heat_temp"
            else -> return
        }
        controller.settingTemp++
        controller.controlDevice(name, controller.settingTemp.toString())
    }
}
