/*
 * Shows a flat list of group headers and device rows used to pick devices, where each
 * GroupDeviceItem's type decides the row kind. Types 3 and 4 render a header view and every other
 * type renders a device row, with view types produced by DialogUtils.ordinalOf. Tapping a type 2
 * row toggles its selection and records it in selectedDevices, keyed by deviceId, up to a cap that
 * depends on reservedCount. Header delete taps and device remove taps go to onItemClick with the
 * clicked view and the bound position.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.camera.DialogUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvMutualControlDeviceBinding
import com.alnonix.lmiotappv4.databinding.ItemRvMutualControlGroupBinding
import com.alnonix.lmiotappv4.extensions.clickWithTrigger

class MutualControlAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once a holder has been
     * created; the limit Toast in the tap handler uses it.
     */
    lateinit var context: Context
    var onItemClick: ((View, Int) -> Unit)? = null

    var items = emptyList<GroupDeviceItem>()
    /**
     * Selected type 2 items keyed by deviceId; a repeated deviceId replaces the earlier entry
     * instead of adding a new one.
     */
    var selectedDevices = HashMap<String, GroupDeviceItem>()
    /**
     * Slots subtracted from the limit of 5; a negative value is reset to 0 on the next selection
     * attempt.
     */
    var reservedCount = 0

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The raw type is mapped through DialogUtils.ordinalOf, so the branches compare against that
     * mapping and not against the plain type number.
     */
    override fun getItemViewType(position: Int): Int {
        return DialogUtils.ordinalOf(items[position].type)
    }

    inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRvMutualControlGroupBinding = ItemRvMutualControlGroupBinding.bind(view)
    }

    inner class DeviceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRvMutualControlDeviceBinding = ItemRvMutualControlDeviceBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == DialogUtils.ordinalOf(3) || viewType == DialogUtils.ordinalOf(4)) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_rv_mutual_control_group, parent, false)
            GroupViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_rv_mutual_control_device, parent, false)
            DeviceViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Recomputed so the same header-or-device decision made in onCreateViewHolder is repeated,
        // which keeps the holder casts below matching.
        val type = getItemViewType(position)
        if (type == DialogUtils.ordinalOf(3) || type == DialogUtils.ordinalOf(4)) {
            val groupViewHolder = holder as GroupViewHolder
            val binding = groupViewHolder.binding
            when {
                item.type == 3 -> {  //设施分组
                    binding.titleTextView.setText(item.groupName)
                    // A header with an empty groupId hides its delete action.
                    binding.deleteTextView.visibility =
                        if (item.groupId.isEmpty()) View.GONE else View.VISIBLE
                    binding.deleteTextView.clickWithTrigger {
                        // Passes the position captured at this bind, not a lookup made at click
                        // time.
                        onItemClick?.invoke(it, position)
                    }
                }
                item.type == 4 -> {   //禁用分组
                    binding.titleTextView.setText(R.string.device_switch_mutual_control_group_disable)
                    binding.deleteTextView.visibility = View.GONE
                }
            }
        } else {
            val groupViewHolder = holder as DeviceViewHolder
            val binding = groupViewHolder.binding
            when {
                // Type 1 row: the radio button is hidden, and an empty name shows placeholder text
                // with no remove icon.
                item.type == 1 -> {
                    binding.radioButton.visibility = View.GONE
                    binding.radioButton.isChecked = false
                    if (item.name.isEmpty()) {
                        binding.deviceNameTv.setText(R.string.device_switch_mutual_control_no_device)
                        binding.deviceRemoveIv.visibility = View.GONE
                    } else {
                        binding.deviceNameTv.text = item.name
                        binding.deviceRemoveIv.visibility = View.VISIBLE
                        binding.deviceRemoveIv.clickWithTrigger {
                            onItemClick?.invoke(it, position)
                        }
                    }
                }
                item.type == 2 -> {
                    binding.deviceNameTv.text = item.name
                    binding.deviceRemoveIv.visibility = View.GONE
                    binding.radioButton.isChecked = item.isSelect
                    binding.radioButton.visibility = View.VISIBLE
                    // The radio button is display-only; the click on the whole row does the
                    // toggling.
                    binding.radioButton.isClickable = false
                    holder.view.clickWithTrigger {
                        // A second tap on a selected row clears it and frees a slot.
                        if (item.isSelect) {   // true 点击取消
                            item.isSelect = false
                            selectedDevices.remove(item.deviceId) // 删除取消项
                        } else {   //点击选中
                            if (reservedCount < 0) {
                                reservedCount = 0
                            }
                            // Cap example: with reservedCount 2, three selections are allowed, so
                            // a fourth tap shows the toast and leaves the item unselected; with
                            // reservedCount 0, five are allowed.
                            if (selectedDevices.size >= 5 - reservedCount) {
                                Toast.makeText(
                                    context,
                                    R.string.device_switch_mutual_control_max_device_count,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@clickWithTrigger
                            }
                            item.isSelect = true
                            selectedDevices[item.deviceId] = item //添加
                        }

                        // Rebinds only this row so its radio button shows the new isSelect value.
                        notifyItemRangeChanged(position, 1)
                    }
                }
            }
        }
    }

    /**
     * type
     * 1 ：添加设备项（正常） ， 2 ： 设备， 3 ： 设施分组， 4 ： 禁用分组
     *
     */
    data class GroupDeviceItem(
        var name: String = "",
        var deviceId: String = "",
        var groupId: String = "",
        var groupName: String = "",
        var type: Int,
        var isSelect: Boolean = false
    )
}
