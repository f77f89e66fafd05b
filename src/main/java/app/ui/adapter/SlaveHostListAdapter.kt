/*
 * Lists slave hosts as one text line each, showing the name and id, and passes a tap to
 * itemClickListener with the row view and its position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvSlaveHostListBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.taltatro.mqtt.sdk.bean.host.HostSlave

class SlaveHostListAdapter : RecyclerView.Adapter<SlaveHostListAdapter.SlaveHostViewHolder>() {

    /**
     * Reassigning this list does not refresh the RecyclerView; the caller must notify it.
     */
    var slaves = listOf<HostSlave>()

    /**
     * While this is null, taps do nothing.
     */
    var itemClickListener: ((View, Int) -> Unit)? = null

    override fun getItemCount(): Int = slaves.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlaveHostViewHolder =
        SlaveHostViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_rv_slave_host_list, parent, false)
        )

    override fun onBindViewHolder(holder: SlaveHostViewHolder, position: Int) {
        val slave = slaves[position]
        with(holder.binding) {
            // Name and id are joined with a colon: a slaveName of "Hall" with a slaveId of 3 shows
            // "Hall:3".
            textView.text = slave.slaveName + ":" + slave.slaveId
            root.clickWithTrigger {
                // position is fixed when the row is bound, so it is not read again when the row is
                // tapped.
                itemClickListener?.invoke(root, position)
            }
        }
    }

    inner class SlaveHostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder.
         */
        val binding = ItemRvSlaveHostListBinding.bind(itemView)
    }
}
