/*
 * Click handler that launches, in the fragment's lifecycle scope, an air controller command
 * setting power to the opposite of the fragment's powerOn, using the fragment's deviceId with the
 * device's host, type and zone.
 */
package app.devicecontrol

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.galririx.task.controlAirController
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.model.Device

class DeviceToggleClickListener(
    private val fragment: AirControllerFragment,
    private val device: Device
) : (View) -> Unit{

    override fun invoke(view: View) {
        fragment.lifecycleScope.launch { fragment.viewModel.controlAirController(
            device.hostId,
            fragment.deviceId,
            device.deviceType,
            device.zoneId,
            !fragment.powerOn,
        ) }
    }

}
