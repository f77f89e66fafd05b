/*
 * Backs an editable list of home shortcuts, each a device, scene or area. Swipe and drag callbacks
 * from SwipeCallback.SwipeListener change items in place and notify the RecyclerView. After
 * editing, items holds the new order and membership.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.SwipeCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvShortcutBinding
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.HomeItem
import java.util.Collections

class EditShortcutAdapter : RecyclerView.Adapter<EditShortcutAdapter.ShortcutViewHolder>(),
    SwipeCallback.SwipeListener {

    /**
     * Reassigning this list does not refresh the RecyclerView by itself; the notify calls below
     * only cover in-place edits.
     */
    var items = mutableListOf<HomeItem>()

    override fun onItemSwiped(position: Int) {
        // The entry is removed before the notify call, so getItemCount already reports the smaller
        // size when RecyclerView asks.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        // Only the two entries are exchanged: for [A, B, C], a move from 0 to 1 gives [B, A, C].
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        val item = items[position]
        // 1: device, 2: scene, 3: area
        when (item.itemType) {
            3 -> {
                item.area?.let { area ->
                    with(holder.binding) {
                        deviceIconIv.setImageResource(area.logo())
                        deviceNameTv.text = area.name
                    }
                }
            }
            2 -> {
                item.scene?.let { scene ->
                    with(holder.binding) {
                        deviceIconIv.setImageResource(scene.logo())
                        deviceNameTv.text = scene.name
                    }
                }
            }
            1 -> {
                item.device?.let { device ->
                    with(holder.binding) {
                        deviceIconIv.setImageResource(device.logo())
                        deviceNameTv.text = device.deviceName
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        val viewHolder = ShortcutViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_shortcut, parent, false)
        )
        return viewHolder
    }

    inner class ShortcutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is made once per holder and reused on every bind.
         */
        val binding = ItemRvShortcutBinding.bind(view)
    }
}
