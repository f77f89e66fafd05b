/*
 * Shows devices in a RecyclerView, one DeviceItemView per row, built in code, with the device
 * icon, name, area name and an extra strip for signal info. The rows come from the items list held
 * by BaseListAdapter. Each row keeps its RecyclerView identity through a stable id taken from the
 * device id. updateDeviceState asks for a partial rebind. Both bind paths then run the full
 * bindItem, which reads the latest cached state from DeviceStatusManager by deviceId rather than
 * from the payload.
 */
package app.ui.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.rssiText
import com.alnonix.lmiotappv4.extensions.rssiValue
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.widget.SignalStrengthView
import com.alnonix.lmiotappv4.widget.compose.DeviceItemView

class DeviceListAdapter : BaseListAdapter<RecyclerView.ViewHolder, Device>() {

    /**
     * The id is the hash of deviceId widened to Long, so a row keeps its id when the list is
     * reordered; this only takes effect because of setHasStableIds below.
     */
    override fun getItemId(position: Int): Long = items[position].deviceId.hashCode().toLong()

    init {
        // RecyclerView refuses to change this flag once the adapter has registered observers, so
        // it is set at construction.
        setHasStableIds(true)
    }

    /**
     * viewType is ignored, so every row uses this one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(DeviceItemView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeviceViewHolder).bindItem(position)
    }

    /**
     * Payloads are ignored here, so a state payload from updateDeviceState redoes the whole row,
     * icon and text included.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as DeviceViewHolder).bindItem(position)
    }

    /** A new state for the device at [position]: its row is bound again from the state cache. */
    fun updateDeviceState(position: Int, state: DeviceStateRecv) = notifyItemChanged(position, state)

    inner class DeviceViewHolder(val deviceView: DeviceItemView) : RecyclerView.ViewHolder(deviceView) {
        // The item is read from items at bind time, so position must be within the current list.
        fun bindItem(position: Int) {
            val item = items[position]
            deviceView.iconIv.setImageResource(item.logo())
            deviceView.titleTv.text = item.deviceName
            deviceView.subtitleTv.text = item.secondaryAreaName

            // Inside the TextView's apply block, removeAllViews and addView are not TextView
            // members, so they act on extraLayout; text and setText act on the TextView itself.
            deviceView.extraLayout.run {
                val ctx = deviceView.context
                val rssiTv = TextView(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.CENTER
                    // 检查是否是zigbee信号的设备，然后设置文字
                    if (item.communicationMode == "zigbee") {
                        // This text stays if no cached state exists for the device.
                        setText(R.string.device_rssi_get)

                        // 清空原有视图，然后显示
                        removeAllViews()
                        this@run.visible()
                        addView(this)

                        // 通过deviceId获取设备缓存状态，更新rssi信号状态信息
                        DeviceStatusManager.getState(item.deviceId)?.let {
                            text = it.rssiText(ctx)

                            // 设置信号图
                            val rssiImgView = SignalStrengthView(ctx, null).also { imgView ->
                                imgView.setSignalStrength(it.rssiValue)
                                // The strength value is drawn against a scale of 5.
                                imgView.setSignalStrengthMax(5)
                                imgView.setStrokeWidth(2.dp)
                                imgView.layoutParams = LinearLayout.LayoutParams(
                                    16.dp.toInt(), 16.dp.toInt()
                                )
                                val typedValue = TypedValue()
                                // If the theme does not resolve colorSecondary, setColor is
                                // skipped and the view keeps its own default color.
                                if (ctx.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)) {
                                    imgView.setColor(typedValue.data)
                                }
                            }
                            // The icon goes into extraLayout after the text, so it sits to the
                            // right in a horizontal layout.
                            addView(rssiImgView)
                        }

                    } else {
                        // Rows that are not zigbee get only a note, and the same clearing keeps an
                        // icon from an earlier zigbee bind out of the row.
                        setText(R.string.device_rssi_get_not_needed)
                        removeAllViews()
                        this@run.visible()
                        addView(this)
                    }
                }

            }
        }
    }
}
