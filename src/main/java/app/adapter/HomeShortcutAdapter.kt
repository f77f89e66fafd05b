/*
 * A RecyclerView adapter for home shortcuts, where each entry becomes a device row or a scene row
 * according to its itemType. It also serves as the SwipeCallback listener, so swipes, drag moves
 * and each row's remove button all edit the same items list and then notify the RecyclerView of
 * exactly what changed. Assigning items directly does not refresh the list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.SwipeCallback
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.TaltatroDeviceShortcutItemBinding
import com.taltatro.app.oem.taltatro.databinding.TaltatroSceneShortcutItemBinding
import java.util.Collections

class HomeShortcutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeCallback.SwipeListener {

    /**
     * Shared by binding and by the swipe and move handlers; every position they receive indexes
     * into this list.
     */
    var items: MutableList<HomeItem> = mutableListOf()

    /**
     * Called both by the swipe callback and by each row's remove button; drops exactly one entry
     * and reports a removed range of length one.
     */
    override fun onItemSwiped(position: Int) {
        items.removeAt(position)
        notifyItemRangeRemoved(position, 1)
    }

    /**
     * Moves the item by swapping neighbours one step at a time, so every row between the two
     * positions shifts by one. For example, moving 1 to 3 swaps (1,2) and then (2,3), leaving the
     * old item 1 at index 3. Always returns true to report the move as accepted.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            // Moving upward mirrors this: from 3 to 1 swaps (3,2) and then (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's own type becomes the view type, which onCreateViewHolder maps as 1 for devices
     * and 2 for scenes.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeviceViewHolder -> {
                val device = items[position].device
                val binding = holder.binding
                // When a device item has no device, the row is not rebound.
                if (device != null) {
                    binding.apply {
                        deviceIv.setImageResource(device.logo())
                        deviceNameTv.text = device.deviceName
                        deviceAreaTv.text = device.areaName(holder.itemView.context)
                        removeBtn.clickWithTrigger {
                            // Reads bindingAdapterPosition at click time rather than the bound
                            // position, because earlier removals and moves shift rows without
                            // rebinding them.
                            onItemSwiped(holder.bindingAdapterPosition)
                        }
                    }
                }
            }
            is SceneViewHolder -> {
                // Scene rows require a scene; a null scene throws here.
                val scene = items[position].scene!!
                val binding = holder.binding
                binding.apply {
                    sceneIv.setImageResource(scene.logo())
                    sceneName.text = scene.name
                    removeBtn.clickWithTrigger {
                        onItemSwiped(holder.bindingAdapterPosition)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.taltatro_device_shortcut_item, parent, false)
                DeviceViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.taltatro_scene_shortcut_item, parent, false)
                SceneViewHolder(view)
            }
            else -> {
                // Any item type other than 1 or 2 throws here when the row is created.
                throw Exception("no view holder can adapted")
            }
        }
    }

    /**
     * Binds the inflated device layout once, so every later bind reuses the same views.
     */
    inner class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: TaltatroDeviceShortcutItemBinding = TaltatroDeviceShortcutItemBinding.bind(view)
    }

    inner class SceneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: TaltatroSceneShortcutItemBinding = TaltatroSceneShortcutItemBinding.bind(view)
    }

}
