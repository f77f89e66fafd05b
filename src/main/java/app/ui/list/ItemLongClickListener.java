/*
 * Shared long-click handler for home-list rows. Kind 0 treats the owner and item as a
 * DeviceViewHolder and a Device, any other kind treats them as a SceneViewHolder and a Scene, and
 * the position, clicked view and item go to that holder's callback.
 */
package app.ui.list;

import android.view.View;

import app.ui.adapter.HomeListAdapter;
import app.ui.adapter.TypedListItem;

import kotlin.jvm.functions.Function3;

import com.alnonix.lmiotappv4.model.Device;
import com.alnonix.lmiotappv4.model.Scene;

import kotlin.Unit;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final int kind;
  /**
   * Held as Object and cast in onLongClick, so an owner or item that does not match kind fails
   * there with ClassCastException.
   */
  public final Object owner;
  public final int position;
  public final Object item;

    public ItemLongClickListener(HomeListAdapter.BaseViewHolder owner, int position, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                DeviceViewHolder deviceHolder = (DeviceViewHolder) owner;
                Device device = (Device) item;
                Function3<Integer, View, TypedListItem, Unit> listener = deviceHolder.onLongClick;
                listener.invoke(position, view, device);
                // Returning true consumes the long press.
                return true;
            }
            default: {
                SceneViewHolder sceneHolder = (SceneViewHolder) owner;
                Scene scene = (Scene) item;
                Function3<Integer, View, TypedListItem, Unit> listener = sceneHolder.onItemLongClick;
                listener.invoke(position, view, scene);
                return true;
            }
        }
    }
}
