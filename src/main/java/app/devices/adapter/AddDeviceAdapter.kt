/*
 * Shows AddDeviceItem entries in a RecyclerView, one row per item with its title and mac, and
 * reports row taps through an optional callback. Callers fill the public items list directly, and
 * the adapter itself never calls any notify method. Each bind attaches a fresh click listener that
 * passes the row view, the item and its current position.
 */
package app.devices.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatro.mivera.R
import com.taltatro.mivera.databinding.AddDeviceAdapterItemBinding

class AddDeviceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both getItemCount and onBindViewHolder read this list directly, so callers must notify the
     * adapter after changing it.
     */
    val items = mutableListOf<AddDeviceItem>()
    var onItemClickListener: ((View, AddDeviceItem, Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.add_device_adapter_item, parent, false)
        return AddDeviceViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AddDeviceViewHolder.
        holder as AddDeviceViewHolder
        val item = items[position]
        val binding = holder.binding
        binding.deviceNameTextView.text = item.title
        binding.deviceMacTextView.text = item.mac
        binding.root.setOnClickListener {
            // layoutPosition is read when the tap happens, not when the row is bound.
            onItemClickListener?.invoke(holder.itemView, item, holder.layoutPosition)
        }
    }


    data class AddDeviceItem(val title: String, val mac: String, val icon: Drawable)


    inner class AddDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: AddDeviceAdapterItemBinding = AddDeviceAdapterItemBinding.bind(view)
    }

}
