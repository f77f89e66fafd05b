/*
 * Drives the mixed home-screen list. Each TypedListItem reports a HomeViewType, and its ordinal
 * becomes the view type. onCreateViewHolder maps that ordinal to a holder and layout, and each
 * holder binds its own item. The callbacks and selectable flag are handed to holders only when
 * they are created, so they must be set before the RecyclerView creates rows. Stable ids let
 * RecyclerView keep rows matched to entities when items is replaced.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.HomeViewType.AREA
import app.ui.adapter.HomeViewType.DEVICE
import app.ui.adapter.HomeViewType.IMPORT
import app.ui.adapter.HomeViewType.MESSAGE
import app.ui.adapter.HomeViewType.PARTITION
import app.ui.adapter.HomeViewType.SCENE
import app.ui.adapter.HomeViewType.SECURITY
import app.ui.home.HeaderItem
import app.ui.home.OptionalItem
import app.ui.list.AreaViewHolder
import app.ui.list.DeviceViewHolder
import app.ui.list.ImportViewHolder
import app.ui.list.MessageViewHolder
import app.ui.list.PartitionViewHolder
import app.ui.list.SceneViewHolder
import app.ui.list.SecurityViewHolder
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Partition
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.widget.compose.DeviceItemView
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.BaseViewHolder>() {
    var items: List<TypedListItem> = emptyList()
    /**
     * Defaults are no-op lambdas, so holders always receive a callable function.
     */
    var onItemChecked: ((type: Int, itemView: View, item: TypedListItem, isChecked: Boolean) -> Unit) = { _: Int, _: View, _: TypedListItem, _: Boolean -> }
    var onItemAction: ((type: Int, itemView: View, item: TypedListItem) -> Unit) = { _: Int, _: View, _: TypedListItem -> }
    /**
     * This is read only in onCreateViewHolder, so changing it later affects only newly created
     * holders.
     */
    var selectable = true

    init {
        // Stable ids must be enabled before the adapter gets observers, so the constructor sets
        // them.
        setHasStableIds(true)
    }

    abstract class BaseViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        abstract fun bind(item: TypedListItem, position: Int)
    }

    override fun getItemCount(): Int = items.size

    // Fixed ids for the special rows, ids of the entities otherwise
    override fun getItemId(position: Int): Long = when (val item = items[position]) {
        is OptionalItem -> -9999L
        is Partition -> -8000L + position
        is HeaderItem -> -9997L
        is Device -> item.deviceId.hashCode().toLong()
        is Scene -> item.id.hashCode().toLong()
        is Area -> item.id.hashCode().toLong()
        else -> -9996L
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal of the type chosen here must match a branch in onCreateViewHolder.
        return if (position == items.size) IMPORT.ordinal else items[position].viewHolderType.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = holder as BaseViewHolder
        viewHolder.bind(item, position)
    }

    /**
     * Payloads, such as the DeviceStateRecv sent by updateDeviceState, are not inspected, so every
     * partial update does a full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    /**
     * position must be the item's index in items; the state travels as the change payload.
     */
    fun updateDeviceState(position: Int, state: DeviceStateRecv) = notifyItemChanged(position, state)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = when (viewType) {
            DEVICE.ordinal -> DeviceViewHolder(onItemChecked, onItemAction, selectable, DeviceItemView(parent.context))
            SCENE.ordinal -> SceneViewHolder(onItemChecked, onItemAction, selectable, DeviceItemView(parent.context))
            AREA.ordinal -> AreaViewHolder(onItemChecked, onItemAction, selectable, parent.inflateLayout(R.layout.area_list_item))
            IMPORT.ordinal -> ImportViewHolder(parent.inflateLayout(R.layout.import_list_item), onItemChecked)
            MESSAGE.ordinal -> MessageViewHolder(parent.inflateLayout(R.layout.home_message_item_layout), onItemChecked)
            SECURITY.ordinal -> SecurityViewHolder(parent.inflateLayout(R.layout.home_security_item_layout), onItemChecked, onItemAction)
            // ALL_ON and ALL_OFF have no branch here, so an item reporting either type reaches the
            // exception.
            PARTITION.ordinal -> PartitionViewHolder(parent.inflateLayout(R.layout.item_partition_layout))
            else -> throw IllegalStateException("No each view type")
        }
        return viewHolder
    }

    /**
     * Inflates without attaching, so the parent's layout params are applied while RecyclerView
     * adds the view itself.
     */
    private fun ViewGroup.inflateLayout(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)
}
