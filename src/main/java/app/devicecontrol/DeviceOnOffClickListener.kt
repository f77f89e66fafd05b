/*
 * A click handler for the standalone air controller that sends "off" when powerOn is true and "on"
 * otherwise.
 */
package app.devicecontrol

import android.view.View
import com.alnonix.lmiotappv4.model.Device

class DeviceOnOffClickListener(private val airController: StandaloneAirControllerFragment, private val device: Device): (View) -> Unit {
    override fun invoke(it: View) {
        val mAnswer = hashMapOf("onoff" to if (airController.powerOn) "off" else "on")
        airController.viewModel.controlDevice(device.hostId,
            airController.deviceId,
            device.deviceType,
            device.zoneId,
            mAnswer)
    }
}
