/*
 * Neutral button handler that sends "cfg_lumen" with 65535, the value LightColorSetting displays
 * as the lumen target being switched off; the owner's lumen field is left as it is.
 */
package app.device.alarm

import com.afollestad.materialdialogs.MaterialDialog

internal class LumenResetAction(private val owner: LightColorSetting) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        owner.run {
            val controlValue = 65535
            viewModel.controlDevice(
                hostId = device.hostId,
                deviceId = device.deviceId,
                deviceType = device.deviceType,
                zoneId = device.zoneId,
                controlKey = "cfg_lumen",
                controlValue = controlValue.toString()
            )
        }
    }
}
