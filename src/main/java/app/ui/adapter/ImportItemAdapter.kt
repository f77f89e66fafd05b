/*
 * Shows a mixed list of partition header rows, one fixed security row and device rows, and records
 * which security and device rows the user ticks. getItemViewType turns each Item's Type into its
 * ordinal, onCreateViewHolder turns that ordinal back into a holder class, and onBindViewHolder
 * picks its behaviour by that class. Ticking writes straight into the Item shared with the caller,
 * so no selection state lives in the views.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemPartitionLayoutBinding
import com.alnonix.lmiotappv4.databinding.ItemRvMutualControlDeviceBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.HomeItem

/**
 * Rows are edited in place: clicks write back into each Item's selected flag, so callers read the
 * selection from this list.
 */
class ImportItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView; the caller has to call a notify
     * method afterwards.
     */
    var items: MutableList<Item> = mutableListOf()

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back, so both stay in step
     * if Type is reordered.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeviceViewHolder -> {
                val item = items[position]
                // DEVICE rows must carry a homeItem, or binding throws a NullPointerException.
                val homeItem = item.homeItem!!
                holder.binding.run {
                    // HomeItem item types: 1 device, 2 scene, 3 area
                    when (homeItem.itemType) {
                        1 -> {
                            val device = homeItem.device
                            if (device != null) {
                                val logoId = device.logo()
                                deviceIconIv.setImageResource(logoId)
                                deviceNameTv.text = device.deviceName
                            }
                        }
                        2 -> {
                            val scene = homeItem.scene
                            if (scene != null) {
                                val logoId = scene.logo()
                                deviceIconIv.setImageResource(logoId)
                                deviceNameTv.text = scene.name
                            }
                        }
                        3 -> {
                            val area = homeItem.area
                            if (area != null) {
                                val logoId = area.logo()
                                deviceIconIv.setImageResource(logoId)
                                deviceNameTv.text = area.name
                            }
                        }
                    }
                    // Set after the when, so the radio reflects item.selected even when the icon
                    // and name were not bound.
                    radioButton.isChecked = item.selected
                    // Toggles the radio and mirrors it into the Item, so the choice survives
                    // recycling and rebinding.
                    root.clickWithTrigger {
                        radioButton.isChecked = !radioButton.isChecked
                        // Only this Item changes and other rows keep their flags, so several rows
                        // can be selected at once.
                        item.selected = radioButton.isChecked
                    }
                }
            }
            is SecurityViewHolder -> {
                val item = items[position]
                holder.binding.run {
                    // Label and icon are fixed resources, so a SECURITY Item needs neither a label
                    // nor a homeItem.
                    deviceNameTv.setText(R.string.host_detail_security)
                    deviceIconIv.setImageResource(R.drawable.ic_device_logo_security)
                    radioButton.isChecked = item.selected
                    root.clickWithTrigger {
                        radioButton.isChecked = !radioButton.isChecked
                        item.selected = radioButton.isChecked
                    }
                }
            }
            is PartitionViewHolder -> {
                // Partition rows get no click handler, and their selected flag is never shown or
                // changed.
                val item = items[position]
                holder.binding.run {
                    // A null label shows as empty text.
                    partitionTv.text = item.label
                    // count is shown as its decimal text, so 12 becomes "12".
                    partitionCountTv.text = item.count.toString()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With Type as declared, DEVICE is 0, PARTITION is 1 and SECURITY is 2.
        return when (viewType) {
            Type.PARTITION.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_partition_layout, parent, false)
                PartitionViewHolder(view)
            }
            Type.SECURITY.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_mutual_control_device, parent, false)
                SecurityViewHolder(view)
            }
            Type.DEVICE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_mutual_control_device, parent, false)
                DeviceViewHolder(view)
            }
            else -> {
                // Any view type outside Type's ordinals gets a device holder, which then binds as
                // a device row and needs a homeItem.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_mutual_control_device, parent, false)
                DeviceViewHolder(view)
            }
        }
    }

    /** View type of an [Item]. */
    enum class Type {
        /**
         * The order sets the ordinals. A constant added here without its own branch in
         * onCreateViewHolder and onBindViewHolder gets a DeviceViewHolder and is bound as a device
         * row.
         */
        DEVICE, PARTITION, SECURITY
    }

    /**
     * type defaults to DEVICE, so a bare Item binds as a device row and needs a homeItem.
     */
    data class Item(var label: String? = null, var count: Int = 0, var homeItem: HomeItem? = null, var type: Type = Type.DEVICE, var selected: Boolean = false)

    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvMutualControlDeviceBinding.bind(view)
    }

    /**
     * Uses the same binding class as DeviceViewHolder; being a separate class is what lets
     * onBindViewHolder bind the two rows differently.
     */
    inner class SecurityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvMutualControlDeviceBinding.bind(view)
    }

    inner class PartitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPartitionLayoutBinding.bind(view)
    }
}
