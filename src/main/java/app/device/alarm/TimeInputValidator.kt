/*
 * Checks a typed time against the owner's limit, records it in the matching display field of
 * LightColorSetting and sends it scaled by 10 under the given control key.
 */
package app.device.alarm

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast

internal class TimeInputValidator(
    private val maxValue: Int,
    private val owner: LightColorSetting,
    private val view: View,
    private val controlKey: String
) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, charSequence: CharSequence) {
        val inputText = charSequence.toString()
        // Empty or non-numeric text becomes Int.MAX_VALUE and is rejected; with maxValue 5, "4"
        // passes.
        val iInputText = inputText.toIntOrNull() ?: Int.MAX_VALUE
        if (iInputText > maxValue) {
            owner.toast(R.string.device_switch_light_color_change_duration_input)
        } else {
            owner.run {
                // The row is matched by view identity; a view that matches no row updates no field
                // but the value is still sent.
                when (this@TimeInputValidator.view) {
                    changeDurationView -> {
                        changeDuration = inputText
                    }
                    lightOnTimeView -> {
                        lightOnTime = inputText
                    }
                    lightOffTimeView -> {
                        lightOffTime = inputText
                    }
                }
                // The device takes ten times the shown value, e.g. input "4" sends "40", mirroring
                // the division in onStatusReceived.
                viewModel.controlDevice(
                    hostId = device.hostId,
                    deviceId = device.deviceId,
                    deviceType = device.deviceType,
                    zoneId = device.zoneId,
                    controlKey = this@TimeInputValidator.controlKey,
                    controlValue = (iInputText * 10).toString()
                )
            }
        }
    }
}
