/*
 * Long-press handler for room controls and list items, chosen by the type code. Types 0 and 1 open
 * the light-room or steam-room color menu only while the color light button is checked. Type 2
 * forwards an infrared key unless drag sorting is on, and 3 hands an area to the area adapter.
 * Type 4 and any other value call the device or import holder's optional callback. Types 0, 1, 3
 * and the default always consume the press.
 */
package app.devicecontrol;

import android.view.View;
import android.widget.PopupMenu;

import app.ui.adapter.TypedListItem;
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlLightRoomBinding;
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSteamRoomBinding;
import com.alnonix.lmiotappv4.model.Area;
import com.alnonix.lmiotappv4.model.Device;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys;
import app.ui.devices.DeviceViewHolder;
import app.ui.devices.ImportViewHolder;
import app.device.infrared.AirConditioningCompanionFragment;
import app.home.AreaFragment;
import app.ui.viewtype.ImportViewType;

public final class RoomControlLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * Arguments come in the order target, argument, type, and both objects must match that type's
     * casts or a ClassCastException follows.
     */
    public RoomControlLongClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.type) {
            case 0: {
                FragmentDeviceControlLightRoomBinding binding = (FragmentDeviceControlLightRoomBinding) this.target;
                LightRoomControlFragment lightRoomControlFragment = (LightRoomControlFragment) this.arg;
                // With the color light off, the press is consumed but no menu appears.
                if (binding.colorLightBtn.checked) {
                    lightRoomControlFragment.getColorMenu().show();
                }
                return true;
            }
            case 1: {
                FragmentDeviceControlSteamRoomBinding binding = (FragmentDeviceControlSteamRoomBinding) this.target;
                SteamRoomFragment steamRoomFragment = (SteamRoomFragment) this.arg;
                if (binding.colorLightBtn.checked) {
                    steamRoomFragment.getColorMenu().show();
                }
                return true;
            }
            case 2: {
                AirConditioningCompanionFragment.InfraredKeyAdapter infraredKeyAdapter = (AirConditioningCompanionFragment.InfraredKeyAdapter) this.target;
                InfraredForwarderLearnedKeys.Recv.Key key = (InfraredForwarderLearnedKeys.Recv.Key) this.arg;
                // 拖动排序时不响应长按
                if (!infraredKeyAdapter.getDragSortEnabled()) {
                    kotlin.jvm.functions.Function2<View, InfraredForwarderLearnedKeys.Recv.Key, kotlin.Unit> callback = infraredKeyAdapter.getOnKeyLongClick();
                    callback.invoke(it, key);
                    return true;
                }
                // Returning false leaves the long press unconsumed, so the view's own long-click
                // handling still applies.
                return false;
            }
            case 3: {
                AreaFragment.AreaAdapter areaAdapter = (AreaFragment.AreaAdapter) this.target;
                Area area = (Area) this.arg;
                // The area callback receives only the area, not the pressed view.
                areaAdapter.getOnAreaLongClick().invoke(area);
                return true;
            }
            case 4: {
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) this.target;
                Device device = (Device) this.arg;
                int defaultValue = DeviceViewHolder.DEFAULT_VALUE;
                kotlin.jvm.functions.Function4<Integer, View, TypedListItem, Boolean, Boolean> itemActionCallback = deviceViewHolder.getOnItemLongClick();
                if (itemActionCallback != null) {
                    Integer position = deviceViewHolder.getBindingAdapterPosition();
                    // Passes true as the last argument, unlike the device branch of
                    // ControlLongClickListener, which passes false. No callback, or a null result,
                    // counts as consumed.
                    Boolean result = itemActionCallback.invoke(position, it, device, Boolean.TRUE);
                    if (result != null) {
                        return result.booleanValue();
                    }
                }
                return true;
            }
            default: {
                ImportViewHolder importViewHolder = (ImportViewHolder) this.target;
                ImportViewType importViewType = (ImportViewType) this.arg;
                int defaultValue = ImportViewHolder.DEFAULT_VALUE;
                kotlin.jvm.functions.Function4<Integer, View, TypedListItem, Boolean, Boolean> itemActionCallback = importViewHolder.getOnItemLongClick();
                if (itemActionCallback != null) {
                    Integer position = importViewHolder.getBindingAdapterPosition();
                    // Passes the holder's itemView rather than the pressed view and ignores the
                    // callback's result, so this branch always returns true.
                    View view = importViewHolder.itemView;
                    itemActionCallback.invoke(position, view, importViewType, Boolean.FALSE);
                }
                return true;
            }
        }
    }
}
