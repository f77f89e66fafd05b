/*
 * Binds a Partition row by showing its text in a single label, with the binding taken from the
 * holder's item view.
 */
package app.ui.list

import android.view.View
import app.ui.adapter.HomeListAdapter
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.databinding.ItemPartitionLayoutBinding
import com.alnonix.lmiotappv4.model.Partition

class PartitionViewHolder(view: View) : HomeListAdapter.BaseViewHolder(view) {
    private val binding = ItemPartitionLayoutBinding.bind(item)
    override fun bind(data: TypedListItem, position: Int) {
        val partition = data as Partition
        binding.partitionTv.text = partition.text
    }

}
