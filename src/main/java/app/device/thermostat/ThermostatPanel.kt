/*
 * Adapts a shared temperature-controller panel to the kind value given to the constructor, with
 * explicit branches for kinds 0 to 9 and a shared else branch for any other value. The mode menu,
 * resolveMode and applyState agree on which mode codes a kind uses. Kinds 0, 1, 4, 7 and 9 use 3,
 * 4, 7 and 8, and the remaining kinds use 0 to 3. buildStateFields turns a received
 * DeviceStateRecv into a title text, a seek bar position and a map of setpoint limits. Kinds 5 and
 * 6 have their own wind speed menu and wind speed parsing, and the other kinds defer both to
 * TempControllerPanel.
 */
package app.device.thermostat

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.device.thermostat.TempControllerPanel.WindSpeed
import app.device.thermostat.TempControllerPanel.WorkMode
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.widget.FunctionButton
import com.alnonix.lmiotappv4.widget.SignalStrengthView
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

/**
 * kind is fixed for the panel's life and picks the asset image name. Kind 1 uses thermostat_11.
 * Kinds 2 to 10 use thermostat_ followed by the kind minus one, so kind 5 gives thermostat_4.
 * Every other value, including 0, uses thermostat_10.
 */
class ThermostatPanel(val kind: Int) :
    TempControllerPanel(
        assetsImage = when(kind) {
            1 -> "thermostat_11"
            2 -> "thermostat_1"
            3 -> "thermostat_2"
            4 -> "thermostat_3"
            5 -> "thermostat_4"
            6 -> "thermostat_5"
            7 -> "thermostat_6"
            8 -> "thermostat_7"
            9 -> "thermostat_8"
            10 -> "thermostat_9"
            else -> "thermostat_10"
        },
    ) {
    // Builds the mode picker for the anchor view. Item ids are the mode codes that resolveMode and
    // applyState read for the same kind, and the fourth menu.add argument only sets display order.
    // Kinds 0, 1, 7 and 9 list codes 3, 4, 7 and 8, kind 4 lists only 3 and 4, and kinds 2, 3, 8
    // and the else branch list 0 to 3. Each listing kind hands l to MenuClickListener together
    // with its own number.
    override fun createMenu(view: View, l: (String) -> Unit): PopupMenu = when(kind) {
        0 -> PopupMenu(view.context, view).apply {
            menu.add(0, 3, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 4, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 7, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 8, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 1)) }
        // Kind 1 lists the same codes as kind 0. Unlike kind 0, buildStateFields pairs kind 1 with
        // separate cool and heat setpoints.
        1 -> PopupMenu(view.context, view).apply {
            menu.add(0, 3, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 4, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 7, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 8, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 2)) }
        2 -> PopupMenu(view.context, view).apply {
            menu.add(0, 0, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 1, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 2, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 3, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 3)) }
        3 -> PopupMenu(view.context, view).apply {
            menu.add(0, 0, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 1, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 2, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 3, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 4)) }
        4 -> PopupMenu(view.context, view).apply {
            menu.add(0, 3, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 4, 1, R.string.device_control_temp_controller_model_heating) // 制热
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 5)) }
        // Kinds 5 and 6 get a menu with no items and no click listener attached.
        5 -> PopupMenu(view.context, view)
        6 -> PopupMenu(view.context, view)
        7 -> PopupMenu(view.context, view).apply {
            menu.add(0, 3, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 4, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 7, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 8, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 8)) }
        8 -> PopupMenu(view.context, view).apply {
            menu.add(0, 0, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 1, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 2, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 3, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 9)) }
        9 -> PopupMenu(view.context, view).apply {
            menu.add(0, 3, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 4, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 7, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 8, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 10)) }
        else -> PopupMenu(view.context, view).apply {
            menu.add(0, 0, 0, R.string.device_control_temp_controller_model_cool) // 制冷
            menu.add(0, 1, 1, R.string.device_control_temp_controller_model_heating) // 制热
            menu.add(0, 2, 2, R.string.device_control_temp_controller_model_winding) // 风机
            menu.add(0, 3, 3, R.string.device_control_temp_controller_model_dehumidification) // 除湿
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 11)) }
    }

    // Only kinds 5 and 6 build their own wind speed menu, positioned with Gravity.CENTER. Every
    // other kind calls TempControllerPanel's version with the same arguments.
    override fun createWindSpeedMenu(view: View, windSpeedSeq: String, l: (String) -> Unit): PopupMenu = when(kind) {
        // Item ids 1, 2 and 3 match the trailing digit of the codes "01" to "03" that
        // applyWindSpeed reads for this kind.
        5 -> PopupMenu(view.context, view, Gravity.CENTER).apply {
            menu.add(0, 1, 0, R.string.device_control_temp_controller_wind_speed_low)
            menu.add(0, 2, 0, R.string.device_control_temp_controller_wind_speed_min)
            menu.add(0, 3, 2, R.string.device_control_temp_controller_wind_speed_high)
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 6)) }
        // Kind 6 offers only low (id 1) and high (id 3). applyWindSpeed still maps "02" to MID for
        // this kind, so a received middle speed is still shown.
        6 -> PopupMenu(view.context, view, Gravity.CENTER).apply {
            menu.add(0, 1, 0, R.string.device_control_temp_controller_wind_speed_low)
            menu.add(0, 3, 2, R.string.device_control_temp_controller_wind_speed_high)
        }.also { it.setOnMenuItemClickListener(MenuClickListener(l, 7)) }
        else -> super.createWindSpeedMenu(view, windSpeedSeq, l)
    }

    // Visibility depends only on the mode code; enabled and checked are not read. Kinds 5 and 6
    // always hide the view. Kinds 0, 1, 4, 7 and 9 hide it for codes 7 and 8. The other kinds
    // hide it for 2, 3, 7 and 8.
    override fun applyState(model: String, view: View, enabled: Boolean, checked: Boolean) {
        when(kind) {
            0 -> view.visibility = if(model == "7" || model == "8") View.GONE else View.VISIBLE
            1 -> view.visibility = if(model == "7" || model == "8") View.GONE else View.VISIBLE
            2 -> view.visibility = if(model == "2" || model == "3" || model == "7" || model == "8") View.GONE else View.VISIBLE
            3 -> view.visibility = if(model == "2" || model == "3" || model == "7" || model == "8") View.GONE else View.VISIBLE
            4 -> view.visibility = if(model == "7" || model == "8") View.GONE else View.VISIBLE
            5 -> view.visibility = View.GONE
            6 -> view.visibility = View.GONE
            7 -> view.visibility = if(model == "7" || model == "8") View.GONE else View.VISIBLE
            8 -> view.visibility = if(model == "2" || model == "3" || model == "7" || model == "8") View.GONE else View.VISIBLE
            9 -> view.visibility = if(model == "7" || model == "8") View.GONE else View.VISIBLE
            else -> view.visibility = if(model == "2" || model == "3" || model == "7" || model == "8") View.GONE else View.VISIBLE
        }
    }

    // Maps the mode code to a WorkMode and, when a button is given, sets its icon and title from
    // that mode. Codes a kind does not list fall back to COOL. For example, kind 2 with code "4"
    // yields COOL, because that kind only knows codes 0 to 3.
    override fun resolveMode(model: String, button: FunctionButton?): WorkMode = when(kind) {
        0 -> when(model) {
            "3" -> WorkMode.COOL
            "4" -> WorkMode.HEAT
            "7" -> WorkMode.WIND
            "8" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            // The explicit null check is needed before reading button.context. setTitle uses a
            // safe call for the same reason.
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        1 -> when(model) {
            "3" -> WorkMode.COOL
            "4" -> WorkMode.HEAT
            "7" -> WorkMode.WIND
            "8" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        // Kinds 2, 3, 8 and the else branch read codes 0 to 3 in menu-item order: cool, heat,
        // wind, dehumidification.
        2 -> when(model) {
            "0" -> WorkMode.COOL
            "1" -> WorkMode.HEAT
            "2" -> WorkMode.WIND
            "3" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        3 -> when(model) {
            "0" -> WorkMode.COOL
            "1" -> WorkMode.HEAT
            "2" -> WorkMode.WIND
            "3" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        4 -> when(model) {
            "3" -> WorkMode.COOL
            "4" -> WorkMode.HEAT
            "7" -> WorkMode.WIND
            "8" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        // Kinds 5 and 6 always report WIND whatever the code and leave the button untouched, which
        // matches their empty mode menu.
        5 -> WorkMode.WIND
        6 -> WorkMode.WIND
        7 -> when(model) {
            "3" -> WorkMode.COOL
            "4" -> WorkMode.HEAT
            "7" -> WorkMode.WIND
            "8" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        8 -> when(model) {
            "0" -> WorkMode.COOL
            "1" -> WorkMode.HEAT
            "2" -> WorkMode.WIND
            "3" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        9 -> when(model) {
            "3" -> WorkMode.COOL
            "4" -> WorkMode.HEAT
            "7" -> WorkMode.WIND
            "8" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
        else -> when(model) {
            "0" -> WorkMode.COOL
            "1" -> WorkMode.HEAT
            "2" -> WorkMode.WIND
            "3" -> WorkMode.DEHUMIDIFICATION
            else -> WorkMode.COOL
        }.also {
            if (button != null) button.setIconDrawable(ContextCompat.getDrawable(button.context, it.iconResId))
            button?.setTitle(it.titleResId)
        }
    }

    // Derives what the temperature display shows for the current mode and returns five entries:
    // setting, setting_max, setting_min, cool and heat. A temperature string that is absent or
    // fails toIntOrNull becomes -1, which the title shows as "--". The seek bar is zero-based, so
    // its max is the range width and its progress is the offset from the minimum.
    override fun buildStateFields(model: String, recv: DeviceStateRecv, title: TextView?, seek: SeekBar?): Map<String, Int> = when(kind) {
        // Kinds 0, 2, 3 and 7 use only settingTemp on a fixed 16 to 32 range and always report
        // cool and heat as -1. For example, settingTemp "24" gives the title 24℃, a seek max of 16
        // and a progress of 8.
        0 -> (recv.settingTemp?.toIntOrNull() ?: -1).let { temp ->
            val setTemp = Pair("setting", temp)
            val setTempMax = Pair("setting_max", 32)
            val setTempMin = Pair("setting_min", 16)
            val coolTemp = Pair("cool", -1)
            val heatTemp = Pair("heat", -1)
            
            // The title and seek bar are written here as a side effect, before the map is
            // returned.
            title?.text = "${if(temp == -1) "--" else temp}℃"
            seek?.max = 16
            // With no reading, temp is -1 and the progress requested is -17. ProgressBar clamps
            // progress into its range, so the thumb sits at the left end.
            seek?.progress = temp - 16
            
            hashMapOf(setTemp, setTempMax, setTempMin, coolTemp, heatTemp)
        }
        // Kinds 1, 4, 8, 9 and the else branch read separate cool and heat setpoints, each with
        // its own limits. A missing or non-numeric value defaults to -1, a missing max to 32 and a
        // missing min to 16.
        1 -> {
            val cool = recv.coolTemp?.toIntOrNull() ?: -1
            val coolMax = recv.coolTempMax?.toIntOrNull() ?: 32
            val coolMin = recv.coolTempMin?.toIntOrNull() ?: 16
            val heat = recv.heatTemp?.toIntOrNull() ?: -1
            val heatMax = recv.heatTempMax?.toIntOrNull() ?: 32
            val heatMin = recv.heatTempMin?.toIntOrNull() ?: 16
            val setting = recv.settingTemp?.toIntOrNull() ?: -1
            
            // (setting, max, min) for the current mode
            when(model) {
                "3" -> Triple(cool, coolMax, coolMin)
                "4" -> Triple(heat, heatMax, heatMin)
                "7" -> Triple(cool, coolMax, coolMin)
                "8" -> Triple(cool, coolMax, coolMin)
                else -> Triple(setting, 32, 16)
            }.also {
                // Codes 3, 7 and 8 show the cool setpoint, code 4 shows the heat setpoint, and any
                // other code shows the plain setting on 16 to 32. For example, code "4" with
                // heatTemp "20", heatMax missing and heatMin "10" gives (20, 32, 10). That yields
                // the title 20℃, a seek max of 22 and a progress of 10.
                title?.text = "${if(it.first == -1) "--" else it.first}℃"
                // When the received max equals the min, the seek bar gets max 0 and its thumb
                // cannot move.
                seek?.max = it.second - it.third
                seek?.progress = it.first - it.third
            }.run {
                // The setting keys carry the selected triple. The cool and heat keys carry the raw
                // parsed setpoints whatever the mode.
                hashMapOf(
                    Pair("setting", first),
                    Pair("setting_max", second),
                    Pair("setting_min", third),
                    Pair("cool", cool),
                    Pair("heat", heat),
                )
            }
        }
        2 -> (recv.settingTemp?.toIntOrNull() ?: -1).let { temp ->
            val setTemp = Pair("setting", temp)
            val setTempMax = Pair("setting_max", 32)
            val setTempMin = Pair("setting_min", 16)
            val coolTemp = Pair("cool", -1)
            val heatTemp = Pair("heat", -1)
            
            title?.text = "${if(temp == -1) "--" else temp}℃"
            seek?.max = 16
            seek?.progress = temp - 16
            
            hashMapOf(setTemp, setTempMax, setTempMin, coolTemp, heatTemp)
        }
        3 -> (recv.settingTemp?.toIntOrNull() ?: -1).let { temp ->
            val setTemp = Pair("setting", temp)
            val setTempMax = Pair("setting_max", 32)
            val setTempMin = Pair("setting_min", 16)
            val coolTemp = Pair("cool", -1)
            val heatTemp = Pair("heat", -1)
            
            title?.text = "${if(temp == -1) "--" else temp}℃"
            seek?.max = 16
            seek?.progress = temp - 16
            
            hashMapOf(setTemp, setTempMax, setTempMin, coolTemp, heatTemp)
        }
        // Kind 4 uses the same cool and heat selection as kind 1. Its menu only offers codes 3 and
        // 4, but a received 7 or 8 still selects the cool triple here.
        4 -> {
            val cool = recv.coolTemp?.toIntOrNull() ?: -1
            val coolMax = recv.coolTempMax?.toIntOrNull() ?: 32
            val coolMin = recv.coolTempMin?.toIntOrNull() ?: 16
            val heat = recv.heatTemp?.toIntOrNull() ?: -1
            val heatMax = recv.heatTempMax?.toIntOrNull() ?: 32
            val heatMin = recv.heatTempMin?.toIntOrNull() ?: 16
            val setting = recv.settingTemp?.toIntOrNull() ?: -1
            
            when(model) {
                "3" -> Triple(cool, coolMax, coolMin)
                "4" -> Triple(heat, heatMax, heatMin)
                "7" -> Triple(cool, coolMax, coolMin)
                "8" -> Triple(cool, coolMax, coolMin)
                else -> Triple(setting, 32, 16)
            }.also {
                title?.text = "${if(it.first == -1) "--" else it.first}℃"
                seek?.max = it.second - it.third
                seek?.progress = it.first - it.third
            }.run {
                hashMapOf(
                    Pair("setting", first),
                    Pair("setting_max", second),
                    Pair("setting_min", third),
                    Pair("cool", cool),
                    Pair("heat", heat),
                )
            }
        }
        // Kinds 5 and 6 never read recv. They report setting -1 with the default 16 to 32 limits
        // and leave the title and seek bar as they were.
        5 -> (-1).let { temp ->
            val setTemp = Pair("setting", temp)
            val setTempMax = Pair("setting_max", 32)
            val setTempMin = Pair("setting_min", 16)
            val coolTemp = Pair("cool", -1)
            val heatTemp = Pair("heat", -1)
            
            hashMapOf(setTemp, setTempMax, setTempMin, coolTemp, heatTemp)
        }
        6 -> (-1).let { temp ->
            val setTemp = Pair("setting", temp)
            val setTempMax = Pair("setting_max", 32)
            val setTempMin = Pair("setting_min", 16)
            val coolTemp = Pair("cool", -1)
            val heatTemp = Pair("heat", -1)
            
            hashMapOf(setTemp, setTempMax, setTempMin, coolTemp, heatTemp)
        }
        // Kind 7's menu uses codes 3, 4, 7 and 8, yet this kind takes the single-setpoint path.
        // The displayed value therefore does not change with the mode.
        7 -> (recv.settingTemp?.toIntOrNull() ?: -1).let { temp ->
            val setTemp = Pair("setting", temp)
            val setTempMax = Pair("setting_max", 32)
            val setTempMin = Pair("setting_min", 16)
            val coolTemp = Pair("cool", -1)
            val heatTemp = Pair("heat", -1)
            
            title?.text = "${if(temp == -1) "--" else temp}℃"
            seek?.max = 16
            seek?.progress = temp - 16
            
            hashMapOf(setTemp, setTempMax, setTempMin, coolTemp, heatTemp)
        }
        // Kind 8's menu uses codes 0 to 3, while this selection keys on 3, 4, 7 and 8. Code 3
        // takes the cool triple, and codes 0, 1 and 2 fall to the plain setting on 16 to 32.
        8 -> {
            val cool = recv.coolTemp?.toIntOrNull() ?: -1
            val coolMax = recv.coolTempMax?.toIntOrNull() ?: 32
            val coolMin = recv.coolTempMin?.toIntOrNull() ?: 16
            val heat = recv.heatTemp?.toIntOrNull() ?: -1
            val heatMax = recv.heatTempMax?.toIntOrNull() ?: 32
            val heatMin = recv.heatTempMin?.toIntOrNull() ?: 16
            val setting = recv.settingTemp?.toIntOrNull() ?: -1
            
            when(model) {
                "3" -> Triple(cool, coolMax, coolMin)
                "4" -> Triple(heat, heatMax, heatMin)
                "7" -> Triple(cool, coolMax, coolMin)
                "8" -> Triple(cool, coolMax, coolMin)
                else -> Triple(setting, 32, 16)
            }.also {
                title?.text = "${if(it.first == -1) "--" else it.first}℃"
                seek?.max = it.second - it.third
                seek?.progress = it.first - it.third
            }.run {
                hashMapOf(
                    Pair("setting", first),
                    Pair("setting_max", second),
                    Pair("setting_min", third),
                    Pair("cool", cool),
                    Pair("heat", heat),
                )
            }
        }
        // Kind 9 uses codes 3, 4, 7 and 8 throughout, so every choice in its menu matches a case
        // in this selection.
        9 -> {
            val cool = recv.coolTemp?.toIntOrNull() ?: -1
            val coolMax = recv.coolTempMax?.toIntOrNull() ?: 32
            val coolMin = recv.coolTempMin?.toIntOrNull() ?: 16
            val heat = recv.heatTemp?.toIntOrNull() ?: -1
            val heatMax = recv.heatTempMax?.toIntOrNull() ?: 32
            val heatMin = recv.heatTempMin?.toIntOrNull() ?: 16
            val setting = recv.settingTemp?.toIntOrNull() ?: -1
            
            when(model) {
                "3" -> Triple(cool, coolMax, coolMin)
                "4" -> Triple(heat, heatMax, heatMin)
                "7" -> Triple(cool, coolMax, coolMin)
                "8" -> Triple(cool, coolMax, coolMin)
                else -> Triple(setting, 32, 16)
            }.also {
                title?.text = "${if(it.first == -1) "--" else it.first}℃"
                seek?.max = it.second - it.third
                seek?.progress = it.first - it.third
            }.run {
                hashMapOf(
                    Pair("setting", first),
                    Pair("setting_max", second),
                    Pair("setting_min", third),
                    Pair("cool", cool),
                    Pair("heat", heat),
                )
            }
        }
        else -> {
            // Any kind value beyond those listed, negative ones included, follows the same
            // code-to-triple rule as kind 8.
            val cool = recv.coolTemp?.toIntOrNull() ?: -1
            val coolMax = recv.coolTempMax?.toIntOrNull() ?: 32
            val coolMin = recv.coolTempMin?.toIntOrNull() ?: 16
            val heat = recv.heatTemp?.toIntOrNull() ?: -1
            val heatMax = recv.heatTempMax?.toIntOrNull() ?: 32
            val heatMin = recv.heatTempMin?.toIntOrNull() ?: 16
            val setting = recv.settingTemp?.toIntOrNull() ?: -1
            
            when(model) {
                "3" -> Triple(cool, coolMax, coolMin)
                "4" -> Triple(heat, heatMax, heatMin)
                "7" -> Triple(cool, coolMax, coolMin)
                "8" -> Triple(cool, coolMax, coolMin)
                else -> Triple(setting, 32, 16)
            }.also {
                title?.text = "${if(it.first == -1) "--" else it.first}℃"
                seek?.max = it.second - it.third
                seek?.progress = it.first - it.third
            }.run {
                hashMapOf(
                    Pair("setting", first),
                    Pair("setting_max", second),
                    Pair("setting_min", third),
                    Pair("cool", cool),
                    Pair("heat", heat),
                )
            }
        }
    }

    // Kinds 5 and 6 parse two-digit speed codes, so "02" becomes MID, and anything other than "01"
    // to "03" becomes UNKNOWN. The chosen WindSpeed sets the signal view's level and the button
    // title, and is then returned. Other kinds defer to TempControllerPanel.
    override fun applyWindSpeed(v: String, button: FunctionButton?, view: SignalStrengthView?) = when(kind) {
        5 -> when(v) {
            "01" -> WindSpeed.LOW
            "02" -> WindSpeed.MID
            "03" -> WindSpeed.HIGH
            else -> WindSpeed.UNKNOWN
        }.also {
            // Both views are optional. A null view is skipped, and the WindSpeed is still
            // returned.
            view?.setSignalStrength(it.level)
            button?.setTitle(it.levelTextResId)
        }
        6 -> when(v) {
            "01" -> WindSpeed.LOW
            "02" -> WindSpeed.MID
            "03" -> WindSpeed.HIGH
            else -> WindSpeed.UNKNOWN
        }.also {
            view?.setSignalStrength(it.level)
            button?.setTitle(it.levelTextResId)
        }
        else -> super.applyWindSpeed(v, button, view)
    }

}
