/*
 * Lists Host entries by home name and reports row taps through onItemClick with the row view and
 * its position. Assigning hosts does not refresh the list, so callers must notify the adapter
 * themselves.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvSlaveHostListBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getHomeName
import com.alnonix.lmiotappv4.model.Host

class SlaveHostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((view: View, position: Int) -> Unit)? = null
    var hosts: List<Host> = emptyList()

    override fun getItemCount(): Int = hosts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SlaveHostViewHolder
        val host = hosts[position]
        val binding = viewHolder.binding
        // Only an empty homeName falls back to the name derived through getHomeName with the
        // view's context.
        val homeName = host.homeName.ifEmpty { host.getHomeName(binding.textView.context) }
        binding.textView.text = homeName
        // The click handler is reassigned on every bind and captures that bind's position, so a
        // recycled row reports the position it was last bound to.
        binding.root.clickWithTrigger {
            onItemClick?.invoke(binding.root, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_slave_host_list, parent, false)
        return SlaveHostViewHolder(view)
    }

    inner class SlaveHostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view binding is created once per holder and reused across binds.
         */
        val binding = ItemRvSlaveHostListBinding.bind(view)
    }
}
