/*
 * Lists devices as icon-and-name rows and marks one of them by its device id. setSelectedDeviceId
 * stores the id and redraws all rows, so only the row with that id shows a checked radio button.
 * Row taps go to onItemClickListener with the row's position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvMutualControlDeviceBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device

/**
 * 功能说明：设备选择列表 Adapter
 */
class DeviceSelectAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Writing this field directly skips the redraw. setSelectedDeviceId both stores the id and
     * refreshes the rows.
     */
    @JvmField var selectedDeviceId = ""
    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it afterwards.
     */
    var devices = listOf<Device>()
    var onItemClickListener: ((v: View, p:Int) -> Unit)? = null

    fun setSelectedDeviceId(deviceId: String) {
        selectedDeviceId = deviceId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DeviceViewHolder
        val device = devices[position]

        viewHolder.binding.apply {
            deviceIconIv.setImageResource(device.logo())
            deviceNameTv.setText(device.deviceName)
            // The radio button is set in both branches, so a recycled row never keeps the check
            // from a former device.
            if (device.deviceId == selectedDeviceId) {
                radioButton.isChecked = true
                radioButton.visibility = View.VISIBLE
            } else {
                radioButton.isChecked = false
                radioButton.visibility = View.GONE
            }
            root.clickWithTrigger {
                // The position is captured when the row is bound and is passed to the listener as
                // is.
                onItemClickListener?.invoke(it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rv_mutual_control_device, parent, false)
        return DeviceViewHolder(view)
    }

    inner class DeviceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemRvMutualControlDeviceBinding.bind(view)
    }

}
