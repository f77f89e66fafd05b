/*
 * Popup-menu handler that turns the chosen item's id into a device command on the fragment it was
 * built with. Every branch returns true, so each click counts as handled.
 */
package app.devicecontrol;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.base.device.BaseDeviceFragment;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.extensions.FragmentExtensionsKt;
import protocol.ProtocolUtils;

/**
 * The type fixes the target's class: 0 is any device fragment, 1 is LightRoomControlFragment, and
 * any other value is SteamRoomFragment. Any other target fails the cast.
 */
public final class FanMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int type;
    public final Object target;

    /**
     * The fragment is stored as Object and cast again in each branch, so the type must agree with
     * the fragment's real class.
     */
    public FanMenuItemClickListener(BaseDeviceFragment baseDeviceFragment, int i) {
        this.type = i;
        this.target = baseDeviceFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0: {
                BaseDeviceFragment baseDeviceFragment = (BaseDeviceFragment) this.target;
                // The item id itself is the value, sent as its decimal string; for example, id 3
                // sends wind_speed "3".
                String value = String.valueOf(menuItem.getItemId());
                baseDeviceFragment.sendCommand("wind_speed", value);
                return true;
            }
            case 1: {
                LightRoomControlFragment lightRoomControlFragment = (LightRoomControlFragment) this.target;
                String value = String.valueOf(menuItem.getItemId());
                // The color is sent only while the room is powered. Otherwise a toast asks the
                // user to turn it on, and no command goes out.
                if (lightRoomControlFragment.powerOn) {
                    lightRoomControlFragment.sendCommand("color_lamp_color", value);
                } else {
                    FragmentExtensionsKt.toast(lightRoomControlFragment, R.string.device_control_light_room_turn_on);
                }
                return true;
            }
            default: {
                SteamRoomFragment steamRoomFragment = (SteamRoomFragment) this.target;
                // The id gets a leading "0" before buildCommand joins it with the fixed fields, so
                // id 5 becomes "05".
                String operValue = ProtocolUtils.buildCommand("14", "0007", "57", kotlin.jvm.internal.Intrinsics.stringPlus("0", menuItem.getItemId()));
                steamRoomFragment.sendCommand(operValue);
                return true;
            }
        }
    }
}
