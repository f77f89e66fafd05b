/*
 * Binds the import row. It always shows the add icon, reports taps to onItemClick with the direct
 * flag false, and attaches a room-control long-click listener and a scale touch listener.
 */
package app.ui.devices

import android.annotation.SuppressLint
import android.view.View
import app.adapter.ItemListAdapter
import app.devicecontrol.RoomControlLongClickListener
import app.devicecontrol.ScaleTouchListener
import app.ui.adapter.TypedListItem
import app.ui.viewtype.ImportViewType
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.zigbee_four.R
import com.taltatro.app.oem.taltatro.databinding.TaltatroItemImportLayoutBinding

class ImportViewHolder(
    val onItemClick: ((Int, View, TypedListItem, Boolean) -> Unit)?,
    val onItemLongClick: ((Int, View, TypedListItem, Boolean) -> Boolean?)?,
    itemView: View,
) : ItemListAdapter.ItemViewHolder(itemView) {

    val binding = TaltatroItemImportLayoutBinding.bind(itemView)

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindItemView(adapterItem: TypedListItem) {
        // Any item that is not an ImportViewType throws here. The cast item is handed to both the
        // click callback and the long-click listener.
        val importViewType = adapterItem as ImportViewType

        binding.deviceIv.setImageResource(R.drawable.svg_add)

        binding.root.clickWithTrigger {
            // itemView is the same view as binding.root, because the binding was bound to it.
            onItemClick?.invoke(bindingAdapterPosition, itemView, importViewType, false)
        }

        binding.root.setOnLongClickListener(RoomControlLongClickListener(this, importViewType, 5))

        binding.root.setOnTouchListener(ScaleTouchListener.IMPORT_SCALE_RESET)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
