/*
 * Binds an OptionalItem on the home list to a security status row. The item's state selects the
 * message text. A click reports the item with controlling false. A long press is handled by a
 * SwitchLoopModeCancelHandler built from this holder, the position and the item.
 */
package app.ui.list

import android.view.View
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.SwitchLoopModeCancelHandler
import app.ui.adapter.TypedListItem
import app.ui.home.OptionalItem
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.HomeSecurityItemLayoutBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger

class SecurityViewHolder(
    view: View,
    onClick: ((position: Int, view: View, data: TypedListItem, controlling: Boolean) -> Unit),
    onLongClick: ((position: Int, view: View, data: TypedListItem) -> Unit)
) : HomeListAdapter.BaseViewHolder(view) {
    val onItemClick: ((i: Int, view: View, data: TypedListItem, controlling: Boolean) -> Unit) = onClick
    val onItemLongClick: ((i: Int, view: View, data: TypedListItem)  -> Unit) = onLongClick
    val binding: HomeSecurityItemLayoutBinding = HomeSecurityItemLayoutBinding.bind(view)

    override fun bind(data: TypedListItem, position: Int) {
        // Smart-casts data for the rest of bind; any other item type throws ClassCastException.
        data as OptionalItem
        // Only -1, 0 and 1 set text; other states leave the text the view already had.
        when (data.state) {
            -1 -> binding.messageTextView.setText(R.string.host_detail_security_states_none)
            0 -> binding.messageTextView.setText(R.string.host_detail_security_states_disarm)
            1 -> binding.messageTextView.setText(R.string.host_detail_security_states_arming)
        }
        binding.root.clickWithTrigger { onItemClick.invoke(position, itemView, data, false) }
        // Replaced on every bind so the handler holds the current position and item.
        binding.root.setOnLongClickListener(SwitchLoopModeCancelHandler(this, position, data))
    }
}
