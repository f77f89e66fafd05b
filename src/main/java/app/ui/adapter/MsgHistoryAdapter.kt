/*
 * Shows message history rows in a RecyclerView, followed by one trailing footer row for loading
 * more. The caller assigns messages and the device, area and scene maps directly, and assigning
 * them triggers no refresh, so the caller must notify the adapter itself. Binding a message row
 * adds a day header where the day changes and picks an icon by msg.type, looking msg.objId up in
 * the maps. The footer's text and click handling follow loadState, which setLoadState changes and
 * re-binds.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceIcon
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.ItemRvLoadMoreBinding
import com.alnonix.lmiotappv4.databinding.ItemRvMsgHistoryBinding
import com.alnonix.lmiotappv4.extensions.AreaLogo
import com.alnonix.lmiotappv4.extensions.SceneLogo
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.msg.Msg
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class MsgHistoryAdapter(val hostId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the footer view and the current loadState; it is attached only when the footer is
     * bound in state 0.
     */
    var clickListener: ((View, Int) -> Unit)? = null
    /**
     * Each entry's date must hold a day and a time separated by a space, because binding reads
     * index 1 of the split and throws IndexOutOfBoundsException when there is no space.
     */
    var messages: List<Msg> = emptyList()
    /**
     * Keyed by object id; alarm, device and lock rows use a hit here for the device's own logo.
     */
    var devicesById: HashMap<String, Device> = HashMap()

    /**
     * One row per message plus the footer, so an empty list shows only the footer; three messages
     * give a count of four.
     */
    override fun getItemCount(): Int = messages.size + 1

    override fun getItemViewType(position: Int): Int {
        // 最后一项为加载更多
        return if (position == messages.size) {
            1
        } else {
            0
        }
    }

    /**
     * Only the last position is re-bound, since the footer is always last. The footer handles
     * states 0, 1 and -1; any other value leaves its views as they were.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setLoadState(state: Int) {
        this.loadState = state
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Both are keyed by msg.objId; when no entry matches, area and scene rows fall back to
     * AreaLogo._0 and SceneLogo._0.
     */
    var areasById: HashMap<String, Area> = HashMap()
    var scenesById: HashMap<String, Scene> = HashMap()

    /**
     * Starts at 0, so the footer first offers to load more.
     */
    private var loadState = 0

    fun getLoadState() = loadState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_load_more, parent, false)
            LoadMoreHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rv_msg_history, parent, false)
            MsgHolder(view)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MsgHolder) {

            val binding = holder.binding

            val msg = messages[position]

            // The previous row's day, compared below so that a header appears only where the day
            // changes.
            val prvDay = if (position == 0) {
                ""
            } else {
                messages[position - 1].date.split(" ").toTypedArray()[0]
            }

            // For a date of the form '<day> <time>', the part before the first space is the day
            // and the part after it is the time.
            val currentDay = msg.date.split(" ")[0]
            val currentTime = msg.date.split(" ")[1]

            binding.timeTv.text = currentTime

            // The first row always gets a header; later rows get one only when their day differs
            // from the row above.
            if (position == 0) {
                binding.historyTv.text = holder.getRelativeDateLabel(binding.historyTv.context, currentDay)
                binding.historyTv.visibility = View.VISIBLE
            } else {
                if (TextUtils.equals(currentDay, prvDay)) {
                    // Hidden headers are also cleared, because a recycled holder may still carry a
                    // header from an earlier bind.
                    binding.historyTv.text = ""
                    binding.historyTv.visibility = View.GONE
                } else {
                    binding.historyTv.text = holder.getRelativeDateLabel(binding.historyTv.context, currentDay)
                    binding.historyTv.visibility = View.VISIBLE
                }
            }


            // Each branch sets both the icon and the texts. The icon comes from a map entry when
            // msg.objId is known, and otherwise from a fixed drawable or from msg.objType.
            when (msg.type) {

                /*
                 * 设备告警
                 */
                "alarm" -> {
                    val device = devicesById[msg.objId]

                    if (device != null) {

                        holder.setIcon(device.logo())

                        // The area is looked up with the same object id used for the device. On a
                        // hit the content reads config and area name, so "open" and "Hall" give
                        // "open - Hall".
                        if (areasById[msg.objId] != null) {
                            val area = areasById[msg.objId]

                            binding.titleTv.text = msg.objName

                            binding.contentTv.text =
                                String.format("%s - %s", msg.config, area!!.name)

                        } else {
                            holder.bindMessage(msg)
                        }

                        binding.contentLayout.clickWithTrigger {
                        }
                    } else {
                        // Unknown device: the icon is derived from the message's object type
                        // instead.
                        holder.setIcon(holder.resolveDeviceIcon(msg.objType))
                        holder.bindMessage(msg)
                    }

                }

                "area" -> {

                    holder.setIcon(
                        if (areasById[msg.objId] != null) (areasById[msg.objId]!!.logo()) else AreaLogo._0.iconResId
                    )

                    holder.bindMessage(msg)
                }

                "scene" -> {

                    holder.setIcon(
                        if (scenesById[msg.objId] != null) (scenesById[msg.objId]!!.logo()) else SceneLogo._0.iconResId
                    )

                    holder.bindMessage(msg)
                }

                "userdefine" -> {

                    //用户自定义的图片走与自动化一样的图标
                    holder.setIcon(R.drawable.ic_fragment_auto_adapter_time)

                    binding.contentLayout.clickWithTrigger {
                    }

                    holder.bindMessage(msg)
                }

                "auto", "auto_user" -> {

                    holder.setIcon(R.drawable.ic_fragment_auto_adapter_time)

                    binding.contentLayout.clickWithTrigger {
                    }

                    holder.bindMessage(msg)
                }

                "security_mode" -> {
                    holder.setIcon(R.drawable.ic_device_logo_security)
                    holder.bindMessage(msg)
                }

                //设备与门锁:有设备时用设备图标,否则按objType取图标
                "device", "lock" -> {
                    val device = devicesById[msg.objId]

                    if (device != null) {
                        holder.setIcon(device.logo())
                    } else {
                        holder.setIcon(holder.resolveDeviceIcon(msg.objType))
                    }

                    holder.bindMessage(msg)
                }

                else -> {
                    // Unlisted types get the generic device drawable, set directly on the image
                    // view just as setIcon would do.
                    binding.iconIv.setImageResource(R.drawable.ic_device_logo_normal)
                    holder.bindMessage(msg)
                }
            }
        } else if (holder is LoadMoreHolder) {

            val binding = holder.binding

            // State 0 offers loading more and is clickable, 1 shows the progress bar, and -1 shows
            // the nothing-more text without the progress bar.
            when (loadState) {
                0 -> {

                    binding.textView.setText(R.string.load_more)

                    binding.progressBar.gone()

                    binding.root.clickWithTrigger {
                        // loadState is read at click time, not at the time the row was bound.
                        clickListener?.invoke(it, loadState)
                    }
                }

                1 -> {
                    binding.textView.setText(R.string.loading)
                    binding.progressBar.visible()
                }

                -1 -> {
                    binding.textView.setText(R.string.nothing)
                    binding.progressBar.gone()
                }
            }
        }
    }


    /**
     * Holder for a message row; its binding is created once per view and reused each time the
     * holder is recycled.
     */
    inner class MsgHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: ItemRvMsgHistoryBinding = ItemRvMsgHistoryBinding.bind(view)

        @SuppressLint("SetTextI18n")
        fun bindMessage(msg: Msg) {
            binding.titleTv.text = msg.objName
            binding.contentTv.text = msg.config
        }

        /**
         * Returns the today or yesterday string when messageDay equals that day formatted as
         * yyyy-MM-dd, and otherwise returns the day string unchanged. A day stored in any other
         * format therefore never becomes a relative label.
         */
        fun getRelativeDateLabel(context: Context, messageDay: String): String {
            val todayKey = formatDayKey(isToday = true)
            val yesterdayKey = formatDayKey(isToday = false)
            return when (messageDay) {
                todayKey -> context.getString(R.string.record_today)
                yesterdayKey -> context.getString(R.string.record_yesterday)
                else -> messageDay
            }
        }

        /**
         * Formats the current time, or the current time minus 86,400,000 ms (24 × 60 × 60 × 1000,
         * which fits in Int), using SimpleDateFormat's default time zone.
         */
        private fun formatDayKey(isToday: Boolean): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val date = if (isToday) {
                Date()
            } else {
                Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
            }
            return formatter.format(date)
        }

        fun setIcon(@DrawableRes resource: Int) {
            binding.iconIv.setImageResource(resource)
        }

        /**
         * Maps the SDK's image code to the DeviceIcon constant named "_" plus that code, so code 7
         * looks up "_7". An unknown name makes valueOf throw, and that or any exception from the
         * SDK returns UN_KNOWN.
         */
        fun resolveDeviceIcon(objType: String): Int {
            return try {
                val iconType = DeviceTypeUtils.getInstant().getAppDeviceImageCode(objType)
                DeviceIcon.valueOf("_${iconType}").iconResId
            } catch (e: Exception) {
                DeviceIcon.UN_KNOWN.iconResId
            }
        }
    }

    /**
     * Footer holder; onBindViewHolder sets its views from loadState.
     */
    inner class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRvLoadMoreBinding = ItemRvLoadMoreBinding.bind(view)
    }
}
