/*
 * Shows each Device as a row with its name and id above each other beside a switch. A map of
 * checked states keyed by device id lets recycled rows restore their switch, and user toggles are
 * recorded there and passed to onCheckedChange with the device id. Setting resetChecks forces the
 * switches off for one binding pass.
 */
package app.ui.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.model.Device

/**
 * Rows are built in code rather than inflated, and items come from BaseListAdapter.
 */
class DeviceSwitchAdapter(val onCheckedChange: (topic: String, checked: Boolean) -> Unit) : BaseListAdapter<RecyclerView.ViewHolder, Device>() {
    private val itemHeight = 56.dp.toInt()
    private val itemPadding = 16.dp.toInt()

    // When set, every bound switch is turned off until the last item has been bound
    var resetChecks = false

    /**
     * A device id with no entry counts as checked, which matches the switch's initial state in
     * onCreateViewHolder.
     */
    private val checkedStates = mutableMapOf<String, Boolean>()

    /**
     * The text view must be child 0 and the switch child 1, because DeviceSwitchViewHolder looks
     * them up by index.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(0, itemHeight).apply {
                    weight = 1F
                }
                setPadding(itemPadding, 0, itemPadding, 0)
            })
            addView(SwitchCompat(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                isChecked = true
            })
        }
        return DeviceSwitchViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DeviceSwitchViewHolder
        val device = items[position]
        viewHolder.nameView.text = "${device.deviceName}\n${device.deviceId}"
        // The listener is removed before the stored state is applied, so restoring a recycled row
        // does not fire the previous device's listener or write its state under the wrong id.
        viewHolder.switchView.setOnCheckedChangeListener(null)
        viewHolder.switchView.isChecked = checkedStates[device.deviceId] ?: true
        viewHolder.switchView.setOnCheckedChangeListener { _, isChecked: Boolean ->
            checkedStates[device.deviceId] = isChecked
            onCheckedChange(device.deviceId, isChecked)
        }

        if (resetChecks) {
            // The new listener is already attached, so turning a checked switch off here stores
            // false and calls onCheckedChange(deviceId, false). A switch that is already off
            // triggers nothing.
            viewHolder.switchView.isChecked = false
            // With 5 items, the flag clears only when position 4 is bound.
            if (itemCount > 0 && position == itemCount - 1) {
                resetChecks = false
            }
        }
    }

    inner class DeviceSwitchViewHolder(viewGroup: LinearLayout) : RecyclerView.ViewHolder(viewGroup) {
        val nameView: TextView = viewGroup.getChildAt(0) as TextView
        val switchView: SwitchCompat = viewGroup.getChildAt(1) as SwitchCompat
    }
}
