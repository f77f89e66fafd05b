/*
 * Builds a single bind item for a thermostat device. The device's subtype picks both the item's
 * label and the numeric bind type that is handed to DeviceBindActivity when the item is tapped.
 */
package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity

/**
 * 温控设备绑定
 *
 */
internal class BindThermostatFragment(device: Device) : BaseDeviceFragment(device) {

    override fun buildItems(layout: LinearLayout) {
        // 设置
        val setting = createItemView()
        setting.setText(
            when (device.appDeviceSubtype()) {
                "thermostat_15" -> R.string.device_function_helper_bind_floor_heating
                "thermostat_16" -> R.string.device_function_helper_bind_fresh_air
                else -> R.string.device_function_helper_bind_air_conditioning
            }
        )
        // This mapping follows the label choice above: thermostat_15 sends 6, thermostat_16 sends
        // 5, and any other subtype, including an unrecognised one, falls back to 2.
        setting.clickWithTrigger {
            // bind type passed to DeviceBindActivity
            val type = when (device.appDeviceSubtype()) {
                "thermostat_15" -> 6
                "thermostat_16" -> 5
                else -> 2
            }
            DeviceBindActivity.start(requireActivity(), device, type)
        }
        layout.addView(setting)
    }
}
