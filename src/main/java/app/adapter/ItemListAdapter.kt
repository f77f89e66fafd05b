/*
 * A RecyclerView adapter for a mixed home list of device, partition, scene and import rows, where
 * each item's viewHolderType selects the row type. It builds the matching holder, hands the click
 * callbacks to the device, scene and import holders, and leaves binding to each holder's
 * onBindItemView. Stable ids help the RecyclerView track rows across updates. updateDeviceState
 * reports a change with the state attached as payload.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.HomeViewType
import app.ui.adapter.TypedListItem
import app.ui.devices.DeviceViewHolder
import app.ui.home.HomeHeaderItem
import app.ui.devices.ImportViewHolder
import app.ui.devices.PartitionViewHolder
import app.ui.devices.SceneAdapter
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.ui.widget.compose.TaltatroDeviceItemView
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView rejects a change to stable ids once observers are registered, so the flag is
     * set before the adapter can be attached.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Both callbacks are read only when a holder is created, so they must be set before rows
     * appear; later reassignments do not reach existing holders.
     */
    var onItemClick: ((Int, View, TypedListItem, Boolean) -> Unit)? = null

    var onItemLongClick: ((Int, View, TypedListItem, Boolean) -> Boolean)? = null

    var items: MutableList<TypedListItem> = ArrayList()

    override fun getItemCount(): Int = this.items.size

    /**
     * Ids combine fixed offsets with position for partition, scene and import rows, use one
     * constant for security, and fall back to hashCode otherwise. At position 3, a partition gets
     * -7997, a scene header gets -90006 and another scene item gets -90007. The even/odd split
     * keeps header and non-header ids apart. Because position is part of the id, these rows change
     * id when they move.
     */
    override fun getItemId(position: Int): Long {
        val item = this.items[position]
        val type = item.viewHolderType
        return when (type) {
            HomeViewType.PARTITION -> -8000L + position
            HomeViewType.SCENE -> if (item is HomeHeaderItem) {
                -90000L - 2L * position
            } else {
                -90001L - 2L * position
            }
            HomeViewType.SECURITY -> -7999L
            HomeViewType.IMPORT -> -80003L + position
            else -> item.hashCode().toLong()
        }
    }

    /**
     * The enum ordinal serves as view type, so onCreateViewHolder matches against ordinals.
     */
    override fun getItemViewType(position: Int): Int =
        this.items[position].viewHolderType.ordinal

    fun updateDeviceState(position: Int, state: DeviceStateRecv) = notifyItemChanged(position, state)

    /**
     * This cast requires every holder created below to extend ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).onBindItemView(this.items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HomeViewType.DEVICE.ordinal -> DeviceViewHolder(
                this.onItemClick,
                this.onItemLongClick,
                TaltatroDeviceItemView(parent.context)
            )
            HomeViewType.PARTITION.ordinal -> PartitionViewHolder(
                inflateItemView(parent, R.layout.taltatro_item_partition_layout)
            )
            HomeViewType.SCENE.ordinal -> SceneAdapter(
                this.onItemClick,
                this.onItemLongClick,
                inflateItemView(parent, R.layout.taltatro_item_scene_layout)
            )
            HomeViewType.IMPORT.ordinal -> ImportViewHolder(
                this.onItemClick,
                this.onItemLongClick,
                inflateItemView(parent, R.layout.taltatro_item_import_layout)
            )
            else -> throw IllegalStateException("No each view type")
        }

    /**
     * Base class for the row holders; the default bind does nothing, so subclasses override it to
     * show their item.
     */
    open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun onBindItemView(adapterItem: TypedListItem) {
            // nothing
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the view to the parent itself.
     */
    fun inflateItemView(parent: ViewGroup, layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
