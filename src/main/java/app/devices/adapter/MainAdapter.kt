/*
 * Shows MainItem entries in a RecyclerView, with an icon, a title and a dot tinted by online
 * state, and reports taps through an optional callback. Callers fill the public items list and
 * must notify the adapter themselves. Each bind sets every view again, so a recycled row never
 * keeps an earlier item's content.
 */
package app.devices.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatro.mivera.R
import com.taltatro.mivera.databinding.MainAdapterItemBinding

class MainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<MainItem>()
    var onItemClickListener: ((View, MainItem, Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.main_adapter_item, parent, false)
        return MainViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MainViewHolder
        val item = items[position]
        val binding = holder.binding
        // icon is a drawable resource id, not a Drawable.
        binding.deviceLogoImageView.setImageResource(item.icon)
        binding.deviceNameTextView.text = item.title
        binding.root.setOnClickListener {
            // layoutPosition is read at tap time, so it follows moves made after binding.
            onItemClickListener?.invoke(holder.itemView, item, holder.layoutPosition)
        }
        // Both branches set a tint, so a recycled row never keeps the previous item's color.
        if (item.online) {
            binding.onlineIconView.background.setTint(Color.GREEN)
        } else {
            binding.onlineIconView.background.setTint(Color.LTGRAY)
        }
    }


    /**
     * online is a var that can be changed in place, but the row only shows the change after it is
     * bound again.
     */
    data class MainItem(val title: String, val mac: String, val icon: Int, var online: Boolean = false) {

    }


    inner class MainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: MainAdapterItemBinding = MainAdapterItemBinding.bind(view)
    }


}
