package app.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import app.base.device.BaseDeviceFragment
import app.devicecontrol.LightRoomControlFragment
import app.devicecontrol.SteamRoomFragment
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlLightRoomBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSteamRoomBinding
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager

/**
 * Switches a room panel's seek bar between temperature and work time: kind 1 is the light room,
 * any other kind the steam room. Tints the active icon, sets the range labels, stores the mode and
 * redraws from the last reported state.
 */
class SwitchCheckedListener<B : ViewBinding>(
    private val binding: B,
    private val activeColor: Int,
    private val fragment: BaseDeviceFragment,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val inactiveColor = Color.GRAY
        if (kind == 1) {
            val b = binding as FragmentDeviceControlLightRoomBinding
            val f = fragment as LightRoomControlFragment
            b.tempIconIv.imageTintList = ColorStateList.valueOf(if (isChecked) inactiveColor else activeColor)
            b.timeIconIv.imageTintList = ColorStateList.valueOf(if (isChecked) activeColor else inactiveColor)
            val unit = if (isChecked) R.string.device_control_light_room_time_unit else R.string.device_control_light_room_temp_unit
            // light room: work time 5..60, temperature 25..60
            b.controlMaxTv.text = f.getString(unit, "60")
            b.controlMinTv.text = f.getString(unit, if (isChecked) "5" else "25")
            f.countDownMode = isChecked
        } else {
            val b = binding as FragmentDeviceControlSteamRoomBinding
            val f = fragment as SteamRoomFragment
            b.tempIconIv.imageTintList = ColorStateList.valueOf(if (isChecked) inactiveColor else activeColor)
            b.timeIconIv.imageTintList = ColorStateList.valueOf(if (isChecked) activeColor else inactiveColor)
            val unit = if (isChecked) R.string.device_control_steam_room_time_unit else R.string.device_control_steam_room_temp_unit
            // steam room: work time 5..60, steam temperature 25..60
            b.controlMaxTv.text = f.getString(unit, "60")
            b.controlMinTv.text = f.getString(unit, if (isChecked) "5" else "25")
            f.workTimeMode = isChecked
        }
        // Without a cached state only the icons and labels change.
        DeviceStatusManager.getState(fragment.deviceId)?.let { fragment.controller.updateDeviceState(it) }
    }
}
