/*
 * Binds the home header's message badge: the unread count is shown only when positive, capped at
 * 99, and taps anywhere on the row report the header.
 */
package app.ui.list

import android.view.View
import app.ui.home.HeaderItem
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.databinding.HomeMessageItemLayoutBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.isVisibility

class MessageViewHolder(
    view: View,
    private val onClick: (Int, View, TypedListItem, Boolean) -> Unit
) : HomeListAdapter.BaseViewHolder(view) {
    private val mBinding = HomeMessageItemLayoutBinding.bind(view)

    override fun bind(data: TypedListItem, position: Int) {
        val header = data as HeaderItem
        mBinding.apply {
            messageCountTextView.isVisibility(header.count > 0)
            // Counts above 99 show as 99, for example 150 shows "99"; a count of 0 still sets "0"
            // as text.
            messageCountTextView.text = header.count.run {
                if (this > 99) 99 else this
            }.toString()
            root.clickWithTrigger {
                // Reports item rather than the clicked root, with flag false.
                onClick(
                    position, item, data, false
                )
            }
        }
    }
}
