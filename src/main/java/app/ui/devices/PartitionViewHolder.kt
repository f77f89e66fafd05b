/*
 * View holder for partition headers. It only shows the partition's text and sets no click or touch
 * listeners.
 */
package app.ui.devices

import android.view.View
import app.adapter.ItemListAdapter
import app.ui.adapter.TypedListItem
import com.alnonix.lmiotappv4.model.Partition
import com.taltatro.app.oem.taltatro.databinding.TaltatroItemPartitionLayoutBinding

class PartitionViewHolder(itemView: View) : ItemListAdapter.ItemViewHolder(itemView) {

    val binding = TaltatroItemPartitionLayoutBinding.bind(itemView)

    override fun onBindItemView(adapterItem: TypedListItem) {
        // Any other item type sent to this holder throws ClassCastException.
        val partition = adapterItem as Partition

        binding.partitionTv.text = partition.text
    }

}
