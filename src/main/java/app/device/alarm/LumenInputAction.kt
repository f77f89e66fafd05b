/*
 * Handles the lumen target input: text above 65534 or not a number shows a toast, otherwise the
 * owner's lumen field is set and the number is sent as "cfg_lumen".
 */
package app.device.alarm

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.extensions.toast

internal class LumenInputAction(private val owner: LightColorSetting) :
    (MaterialDialog, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, charSequence: CharSequence) {
        val inputText = charSequence.toString()
        // Unparseable or empty text maps to Int.MAX_VALUE, so it always fails the check below.
        val iInputText = inputText.toIntOrNull() ?: Int.MAX_VALUE
        if (iInputText > 65534) {
            owner.toast("0~65534")
        } else {
            owner.run {
                this.lumen = inputText.toIntOrNull() ?: 0
                viewModel.controlDevice(
                    hostId = device.hostId,
                    deviceId = device.deviceId,
                    deviceType = device.deviceType,
                    zoneId = device.zoneId,
                    controlKey = "cfg_lumen",
                    controlValue = iInputText.toString()
                )
            }
        }
    }
}
