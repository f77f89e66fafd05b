/*
 * Slider callback that stores the chosen colour temperature in DeviceStatusManager, then sends it
 * to the device as "color_temp".
 */
package app.devicecontrol

import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager

class ColorTempSliderCallback(
    private val fragment: ColorSwitchFragment
) : (Float, Int) -> Unit {
    override fun invoke(position: Float, value: Int) {
        val dpValue = value.toString()
        DeviceStatusManager.updateValue(fragment.deviceId, "color_temp", dpValue)
        fragment.sendCommand("color_temp", dpValue)
    }
}
