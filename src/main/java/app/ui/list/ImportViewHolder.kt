/*
 * Binds the import row: only its import button is wired, reporting a click through onClick with
 * the holder's root view.
 */
package app.ui.list

import android.view.View
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.databinding.ImportListItemBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger

class ImportViewHolder(
    val view: View,
    private val onClick: (Int, View, TypedListItem, Boolean) -> Unit
) :
    HomeListAdapter.BaseViewHolder(view) {
    private val binding = ImportListItemBinding.bind(view)

    override fun bind(data: TypedListItem, position: Int) {
        binding.apply {
            // Passes the bound item and bindingAdapterPosition instead of the bind position. The flag is always
            // false.
            importBtn.clickWithTrigger {
                // bindingAdapterPosition is read at click time, so it follows moves since binding
                // and can be NO_POSITION once the item is removed.
                onClick(
                    bindingAdapterPosition,
                    view,
                    data,
                    false
                )
            }
        }
    }
}
