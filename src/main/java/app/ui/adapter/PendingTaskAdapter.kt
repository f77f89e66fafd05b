/*
 * Shows a mixed list of device rows, name headings and message-count rows built from ListItem
 * entries. Each item's type enum gives its view type as the ordinal. onCreateViewHolder maps that
 * ordinal to one of three layouts, and onBindViewHolder switches on the same enum to fill the
 * matching holder. Taps on device and message rows go to onItemClickListener with the bound
 * position, while heading rows get no listener. messageCount is read only when a MESSAGE row is
 * bound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.HomeMessageItemLayoutBinding
import com.alnonix.lmiotappv4.databinding.ItemRvMutualControlDeviceBinding
import com.alnonix.lmiotappv4.databinding.ItemRvMutualControlGroupBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.visible

/**
 * 功能说明：互控设备列表 Adapter
 */
class PendingTaskAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning or changing this list does not notify the adapter, so callers must refresh it
     * themselves.
     */
    var items = mutableListOf<ListItem>()
    /**
     * A new value appears only after a MESSAGE row is bound again.
     */
    var messageCount = 0

    override fun getItemCount(): Int {
        return items.size
    }

    var onItemClickListener: ((v: View, position: Int) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Using the ordinal keeps view types in the range from 0 up to the number of enum entries.
        // onCreateViewHolder compares against the same ordinals.
        return items[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.type) {
            // Keyboard and gateway rows share the device layout and are filled the same way. The
            // radio button is always hidden on them.
            MutualControlItemType.DEVICE_KEYBOARD, MutualControlItemType.DEVICE_GATEWAY -> {
                (holder as DeviceViewHolder).binding.apply {
                    root.clickWithTrigger {
                        onItemClickListener?.invoke(it, position)
                    }
                    radioButton.gone()
                    when (item.type) {
                        MutualControlItemType.DEVICE_KEYBOARD -> {
                            deviceIconIv.setImageResource(item.iconRes)
                            deviceNameTv.setText(item.name)
                        }
                        MutualControlItemType.DEVICE_GATEWAY -> {
                            deviceIconIv.setImageResource(item.iconRes)
                            deviceNameTv.setText(item.name)
                        }
                        else -> {
                        }
                    }
                }
            }
            MutualControlItemType.NAME -> {
                (holder as GroupViewHolder).binding.apply {
                    titleTextView.setText(item.name)
                    // The group layout's delete label is cleared, so heading rows show only their
                    // title.
                    deleteTextView.setText("")
                }
            }
            MutualControlItemType.MESSAGE -> {
                (holder as MessageViewHolder).binding.apply {
                    root.clickWithTrigger {
                        onItemClickListener?.invoke(it, position)
                    }
                    // A count of zero or less hides the whole row, while messageCount 3 shows it
                    // with the text "3". A recycled row may have been hidden earlier, so visible()
                    // is called again when the count is positive.
                    if (messageCount <= 0) {
                        holder.binding.root.gone()
                    } else {
                        holder.binding.root.visible()
                        holder.binding.messageCountTextView.setText(messageCount.toString())
                        holder.binding.messageCountTextView.visible()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Any type other than the three handled ones falls back to the device layout, which
     * onBindViewHolder then leaves unfilled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MutualControlItemType.DEVICE_KEYBOARD.ordinal
            || viewType == MutualControlItemType.DEVICE_GATEWAY.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_mutual_control_device, parent, false)
            return DeviceViewHolder(view)
        } else if (viewType == MutualControlItemType.NAME.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_mutual_control_group, parent, false)
            return GroupViewHolder(view)
        } else if (viewType == MutualControlItemType.MESSAGE.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_message_item_layout, parent, false)
            return MessageViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rv_mutual_control_device, parent, false)
        return DeviceViewHolder(view)
    }

    /**
     * iconRes is read only for device rows, and id is not read anywhere in this adapter.
     */
    class ListItem(
        val id: String = "",
        val name: String = "",
        val iconRes: Int = 0,
        val type: MutualControlItemType)

    inner class GroupViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = ItemRvMutualControlGroupBinding.bind(view)
    }

    inner class DeviceViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = ItemRvMutualControlDeviceBinding.bind(view)
    }

    inner class MessageViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = HomeMessageItemLayoutBinding.bind(view)
    }
}
