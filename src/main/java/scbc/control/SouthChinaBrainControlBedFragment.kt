/*
 * Drives a care-bed device from a list of sixteen functions, where each row's open and close
 * buttons turn its index into a hex command frame sent as an "onoff" control. buildCmd assembles
 * each frame from a rolling sequence byte, the time code from getCurrentTimeCode, a function byte
 * and an on/off byte, and a row tap stores the frame in lastCmd. updateDeviceState reads each
 * reported status: "00" in the sequence slot marks a reply to the model query, any other reply is
 * checked against lastCmd, and the loading shown on send is dismissed. Two text buttons beside the
 * header settings icon send all sixteen functions with a chosen delay or query the bed model.
 */
package scbc.control

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseDeviceFragment
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.afollestad.materialdialogs.ModalDialog as ModalDialogBehavior
import app.ui.adapter.ListDividerDecoration
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSouthChinaBrainControlBedBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.backgroundTint
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.getAttrResId
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.widget.compose.CustomViewGroup
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import converters.toHexCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.dialog2.attachLifecycle
import java.util.Calendar

class SouthChinaBrainControlBedFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_south_china_brain_control_bed),
    DeviceCallback {

    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlSouthChinaBrainControlBedBinding.bind(fragment.requireView())
    }

    /**
     * Frame of the most recent row tap; updateDeviceState compares replies against it. Frames from
     * the send-all loop are not recorded here, so their replies never produce the success toast.
     */
    private var lastCmd = ""

    /**
     * Next sequence byte. Starting at 0xFE, the first two frames carry FE and FF before it wraps
     * to 1, so buildCmd never emits 00, the value the model query uses and updateDeviceState tests
     * for.
     */
    private var sequenceNumber: Int = 0xFE

    init {
        // Points the controller inherited from BaseDeviceFragment at this fragment during
        // construction, before any lifecycle callback runs.
        controller = this
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        // The status needs more than six characters so that substring(4, 6), the sequence slot of
        // a frame, can be read; null or shorter statuses go straight to dismissing the loading
        // indicator.
        if (status.status != null && status.status.length > 6) {
            val v = status.status!!.substring(4, 6)
            if (v.startsWith("00")){
                // Reply to the model query: the bed model code is at 14..16
                if (status.status!!.length>16){
                    // In the query frame these two characters are the first "00" after the
                    // eight-character time code, that is, the function slot.
                    val typeCode = status.status!!.substring(14,16)
                    toast("护理床型号：${typeCode}")
                }

            } else {
                // The device echoes the command with its own header instead of "4E4B"
                if (TextUtils.equals(lastCmd.replace("4E4B", "", false),status.status?.replace("5245","",false))
                ){
                    // Matches only when the reply equals lastCmd with its header text swapped; for
                    // example, a frame sent as "4E4B…0155" matches a reply of "5245…0155". replace
                    // removes every occurrence of the header text, not only the leading one.
                    toast("控制成功")
                }

            }
        }


        // Runs for every status, including empty or non-matching ones, so any report ends the
        // loading started by a send.
        dismissLoading()
    }

    override fun getDetailView(): View = mViewBinding.header.settingsIv

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter built in onViewCreated once the view is gone; a new adapter is
        // created when the view is recreated.
        mViewBinding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The row index doubles as the function byte of the frame, so the label order must follow
        // the device's function numbering; rows 14 and 15 have no name and get a generic label.
        val dataList = mutableListOf<String>().apply {
            for (i in 0 until 16) {
                add(
                    when (i) {
                        0 -> "靠背升起"
                        1 -> "靠背降低"
                        2 -> "床面升起"
                        3 -> "床面降低"
                        4 -> "膝部升起"
                        5 -> "膝部降低"
                        6 -> "背膝联动升起"
                        7 -> "背膝联动降低"
                        8 -> "头低脚高倾斜"
                        9 -> "头高脚低倾斜"
                        10 -> "一键座椅"
                        11 -> "电动CPR"
                        12 -> "急停按键"
                        13 -> "一键倾斜"
                        else -> "功能$i"
                    }
                )
            }
        }
        // Each tap builds a fresh frame, advancing the sequence byte, and records it for the echo
        // check. Loading is shown until the next status arrives.
        val adapter = ControlAdapter { position, on ->
            lastCmd = buildCmd(position, on)
            sendCommand("onoff", lastCmd)
            showLoading()
        }
        mViewBinding.recyclerView.apply {
            val dividerDecoration = ListDividerDecoration(requireActivity())
            addItemDecoration(dividerDecoration)
            this.adapter = adapter
        }
        adapter.setData(dataList)

        val allBtn = AppCompatTextView(requireActivity(), null).apply {
            // A generated id is needed because the model button is constrained to this view's id.
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topToTop = mViewBinding.header.settingsIv.id
                bottomToBottom = mViewBinding.header.settingsIv.id
                endToStart = mViewBinding.header.settingsIv.id
                marginEnd = 4.dp.toInt()
            }
            text = "全发"
        }.apply {
            // Text colour and the borderless ripple come from theme attributes; when an attribute
            // does not resolve, the default is kept.
            getAttrResId(R.attr.colorOnPrimary)?.toInt()?.let {
                setTextColor(ContextCompat.getColor(requireActivity(), it))
            }
            getAttrResId(R.attr.selectableItemBackgroundBorderless)?.toInt()?.let {
                setBackgroundResource(it)
            }
            // Sends all 16 functions in turn with the entered delay between them
            clickWithTrigger {
                val dialog = InputDialog(requireActivity(), ModalDialogBehavior)
                dialog.attachLifecycle(this@SouthChinaBrainControlBedFragment.viewLifecycleOwner)
                dialog.positiveButton(R.string.ok).negativeButton(R.string.cancel).cancelOnTouchOutside(false).simpleInput(hint = "毫秒", prefill = "100", callback = { _, text ->
                    val dur = text.toString().toLongOrNull() ?: 100L
                    lifecycleScope.launch {
                        // Input that is not a whole number falls back to 100 ms. Frames for every
                        // row go out in index order with the open flag. No loading is shown for
                        // them and lastCmd is not updated.
                        for (i in 0 until 16) {
                            sendCommand("onoff", buildCmd(i,true))
                            delay(dur)
                        }
                    }
                } )
                dialog.show()
            }
        }
        mViewBinding.header.root.addView(allBtn)
        val typeBtn = AppCompatTextView(requireActivity(), null).apply {
            layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topToTop = allBtn.id
                bottomToBottom = allBtn.id
                endToStart = allBtn.id
                marginEnd = 8.dp.toInt()
            }
            text = "型号"
        }.apply {
            getAttrResId(R.attr.colorOnPrimary)?.toInt()?.let {
                setTextColor(ContextCompat.getColor(requireActivity(), it))
            }
            getAttrResId(R.attr.selectableItemBackgroundBorderless)?.toInt()?.let {
                setBackgroundResource(it)
            }
            // Queries the bed model
            clickWithTrigger {
                // Without a bound device the tap does nothing. The query frame puts "00" in the
                // sequence slot, then the time code, then "000055", and goes straight to
                // viewModel.controlDevice without touching sequenceNumber or lastCmd.
                device?.let {
                    val sb = StringBuilder("4E4B00")
                    sb.append(getCurrentTimeCode())
                    sb.append("000055")
                    viewModel.controlDevice(
                        it.hostId,
                        it.deviceId,
                        it.deviceType,
                        it.zoneId,
                        "onoff",
                        sb.toString(),
                    )
                }
            }
        }
        mViewBinding.header.root.addView(typeBtn)
    }

    // Frame: "4E4B" + sequence + time code + function + on/off + "55"
    private fun buildCmd(position: Int, open: Boolean): String {
        // Integer.toHexString gives lowercase digits, padded here to two: position 3 gives "03"
        // and position 11 gives "0b".
        var hexPos = Integer.toHexString(position)
        hexPos = if (hexPos.length == 1) {
            "0$hexPos"
        } else {
            hexPos
        }
        val hexTime = getCurrentTimeCode()
        val hexStatus = if (open) "01" else "00"
        // Padded to two characters when shorter. The sequence is read before it is incremented, so
        // each frame carries the value current on entry.
        val hexSeq = sequenceNumber.toHexCode().let {
            if (it.length < 2) {
                "0$it"
            } else {
                it
            }
        }
        // The sequence number wraps from 0xFF back to 1
        sequenceNumber++
        if (sequenceNumber > 0xFF) {
            sequenceNumber = 1
        }
        // For example, opening row 3 at 09:05:03.470 gives "4E4B", the sequence code, "09050347",
        // "03", "01" and "55": twenty characters when the sequence code has two.
        return "4E4B${hexSeq}${hexTime}${hexPos}${hexStatus}55"
    }

    // Two-digit hour, minute, second and hundredths of a second
    internal fun getCurrentTimeCode(): String {
        // Each field is written in decimal via toString, padded to two digits. Milliseconds
        // divided by 10 give 0 to 99, so the result is always eight digits; 09:05:03.470 gives
        // "09050347".
        val calendar = Calendar.getInstance()
        val hex = calendar.get(Calendar.HOUR_OF_DAY).toString().let {
            if (it.length < 2) {
                "0$it"
            } else {
                it
            }
        }
        val hex2 = calendar.get(Calendar.MINUTE).toString().let {
            if (it.length < 2) {
                "0$it"
            } else {
                it
            }
        }
        val hex3 = calendar.get(Calendar.SECOND).toString().let {
            if (it.length < 2) {
                "0$it"
            } else {
                it
            }
        }
        val hex4 = (calendar.get(Calendar.MILLISECOND) / 10).toString().let {
            if (it.length < 2) {
                "0$it"
            } else {
                it
            }
        }
        return "$hex$hex2$hex3$hex4"
    }

    /**
     * Holds the typed ControlItemView so binding can reach its label and buttons directly.
     */
    internal class ControlViewHolder(val itemView: ControlItemView) : RecyclerView.ViewHolder(itemView)

    internal class ControlAdapter(private val onToggle: (position: Int, open: Boolean) -> Unit) : BaseListAdapter<RecyclerView.ViewHolder, String>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Every row is a ControlItemView built in code; viewType is not used.
            return ControlViewHolder(ControlItemView(parent.context))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ControlViewHolder
            holder.itemView.nameView.text = items[position]
            // adapterPosition is read at click time, not bind time, so a row reports its current
            // index; each rebind replaces the listeners.
            holder.itemView.openButton.clickWithTrigger {
                onToggle(holder.adapterPosition, true)
            }
            holder.itemView.closeButton.clickWithTrigger {
                onToggle(holder.adapterPosition, false)
            }
        }
    }

    internal class ControlItemView(context: Context) : CustomViewGroup(context) {

        val nameView = AppCompatTextView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, dpToPx(48))
            gravity = Gravity.CENTER_VERTICAL
        }.also { addView(it) }

        val openButton = AppCompatButton(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            text = "开启"
        }.apply {
            backgroundTint(Color.parseColor("#26C583"))
            setTextColor(Color.WHITE)
        }.also { addView(it) }

        val closeButton = AppCompatButton(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            text = "关闭"
        }.apply {
            backgroundTint(Color.parseColor("#F8284A"))
            setTextColor(Color.WHITE)
        }.also { addView(it) }

        /**
         * Width is whatever the superclass measure produced, and height is fixed at 48 dp whatever
         * the spec. Each child is measured so onLayout can use its size.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            nameView.measureChild()
            openButton.measureChild()
            closeButton.measureChild()
            val desiredWidth = measuredWidth
            val desiredHeight = dpToPx(48)
            setMeasuredDimension(desiredWidth, desiredHeight)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The label sits 16 dp from the left, spanning the 48 dp height with its text centred
            // vertically. The close button is right-aligned 8 dp from the edge and centred
            // vertically.
            nameView.placeView(dpToPx(16), 0)
            closeButton.placeView(
                measuredWidth - closeButton.measuredWidth - dpToPx(8),
                (measuredHeight - closeButton.measuredHeight) / 2,
            )
            // Offset measured from the right edge, left of the close button
            openButton.placeView(closeButton.measuredWidth + dpToPx(12), closeButton.top, true)
        }
    }
}
