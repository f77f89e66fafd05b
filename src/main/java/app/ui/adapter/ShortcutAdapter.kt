/*
 * Lists partitions as headings, with devices and scenes under them, for a home-screen shortcut
 * list. Every item reports a viewHolderType, and its ordinal is the view type. PARTITION rows get
 * the partition layout, DEVICE and SCENE rows share the shortcut layout, and any other type throws
 * when a holder is created. Binding casts each item to Partition, Device or Scene to get its text,
 * so an item's class must agree with the type it reports.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemPartitionLayoutBinding
import com.alnonix.lmiotappv4.databinding.ItemRvShortcutBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Partition
import com.alnonix.lmiotappv4.model.Scene

/**
 * 功能说明：手机桌面快捷启动界面列表 Adapter
 */
class ShortcutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter is not notified when this list changes, so callers must refresh it themselves.
     */
    var items = mutableListOf<TypedListItem>()
    var onItemClickListener: ((v: View, p: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than the item's type. The two agree because
        // getItemViewType and onCreateViewHolder both work from viewHolderType.
        when (holder) {
            is PartitionViewHolder -> {
                // 设置分区标题
                val item = items[position] as Partition
                holder.binding.partitionTv.setText(item.text)
            }

            is ShortcutViewHolder -> {
                val item = items[position]
                val viewHolderType = item.viewHolderType
                // The icon view is hidden on every shortcut row, so only the name is shown.
                holder.binding.deviceIconIv.gone()
                when (viewHolderType) {
                    HomeViewType.DEVICE -> {
                        item as Device
                        holder.binding.deviceNameTv.setText(item.deviceName)
                    }
                    HomeViewType.SCENE -> {
                        item as Scene
                        holder.binding.deviceNameTv.setText(item.name)
                    }
                    else -> {
                    }
                }
                // Only shortcut rows get a click listener, and the position is captured when the
                // row is bound. Partition headings get no listener.
                holder.itemView.clickWithTrigger {
                    onItemClickListener?.invoke(it, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HomeViewType.PARTITION.ordinal) {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_partition_layout, parent, false)
            return PartitionViewHolder(rootView)
        } else if (viewType == HomeViewType.DEVICE.ordinal
            || viewType == HomeViewType.SCENE.ordinal) {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_shortcut, parent, false)
            return ShortcutViewHolder(root)
        }
        throw Exception("")
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewHolderType.ordinal
    }

    inner class PartitionViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = ItemPartitionLayoutBinding.bind(item)
    }

    inner class ShortcutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvShortcutBinding.bind(view)
    }
}
