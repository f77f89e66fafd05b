/*
 * Builds the small extra view shown for a device from its received state, with one factory per
 * kind of device. Each variant keeps a DeviceStateRecv, plus the raw device type for batteries. It
 * reads them only when createView runs, so the view reflects the state at that moment. Air
 * conditioner variants fill an AirControllerExtraView, the power variant makes a text label, and
 * the battery variant makes a BatteryView that may be hidden. Missing fields fall back to
 * placeholders such as "--" or "0" instead of failing.
 */
package app.device.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.electricQuantity
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.widget.BatteryView
import com.alnonix.lmiotappv4.widget.compose.AirControllerExtraView
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import device.sensoralarm.SensorAlarmNotifier

/**
 * Sealed, so every variant is declared here; a caller picks one per device and calls createView to
 * get the view or null.
 */
sealed class DeviceExtraViewFactory : DeviceViewCreator {

    /**
     * For devices with nothing extra to show; callers must handle the null view.
     */
    object NullViewFactory : DeviceExtraViewFactory() {

        override fun createView(context: Context): View? = null
    }

    /**
     * Variant for states that give mode and wind speed as words.
     */
    class AirControllerViewFactory(private val deviceState: DeviceStateRecv) :
        DeviceExtraViewFactory() {

        override fun createView(context: Context): View {
            return AirControllerExtraView(context).apply {
                setSettingTemp(deviceState.settingTemp ?: "--")
                setIndoorTemp(deviceState.indoorTemp ?: "--")
                // A missing or unrecognised mode leaves the icon untouched.
                when (deviceState.model ?: "") {
                    "dry" -> modelIv.setImageResource(R.drawable.ic_device_air_dry)
                    "cool" -> modelIv.setImageResource(R.drawable.ic_device_air_cool)
                    "fan" -> modelIv.setImageResource(R.drawable.ic_device_air_fan)
                    "heat" -> modelIv.setImageResource(R.drawable.ic_device_air_heat)
                    else -> {}
                }
                // "high" gives 3 bars and "mid" gives 2; anything else, including null, gives 1.
                val windSpeed = deviceState.windSpeed ?: ""
                windSpeedIv.setSignalStrength(
                    when (windSpeed) {
                        "high" -> 3
                        "mid" -> 2
                        else -> 1
                    }
                )
            }
        }
    }

    /**
     * Variant for states that give mode and wind speed as numeric strings; here the shown setpoint
     * depends on the mode.
     */
    class AirControllerModelViewFactory(private val deviceState: DeviceStateRecv) :
        DeviceExtraViewFactory() {

        override fun createView(context: Context): View {
            return AirControllerExtraView(context).apply {
                val mode = deviceState.model ?: ""
                // Any mode other than these four codes, including empty, leaves the icon
                // untouched.
                when (mode) {
                    "3" ->  // 制冷模式
                        modelIv.setImageResource(R.drawable.ic_device_air_cool)
                    "4" -> // 制热
                        modelIv.setImageResource(R.drawable.ic_device_air_heat)
                    "7" -> { // 送风
                        modelIv.setImageResource(R.drawable.ic_device_air_fan)
                    }
                    "8" -> { // 除湿
                        modelIv.setImageResource(R.drawable.ic_device_air_dry)
                    }
                }
                // Cooling shows coolTemp and heating shows heatTemp; every other mode uses
                // settingTemp. For example, mode "4" with heatTemp null shows "--".
                val settingTemp = if (mode == "3") {
                    deviceState.coolTemp ?: "--"
                } else if (mode == "4") {
                    deviceState.heatTemp ?: "--"
                } else {
                    deviceState.settingTemp ?: "--"
                }
                setSettingTemp(settingTemp)
                setIndoorTemp(deviceState.indoorTemp ?: "--")
                // The number is passed through as is: "2" gives 2, while null or non-numeric text
                // such as "high" gives 1. No clamp to the 1–3 range of the word-based variant is
                // applied.
                val windSpeed = deviceState.windSpeed?.toIntOrNull() ?: 1
                windSpeedIv.setSignalStrength(windSpeed)
            }
        }
    }

    class PowerViewFactory(private val deviceState: DeviceStateRecv) : DeviceExtraViewFactory() {

        override fun createView(context: Context): View? {
            val realTimePower = deviceState.realTimePower
            // Null or empty power shows as zero: "" becomes "功率 0w", and "35" becomes "功率 35w".
            val powerText = if (TextUtils.isEmpty(realTimePower)) "0" else realTimePower
            return TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    // The gravity takes effect only when the label sits in a LinearLayout parent.
                    it.gravity = Gravity.CENTER
                }
                text = String.format("功率 %sw", powerText)
            }
        }
    }

    /**
     * Battery indicator whose content depends on the app-level type and subtype that
     * DeviceTypeUtils derives from the raw device type string.
     */
    class BatteryViewFactory(
        private val deviceState: DeviceStateRecv,
        private val deviceType: String
    ) :
        DeviceExtraViewFactory() {

        override fun createView(context: Context): View {
            return BatteryView(context).apply {
                // A fixed 40 dp square, converted to pixels by the dp extension.
                val size = 40.dp.toInt()
                layoutParams = LinearLayout.LayoutParams(size, size)
                val appDeviceType = DeviceTypeUtils.getInstant().getAppDeviceType(deviceType)
                val subType = DeviceTypeUtils.getInstant().getAppDeviceSubtype(deviceType)
                // The matches are exact and case-sensitive. Scene switches and
                // temperature-humidity sensors show their charge as progress. Other sensors can
                // only flag low power, and any other type keeps the BatteryView defaults.
                if ("sceneSwitch".equals(appDeviceType, ignoreCase = false)) {
                    // 场景开关
                    this.progress = deviceState.electricQuantity(deviceType).toFloat()
                } else if ("sensor".equals(appDeviceType, ignoreCase = false)) {
                    if ("temAndHum".equals(subType, ignoreCase = false)) {
                        val electricQuantity = deviceState.electricQuantity(deviceType)
                        this.progress = electricQuantity.toFloat()
                    } else {
                        // These sensors give no percentage here, so the view is hidden when status
                        // is null. Otherwise the status is turned into a record, and progress is
                        // set to -1 only when that record reports lowPower; the view is hidden in
                        // every other case.
                        val status = deviceState.status
                        if (status == null) {
                            this.gone()
                        } else {
                            val record = SensorAlarmNotifier.createRecord(deviceType, "", status)
                            if (record.lowPower) {
                                this.progress = -1f
                            } else {
                                this.gone()
                            }
                        }
                    }
                }
            }
        }
    }

}
