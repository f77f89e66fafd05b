/*
 * Long-press handler shared by several screens: the type code given at construction picks how the
 * stored target and argument are cast and which callback runs. Type 0 opens the steam-room color
 * light menu only while that button is checked. Types 1 and 2 pass the pressed view and item to an
 * adapter's long-click callback. Any other value asks the device list holder's optional callback,
 * passing its adapter position and false.
 */
package app.devicecontrol;

import android.view.View;
import android.widget.PopupMenu;

import app.ui.adapter.TypedListItem;
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSteamRoomBinding;
import com.alnonix.lmiotappv4.model.Device;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys;
import app.ui.devices.DeviceViewHolder;
import app.device.infrared.InfraredLearnChildFragment;
import app.device.infrared.InfraredTransponderFragment;

public final class ControlLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * Arguments come in the order target, argument, type, and both objects must match the casts
     * for that type, or onLongClick throws ClassCastException.
     */
    public ControlLongClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.type) {
            case 0: {
                FragmentDeviceControlSteamRoomBinding binding = (FragmentDeviceControlSteamRoomBinding) this.target;
                SteamRoomControlFragment steamRoomControlFragment = (SteamRoomControlFragment) this.arg;
                // When the color light is off, the press is still consumed, but no menu opens.
                if (binding.colorLightBtn.checked) {
                    steamRoomControlFragment.getColorLightMenu().show();
                }
                return true;
            }
            case 1: {
                InfraredLearnChildFragment.InfraredKeyAdapter infraredKeyAdapter = (InfraredLearnChildFragment.InfraredKeyAdapter) this.target;
                InfraredForwarderLearnedKeys.Recv.Key key = (InfraredForwarderLearnedKeys.Recv.Key) this.arg;
                // The adapter's callback is invoked directly, and this branch always consumes the
                // press.
                kotlin.jvm.functions.Function2<View, InfraredForwarderLearnedKeys.Recv.Key, kotlin.Unit> callback = infraredKeyAdapter.getOnKeyLongClick();
                callback.invoke(it, key);
                return true;
            }
            case 2: {
                InfraredTransponderFragment.InfraredChildAdapter infraredChildAdapter = (InfraredTransponderFragment.InfraredChildAdapter) this.target;
                Device device = (Device) this.arg;
                kotlin.jvm.functions.Function2<View, Device, kotlin.Unit> callback = infraredChildAdapter.getOnItemLongClick();
                callback.invoke(it, device);
                return true;
            }
            default: {
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) this.target;
                Device device = (Device) this.arg;
                int defaultValue = DeviceViewHolder.DEFAULT_VALUE;
                kotlin.jvm.functions.Function4<Integer, View, TypedListItem, Boolean, Boolean> itemActionCallback = deviceViewHolder.getOnItemLongClick();
                // With no callback, or a callback that returns null, the press counts as consumed;
                // otherwise the callback's Boolean decides. The last argument is false here, while
                // the device branch of RoomControlLongClickListener passes true.
                if (itemActionCallback != null) {
                    Integer position = deviceViewHolder.getBindingAdapterPosition();
                    Boolean result = itemActionCallback.invoke(position, it, device, Boolean.FALSE);
                    if (result != null) {
                        return result.booleanValue();
                    }
                }
                return true;
            }
        }
    }
}
