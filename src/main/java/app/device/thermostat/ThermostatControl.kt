/*
 * Adapts the shared temperature-controller panel to one thermostat model, chosen by `kind`, which
 * also selects the identifier string handed to the base class. Mode and wind-speed popups report
 * the clicked item id as a decimal string through the caller's callback. `resolveMode`,
 * `applyState` and `applyWindSpeed` read back those same codes: mode codes 0 to 3 for kind 0,
 * codes 3, 4, 7 and 8 for the other kinds, and wind codes 4 to 6. `buildStateFields` turns a
 * received `DeviceStateRecv` into the displayed setpoint, the seek-bar range and a map of five
 * temperature keys. Kind 2 is the odd one out, with an empty mode menu, a fixed wind mode and
 * placeholder temperatures.
 */
package app.device.thermostat

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.widget.FunctionButton
import com.alnonix.lmiotappv4.widget.SignalStrengthView
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

/**
 * 温控器面板，按 [kind] 区分各型号的模式菜单、风速菜单与状态显示。
 */
class ThermostatControl(private val kind: Int) : TempControllerPanel(
    when(kind){
        /**
         * Kinds 1 to 5 each pick their own identifier for the base panel, while kind 0 and any
         * value outside 1..5 fall to "thermostat_0".
         */
        1-> "thermostat_12"
        2-> "thermostat_13"
        3-> "thermostat_14"
        4-> "thermostat_15"
        5-> "thermostat_16"
        else-> "thermostat_0"
    }
) {
    // Kind 2 gets an empty menu with no click listener. Kinds 1, 3, 4 and every other non-zero
    // value share `buildMode78`, and kind 0 builds its own four items. In each menu that has
    // items, a click forwards the item id and consumes the event by returning true.
    override fun createMenu(btn: View, l: (String) -> Unit): PopupMenu {
        // Adapts the Int item id to the String callback, so clicking the item with id 7 calls
        // `l("7")`.
        val listener: (Int) -> Unit = { l(it.toString()) }
        return when(kind){
            1-> buildMode78(btn).apply {
                setOnMenuItemClickListener { item ->
                    listener(item.itemId)
                    true
                }
            }
            // Ids 0 to 3 equal the display order here and are the codes that `resolveMode` maps
            // for kind 0, so "1" comes back as HEAT.
            0-> PopupMenu(btn.context, btn).apply {
                menu.add(0, 0, 0, R.string.device_control_temp_controller_model_cool)
                menu.add(0, 1, 1, R.string.device_control_temp_controller_model_heating)
                menu.add(0, 2, 2, R.string.device_control_temp_controller_model_winding)
                menu.add(0, 3, 3, R.string.device_control_temp_controller_model_dehumidification)
                setOnMenuItemClickListener { item ->
                    listener(item.itemId)
                    true
                }
            }
            // The `return` leaves the function at once with a menu that has no items, so `l` can
            // never fire for kind 2.
            2-> return PopupMenu(btn.context, btn)
            3-> buildMode78(btn).apply {
                setOnMenuItemClickListener { item ->
                    listener(item.itemId)
                    true
                }
            }
            4-> buildMode78(btn).apply {
                setOnMenuItemClickListener { item ->
                    listener(item.itemId)
                    true
                }
            }
            else-> buildMode78(btn).apply {
                setOnMenuItemClickListener { item ->
                    listener(item.itemId)
                    true
                }
            }
        }
    }

    // Item ids 3, 4, 7 and 8 are the mode codes sent to the device, while the order values 0 to 3
    // only set the display position. These ids must stay in step with the "3"/"4"/"7"/"8" branches
    // of `resolveMode`, `applyState` and `buildStateFields`.
    private fun buildMode78(btn: View) : PopupMenu {
        return  PopupMenu(btn.context, btn).apply {
            menu.add(0, 3, 0, R.string.device_control_temp_controller_model_cool)
            menu.add(0, 4, 1, R.string.device_control_temp_controller_model_heating)
            menu.add(0, 7, 2, R.string.device_control_temp_controller_model_winding)
            menu.add(0, 8, 3, R.string.device_control_temp_controller_model_dehumidification)
        }
    }

    // Only kinds 1 and 2 use the local three-speed menu. Every other kind delegates to the base
    // class with the original String callback rather than the Int adapter.
    override fun createWindSpeedMenu(
        btn: View,
        windSpeedSeq: String,
        l: (String) -> Unit
    ): PopupMenu {
        // Same Int-to-String adapter as in `createMenu`, so choosing id 5 calls `l("5")`.
        val listener: (Int) -> Unit = { l(it.toString()) }
        return when(kind){
            1-> createWindSpeed78(btn, windSpeedSeq, listener)
            2-> createWindSpeed78(btn, windSpeedSeq, listener)
            else-> super.createWindSpeedMenu(btn, windSpeedSeq,l)
        }
    }

    private fun createWindSpeed78(
        btn: View,
        state: String,
        listener: (Int) -> Unit
    ): PopupMenu {
        // Ids 4, 5 and 6 are the codes that `applyWindSpeed` decodes as LOW, MID and HIGH for
        // kinds 1 and 2. The first two items share order 0, so the Android menu keeps them in
        // insertion order ahead of the item with order 2.
        return PopupMenu(btn.context, btn, Gravity.CENTER ).apply {
            menu.add(0, 4, 0, R.string.device_control_temp_controller_wind_speed_low)
            menu.add(0, 5, 0, R.string.device_control_temp_controller_wind_speed_min)
            menu.add(0, 6, 2, R.string.device_control_temp_controller_wind_speed_high)
            setOnMenuItemClickListener { item ->
                listener(item.itemId)
                true
            }
        }

    }

    // Sets the visibility of the passed view from the model kind, the current mode code and the
    // two flags. This is the only place the flags are used.
    override fun applyState(model: String, view: View, isPower: Boolean, isNoTempChange: Boolean) {
        when(kind){
            // Kind 0 leaves the view at whatever visibility it already had.
            0->{
                //do nothing
            }
            // Hidden in the wind ("7") and dehumidification ("8") modes and shown for every other
            // code.
            1->{
                view.visibility = if(model == "7" || model == "8") View.GONE else View.VISIBLE
            }
            // Kind 2 always hides the view, whatever the mode or flags.
            2->{
                view.visibility = View.GONE
            }
            // In cooling ("3") the view shows only when `isPower` is true, and in heating ("4")
            // only when `isNoTempChange` is true; any other code shows it. For example, model "4"
            // with `isNoTempChange` false gives GONE, and model "7" gives VISIBLE.
            3->{
                view.visibility = if(model == "3"){
                    //制冷
                    if(isPower){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }else if(model == "4"){
                    //制热
                    if(isNoTempChange){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }else{
                    View.VISIBLE
                }
            }
            // Same rule as kind 3: cooling follows `isPower`, heating follows `isNoTempChange`,
            // any other mode shows the view.
            4->{
                view.visibility = if(model == "3"){
                    //制冷
                    if(isPower){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }else if(model == "4"){
                    //制热
                    if(isNoTempChange){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }else{
                    View.VISIBLE
                }
            }
            else->{
                // Kind 5 and any unlisted kind use the same cooling/heating rule as kinds 3 and 4.
                view.visibility = if(model == "3"){
                    //制冷
                    if(isPower){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }else if(model == "4"){
                    //制热
                    if(isNoTempChange){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }else{
                    View.VISIBLE
                }
            }
        }
    }

    // Maps a received mode code to a `WorkMode`, falling back to COOL for any code it does not
    // know, then shows that mode's icon and title on the button. For example, kind 1 with state
    // "7" gives WIND, and with "0" gives COOL. Kind 2 returns before the button is touched.
    override fun resolveMode(state: String, modelButton: FunctionButton?): WorkMode {
        val mode = when(kind){
            // Kind 0 uses codes "0" to "3", matching the item ids of its own menu in `createMenu`.
            0->{
                when(state) {
                    "0"-> WorkMode.COOL
                    "1"-> WorkMode.HEAT
                    "2"-> WorkMode.WIND
                    "3"-> WorkMode.DEHUMIDIFICATION
                    else-> WorkMode.COOL
                }
            }
            // Kinds other than 0 and 2 use codes "3", "4", "7" and "8", matching the ids from
            // `buildMode78`.
            1 -> {
                when (state) {
                    "4" -> WorkMode.HEAT
                    "7" -> WorkMode.WIND
                    "8" -> WorkMode.DEHUMIDIFICATION
                    "3" -> WorkMode.COOL
                    else -> WorkMode.COOL
                }
            }
            // 该型号固定为送风模式，不更新按钮
            2-> return WorkMode.WIND
            3->{
                when (state) {
                    "4" -> WorkMode.HEAT
                    "7" -> WorkMode.WIND
                    "8" -> WorkMode.DEHUMIDIFICATION
                    "3" -> WorkMode.COOL
                    else -> WorkMode.COOL
                }
            }
            4->{
                when (state) {
                    "4" -> WorkMode.HEAT
                    "7" -> WorkMode.WIND
                    "8" -> WorkMode.DEHUMIDIFICATION
                    "3" -> WorkMode.COOL
                    else -> WorkMode.COOL
                }
            }
            else -> {
                when (state) {
                    "4" -> WorkMode.HEAT
                    "7" -> WorkMode.WIND
                    "8" -> WorkMode.DEHUMIDIFICATION
                    "3" -> WorkMode.COOL
                    else -> WorkMode.COOL
                }
            }
        }
        // A null button skips both the icon and the title update, and the resolved mode is still
        // returned.
        modelButton?.apply {
            setIconDrawable(ContextCompat.getDrawable(context, mode.iconResId))
        }
        modelButton?.apply { setTitle(mode.titleResId) }
        return mode
    }

    // Fills the setpoint text and the seek bar, then returns a map that always holds "setting",
    // "setting_max", "setting_min", "cool" and "heat". A value of -1 means the device did not
    // report that temperature. The seek bar is offset by the range minimum: with a cool range of
    // 16 to 32 and a setpoint of 24, max becomes 16 and progress becomes 8.
    override fun buildStateFields(
        model: String,
        stateRecv: DeviceStateRecv,
        textView: TextView?,
        progress: SeekBar?
    ): Map<String, Int> {
        // The map is built as `HashMap<String, Any?>` and cast unchecked to `Map<String, Int>`.
        // Every value put into it is an Int, and the cast itself checks nothing at runtime because
        // of erasure.
        @Suppress("UNCHECKED_CAST") return when(kind){
            0->{
                // A missing or non-numeric field becomes -1 for temperatures and 32/16 for the
                // range bounds, through `toIntOrNull` and the elvis default.
                val settingTemp = stateRecv.getSettingTemp()?.toIntOrNull() ?: -1//设置温度
                val coolTempMax = stateRecv.getCoolTempMax()?.toIntOrNull() ?: 32//制冷最大温度
                val coolTempMin = stateRecv.getCoolTempMin()?.toIntOrNull() ?: 16//制冷最小温度
                // A setpoint of -1 is shown as "--℃" rather than "-1℃".
                textView?.text = "${if (settingTemp == -1) "--" else settingTemp}℃"
                // Max is set before progress, because `ProgressBar` constrains progress against
                // the current max. A setpoint of -1 with a minimum of 16 gives -17, which is
                // constrained to 0.
                progress?.max = coolTempMax - coolTempMin
                progress?.progress = settingTemp - coolTempMin
                // Kind 0 always reports the cool range, whatever the mode, and fills "cool" and
                // "heat" with -1 instead of reading them.
                hashMapOf<String,Any?>(
                    "setting" to settingTemp,
                    "setting_max" to coolTempMax,
                    "setting_min" to coolTempMin,
                    "cool" to -1,
                    "heat" to -1
                )
            }
            // For kind 1 the displayed setpoint and range depend on the mode. "cool" and "heat"
            // always carry the raw device values.
            1->{
                val settingTemp = stateRecv.getSettingTemp()?.toIntOrNull() ?: -1//设置温度
                val coolTemp = stateRecv.getCoolTemp()?.toIntOrNull() ?: -1//制冷温度
                val coolTempMax = stateRecv.getCoolTempMax()?.toIntOrNull() ?: 32//制冷最大温度
                val coolTempMin = stateRecv.getCoolTempMin()?.toIntOrNull() ?: 16//制冷最小温度
                val heatTemp = stateRecv.getHeatTemp()?.toIntOrNull() ?: -1//制热温度
                val heatTempMax = stateRecv.getHeatTempMax()?.toIntOrNull() ?: 32//制热最大温度
                val heatTempMin = stateRecv.getHeatTempMin()?.toIntOrNull() ?: 16//制热最小温度

                // Heating ("4") uses the heat temperature and heat range; cooling, wind and
                // dehumidification ("3", "7", "8") use the cool ones. Any other code falls back to
                // `settingTemp` with a fixed 16..32 range.
                val result = when(model){
                    "4"-> hashMapOf<String,Any?>().apply {
                        put("setting", heatTemp)
                        put("setting_max", heatTempMax)
                        put("setting_min", heatTempMin)
                        put("cool", coolTemp)
                        put("heat", heatTemp)
                    }
                    "3"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat", heatTemp)
                    }
                    "7"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "8"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    else-> hashMapOf<String,Any?>().apply {
                        // This fallback ignores the reported range bounds and always uses 32 and
                        // 16.
                        put("setting", settingTemp)
                        put("setting_max", 32)
                        put("setting_min", 16)
                        put("cool", coolTemp)
                        put("heat", heatTemp)
                    }
                }

                // `result["setting"]` is an `Any?`, and `==` compares it by equals, so a boxed -1
                // still matches and shows "--℃".
                textView?.text = "${if (result["setting"] == -1) "--" else result["setting"]}℃"
                // The `as? Int ?: 0` guards only matter if a key were missing or held a non-Int
                // value, since all five keys are always put as Ints.
                progress?.max = ((result["setting_max"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                progress?.progress = ((result["setting"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                result
            }
            // Kind 2 reads nothing from the device and leaves the text and seek bar untouched. It
            // returns placeholders: -1 for every temperature and the default 16..32 range.
            2->{
                hashMapOf<String,Any?>(
                    "setting" to -1,
                    "setting_max" to 32,
                    "setting_min" to 16,
                    "cool" to -1,
                    "heat" to -1
                )
            }
            // Kind 3 uses the same mode-dependent choice as kind 1: the heat values for "4", the
            // cool values for "3", "7" and "8", and otherwise `settingTemp` with 16..32.
            3->{
                val settingTemp = stateRecv.getSettingTemp()?.toIntOrNull() ?: -1//设置温度
                val coolTemp = stateRecv.getCoolTemp()?.toIntOrNull() ?: -1//制冷温度
                val coolTempMax = stateRecv.getCoolTempMax()?.toIntOrNull() ?: 32//制冷最大温度
                val coolTempMin = stateRecv.getCoolTempMin()?.toIntOrNull() ?: 16//制冷最小温度
                val heatTemp = stateRecv.getHeatTemp()?.toIntOrNull() ?: -1//制热温度
                val heatTempMax = stateRecv.getHeatTempMax()?.toIntOrNull() ?: 32//制热最大温度
                val heatTempMin = stateRecv.getHeatTempMin()?.toIntOrNull() ?: 16//制热最小温度
                val result = when(model){
                    "4"-> hashMapOf<String,Any?>().apply {
                        put("setting", heatTemp)
                        put("setting_max", heatTempMax)
                        put("setting_min", heatTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "3"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "7"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "8"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    else-> hashMapOf<String,Any?>().apply {
                        put("setting", settingTemp)
                        put("setting_max", 32)
                        put("setting_min", 16)
                        put("cool", coolTemp)
                        put("heat", heatTemp)
                    }

                }
                textView?.text = "${if (result["setting"] == -1) "--" else result["setting"]}℃"
                progress?.max = ((result["setting_max"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                progress?.progress = ((result["setting"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                result
            }
            // Kind 4 uses the same mode-dependent choice and seek-bar update as kinds 1 and 3.
            4->{
                val settingTemp = stateRecv.getSettingTemp()?.toIntOrNull() ?: -1//设置温度
                val coolTemp = stateRecv.getCoolTemp()?.toIntOrNull() ?: -1//制冷温度
                val coolTempMax = stateRecv.getCoolTempMax()?.toIntOrNull() ?: 32//制冷最大温度
                val coolTempMin = stateRecv.getCoolTempMin()?.toIntOrNull() ?: 16//制冷最小温度
                val heatTemp = stateRecv.getHeatTemp()?.toIntOrNull() ?: -1//制热温度
                val heatTempMax = stateRecv.getHeatTempMax()?.toIntOrNull() ?: 32//制热最大温度
                val heatTempMin = stateRecv.getHeatTempMin()?.toIntOrNull() ?: 16//制热最小温度
                val result = when(model){
                    "4"-> hashMapOf<String,Any?>().apply {
                        put("setting", heatTemp)
                        put("setting_max", heatTempMax)
                        put("setting_min", heatTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "3"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "7"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "8"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    else-> hashMapOf<String,Any?>().apply {
                        put("setting", settingTemp)
                        put("setting_max", 32)
                        put("setting_min", 16)
                        put("cool", coolTemp)
                        put("heat", heatTemp)
                    }

                }
                textView?.text = "${if (result["setting"] == -1) "--" else result["setting"]}℃"
                progress?.max = ((result["setting_max"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                progress?.progress = ((result["setting"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                result
            }
            else->{
                // Kind 5 and any unlisted kind follow the same logic as kinds 1, 3 and 4.
                val settingTemp = stateRecv.getSettingTemp()?.toIntOrNull() ?: -1//设置温度
                val coolTemp = stateRecv.getCoolTemp()?.toIntOrNull() ?: -1//制冷温度
                val coolTempMax = stateRecv.getCoolTempMax()?.toIntOrNull() ?: 32//制冷最大温度
                val coolTempMin = stateRecv.getCoolTempMin()?.toIntOrNull() ?: 16//制冷最小温度
                val heatTemp = stateRecv.getHeatTemp()?.toIntOrNull() ?: -1//制热温度
                val heatTempMax = stateRecv.getHeatTempMax()?.toIntOrNull() ?: 32//制热最大温度
                val heatTempMin = stateRecv.getHeatTempMin()?.toIntOrNull() ?: 16//制热最小温度
                val result = when(model){
                    "4"-> hashMapOf<String,Any?>().apply {
                        put("setting", heatTemp)
                        put("setting_max", heatTempMax)
                        put("setting_min", heatTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "3"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "7"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    "8"-> hashMapOf<String,Any?>().apply {
                        put("setting", coolTemp)
                        put("setting_max", coolTempMax)
                        put("setting_min", coolTempMin)
                        put("cool", coolTemp)
                        put("heat",heatTemp)
                    }
                    else-> hashMapOf<String,Any?>().apply {
                        put("setting", settingTemp)
                        put("setting_max", 32)
                        put("setting_min", 16)
                        put("cool", coolTemp)
                        put("heat", heatTemp)
                    }

                }
                textView?.text = "${if (result["setting"] == -1) "--" else result["setting"]}℃"
                progress?.max = ((result["setting_max"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                progress?.progress = ((result["setting"] as? Int) ?: 0) - ((result["setting_min"] as? Int) ?: 0)
                result
            }
        } as Map<String, Int>
    }

    // Kinds 1 and 2 decode the wind code "4"/"5"/"6" as LOW/MID/HIGH, and any other code as
    // UNKNOWN. They then push the level to the signal view and the label to the button. All other
    // kinds, including 0, defer entirely to the base class, which receives the same views.
    override fun applyWindSpeed(state: String, button: FunctionButton?, signalView: SignalStrengthView?): WindSpeed {
        val s = when(kind){
           1->{
               when(state) {
                   "4"-> WindSpeed.LOW
                   "5"-> WindSpeed.MID
                   "6"-> WindSpeed.HIGH
                   else-> WindSpeed.UNKNOWN
               }.also {
                   // Either view may be null, and each update is skipped on its own. An UNKNOWN
                   // result still updates both views with that value's level and label.
                   signalView?.setSignalStrength(it.level)
                   button?.setTitle(it.levelTextResId)
               }
           }
            2->{
                when(state) {
                    "4"-> WindSpeed.LOW
                    "5"-> WindSpeed.MID
                    "6"-> WindSpeed.HIGH
                    else-> WindSpeed.UNKNOWN
                }.also {
                    signalView?.setSignalStrength(it.level)
                    button?.setTitle(it.levelTextResId)
                }
            }
           else-> super.applyWindSpeed(state, button, signalView)
        }
        // The resolved speed is returned even when the views were not updated.
        return s
    }
}
