/*
 * Dialog button handler that, when invoked, sends control key "atom_switch" with value "off" for
 * the owning LightColorSetting's device through its view model, ignoring the dialog itself.
 */
package app.device.alarm

import com.afollestad.materialdialogs.MaterialDialog

internal class AtomSwitchOffAction(private val owner: LightColorSetting) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        owner.run {
            viewModel.controlDevice(
                hostId = device.hostId,
                deviceId = device.deviceId,
                deviceType = device.deviceType,
                zoneId = device.zoneId,
                controlKey = "atom_switch",
                controlValue = "off"
            )
        }
    }
}
