/*
 * Base for a thermostat control panel. It builds wind-speed popup menus whose item ids are the
 * wind speed codes, and it turns a chosen code back into a WindSpeed that it shows on an optional
 * button and level view. The string the wind menu callback receives is the same form
 * applyWindSpeed accepts. Subclasses supply the mode menu, the integer state fields for an action,
 * how a state is applied to a view, and how an action maps to a WorkMode.
 */
package app.device.thermostat

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.widget.FunctionButton
import com.alnonix.lmiotappv4.widget.SignalStrengthView
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

abstract class TempControllerPanel(assetsImage: String) {

    @Suppress("unused")
    enum class WorkMode(@DrawableRes val iconResId: Int, @StringRes val titleResId: Int) {
        COOL(R.drawable.ic_device_state_temp_controller_cool, R.string.device_control_temp_controller_model_cool),
        HEAT(R.drawable.ic_device_state_temp_controller_heating, R.string.device_control_temp_controller_model_heating),
        WIND(R.drawable.ic_device_state_temp_controller_winding, R.string.device_control_temp_controller_model_winding),
        DEHUMIDIFICATION(R.drawable.ic_device_state_temp_controller_dehumidifition, R.string.device_control_temp_controller_model_dehumidification);
    }

    /**
     * level is the number of bars given to SignalStrengthView. AUTO shares level 1 with LOW and
     * OPEN shares 3 with HIGH, so a level alone does not identify a speed. UNKNOWN shows 0 bars.
     */
    enum class WindSpeed(val level: Int, @StringRes val levelTextResId: Int) {
        LOW(1, R.string.device_control_temp_controller_wind_speed_low),
        MID(2, R.string.device_control_temp_controller_wind_speed_min),
        HIGH(3, R.string.device_control_temp_controller_wind_speed_high),
        AUTO(1, R.string.device_control_temp_controller_wind_speed_auto),
        OPEN(3, R.string.device_control_temp_controller_wind_speed_open),
        UNKNOWN(0, R.string.device_control_temp_controller_wind_speed),
    }

    /**
     * windSpeedSeq picks which speeds the device offers, and any value other than "1" to "4" falls
     * back to Low, Min, High. Item ids are the codes 1 low, 2 mid, 3 high, 4 open and 5 auto, and
     * the fourth argument sets display order.
     */
    open fun createWindSpeedMenu(
        anchor: View, windSpeedSeq: String, onMenuItemClickListener: (action: String) -> Unit
    ): PopupMenu {
        val popupMenu = PopupMenu(anchor.context, anchor, Gravity.CENTER)
        when (windSpeedSeq) {
            // Low,High
            "1" -> {
                popupMenu.menu.add(0, 1, 0, R.string.device_control_temp_controller_wind_speed_low)
                popupMenu.menu.add(0, 3, 1, R.string.device_control_temp_controller_wind_speed_high)
            }
            // Low,Min,High,Auto
            "2" -> {
                popupMenu.menu.add(0, 1, 0, R.string.device_control_temp_controller_wind_speed_low)
                popupMenu.menu.add(0, 2, 1, R.string.device_control_temp_controller_wind_speed_min)
                popupMenu.menu.add(0, 3, 2, R.string.device_control_temp_controller_wind_speed_high)
                popupMenu.menu.add(0, 5, 3, R.string.device_control_temp_controller_wind_speed_auto)
            }
            // Low,High,Auto
            "3" -> {
                popupMenu.menu.add(0, 1, 0, R.string.device_control_temp_controller_wind_speed_low)
                popupMenu.menu.add(0, 3, 1, R.string.device_control_temp_controller_wind_speed_high)
                popupMenu.menu.add(0, 5, 2, R.string.device_control_temp_controller_wind_speed_auto)
            }
            // Auto,Open
            "4" -> {
                popupMenu.menu.add(0, 5, 0, R.string.device_control_temp_controller_wind_speed_auto)
                popupMenu.menu.add(0, 4, 1, R.string.device_control_temp_controller_wind_speed_open)
            }
            // Low,Min,High
            else -> {
                popupMenu.menu.add(0, 1, 0, R.string.device_control_temp_controller_wind_speed_low)
                popupMenu.menu.add(0, 2, 1, R.string.device_control_temp_controller_wind_speed_min)
                popupMenu.menu.add(0, 3, 2, R.string.device_control_temp_controller_wind_speed_high)
            }
        }
        // For example, with windSpeedSeq "3", picking Auto passes "5", which applyWindSpeed maps
        // to AUTO.
        popupMenu.setOnMenuItemClickListener {
            // Item ids match the wind speed codes
            onMenuItemClickListener.invoke(it.itemId.toString())
            // Returning true marks the click as handled.
            true
        }
        return popupMenu
    }

    /**
     * Both views are optional, and a null one is simply skipped. An unrecognised code yields
     * UNKNOWN, which gives level 0 and the generic wind speed title.
     */
    open fun applyWindSpeed(
        action: String, windMenu: FunctionButton?, windSpeedLevel: SignalStrengthView?
    ): WindSpeed {
        val windSpeed = when (action) {
            "1" -> WindSpeed.LOW
            "2" -> WindSpeed.MID
            "3" -> WindSpeed.HIGH
            "4" -> WindSpeed.OPEN
            "5" -> WindSpeed.AUTO
            else -> WindSpeed.UNKNOWN
        }
        windSpeedLevel?.setSignalStrength(windSpeed.level)
        windMenu?.setTitle(windSpeed.levelTextResId)
        // Auto hides the bars and shows the auto icon instead. Every other speed shows the bars
        // and clears the icon, so moving away from Auto restores them.
        if (windSpeed == WindSpeed.AUTO) {
            windSpeedLevel?.setVisibility(View.GONE)
            windMenu?.setIconDrawableRes(R.drawable.ic_device_state_auto)
        } else {
            windSpeedLevel?.setVisibility(View.VISIBLE)
            windMenu?.setIconDrawable(null)
        }
        return windSpeed
    }

    /**
     * The callback receives the chosen item as an action string.
     */
    abstract fun createMenu(
        anchor: View, onMenuItemClickListener: (action: String) -> Unit
    ): PopupMenu

    /**
     * Returns integer fields keyed by name for the action, built from the device state and the
     * optional temperature text and humidity bar.
     */
    abstract fun buildStateFields(
        action: String, deviceState: DeviceStateRecv, temp: TextView?, humidity: SeekBar?
    ): Map<String, Int>

    abstract fun applyState(action: String, view: View, workMode: Boolean, power: Boolean)

    /**
     * Maps an action to a WorkMode and can update the optional mode button.
     */
    abstract fun resolveMode(action: String, modeMenu: FunctionButton?): WorkMode
}
