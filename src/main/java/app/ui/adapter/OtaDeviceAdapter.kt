/*
 * Lists devices for OTA with their name and icon. A tap reports the holder's view and its current
 * adapter position to itemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvOtaDeviceBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device

class OtaDeviceAdapter : RecyclerView.Adapter<OtaDeviceAdapter.OtaDeviceViewHolder>() {

    /**
     * Reassigning or changing this list does not notify the RecyclerView by itself.
     */
    var devices = mutableListOf<Device>()

    /**
     * While this is null, taps on rows do nothing.
     */
    var itemClickListener: ((View, Int) -> Unit)? = null

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: OtaDeviceViewHolder, position: Int) {
        val device = devices[position]
        with(holder.binding) {
            deviceNameTv.text = device.deviceName
            deviceIconIv.setImageResource(device.logo())
            root.clickWithTrigger {
                // adapterPosition is read at click time, so it follows inserts and removals made
                // after binding; while a removal is pending it is RecyclerView.NO_POSITION, which
                // is -1.
                itemClickListener?.invoke(holder.view, holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtaDeviceViewHolder =
        OtaDeviceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_rv_ota_device,
                parent, false
            )
        )

    /**
     * view is kept so the click handler can hand the row view to the listener.
     */
    inner class OtaDeviceViewHolder(val view : View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvOtaDeviceBinding.bind(view)
    }

}
