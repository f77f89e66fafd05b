/*
 * Switches a device control screen between temperature mode (unchecked) and time mode (checked).
 * The active mode's icon is tinted with activeColor and the other gray, and the min and max labels
 * change unit and range. The fragment's mode flag is then set, and the screen is redrawn from the
 * last cached device state. The what code picks the bathtub or steam room types for the casts, so
 * binding and fragment must match it.
 */
package app.devicecontrol;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.CompoundButton;

import app.base.device.BaseDeviceFragment;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlBathtubBinding;
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSteamRoomBinding;
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import devicecontrol.BathtubControlFragment;

/**
 * Toggles between temperature and time mode: 0 for the bathtub, otherwise the steam room.
 */
public final class TempTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int activeColor;
    public final Object binding;
    public final Object fragment;
    public final int what;

    public TempTimeSwitchListener(Object binding, int activeColor, BaseDeviceFragment fragment, int what) {
        this.what = what;
        this.binding = binding;
        this.activeColor = activeColor;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Gray marks whichever mode is off: when checked, the time icon gets activeColor and the
        // temperature icon gray, and the reverse when unchecked.
        int inactiveColor = Color.GRAY;
        switch (what) {
            case 0: {
                FragmentDeviceControlBathtubBinding bathtubBinding = (FragmentDeviceControlBathtubBinding) binding;
                BathtubControlFragment bathtubFragment = (BathtubControlFragment) fragment;
                bathtubBinding.tempIconIv.setImageTintList(ColorStateList.valueOf(isChecked ? inactiveColor : activeColor));
                bathtubBinding.timeIconIv.setImageTintList(ColorStateList.valueOf(isChecked ? activeColor : inactiveColor));
                // Bathtub range: checked shows 15 to 60 with the time unit string, unchecked shows
                // 25 to 48 with the temperature unit. Both use the steam room string resources.
                bathtubBinding.controlMaxTv.setText(bathtubFragment.getString(isChecked ? R.string.device_control_steam_room_time_unit
                        : R.string.device_control_steam_room_temp_unit, isChecked ? "60" : "48"));
                bathtubBinding.controlMinTv.setText(bathtubFragment.getString(isChecked ? R.string.device_control_steam_room_time_unit
                        : R.string.device_control_steam_room_temp_unit, isChecked ? "15" : "25"));
                // The mode flag is set before the state refresh below, so that refresh runs with
                // the new mode already in place.
                bathtubFragment.setCountingDown(isChecked);
                // Only the state cached in DeviceStatusManager is used; if none is stored for this
                // device id yet, the screen keeps just the icon and label changes above.
                DeviceStateRecv recv = DeviceStatusManager.INSTANCE.getState(bathtubFragment.getDeviceId());
                if (recv != null) {
                    bathtubFragment.updateDeviceState(recv);
                }
                break;
            }
            default: {
                FragmentDeviceControlSteamRoomBinding steamBinding = (FragmentDeviceControlSteamRoomBinding) binding;
                SteamRoomControlFragment steamFragment = (SteamRoomControlFragment) fragment;
                steamBinding.tempIconIv.setImageTintList(ColorStateList.valueOf(isChecked ? inactiveColor : activeColor));
                steamBinding.timeIconIv.setImageTintList(ColorStateList.valueOf(isChecked ? activeColor : inactiveColor));
                // Steam room range: the maximum is 60 in both modes, while the minimum is 5 in
                // time mode and 25 in temperature mode.
                steamBinding.controlMaxTv.setText(steamFragment.getString(isChecked ? R.string.device_control_steam_room_time_unit
                        : R.string.device_control_steam_room_temp_unit, "60"));
                steamBinding.controlMinTv.setText(steamFragment.getString(isChecked ? R.string.device_control_steam_room_time_unit
                        : R.string.device_control_steam_room_temp_unit, isChecked ? "5" : "25"));
                // Updated before the cached state is reapplied, so the refresh sees the newly
                // chosen mode.
                steamFragment.setWorkTimingMode(isChecked);
                DeviceStateRecv recv = DeviceStatusManager.INSTANCE.getState(steamFragment.getDeviceId());
                if (recv != null) {
                    steamFragment.updateDeviceState(recv);
                }
                break;
            }
        }
    }
}
