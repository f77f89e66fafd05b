/*
 * Shows an air-conditioning companion socket: its on/off state, its live power on a dashboard, and
 * a grid of learned infrared keys that can be sent, added or reordered. The base class calls
 * showDevice, which asks the view model for child devices. The first child's id is split into
 * deviceKey and deviceChannel, and those two values drive the learned-key request, the
 * InfraredLearnKeyHelper and every key send. The view model results are collected while the view
 * exists. updateDeviceState keeps powerOn current, and powerOn gates key sends. Sort mode starts
 * from sortTv and ends through the snackbar's two buttons; only Complete saves the new order.
 */
package app.device.infrared

import app.galririx.task.setKeysAttribute
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import app.ui.errorMessage
import app.ui.Result
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DeviceControlInfraredTransponderChildItemBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlAirConditioningCompanionBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.getAttrResId
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredLearnKeyHelper
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections
import kotlin.properties.Delegates

/**
 * 空调伴侣操作界面
 */
class AirConditioningCompanionFragment : HiltFragmentBaseV(R.layout.fragment_device_control_air_conditioning_companion), DeviceCallback {
    val viewBinding: FragmentDeviceControlAirConditioningCompanionBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlAirConditioningCompanionBinding.bind(fragment.requireView())
    }
    val infraredViewModel by viewModels<DeviceControlInfraredViewModel>()
    private var themeColor: Int by Delegates.notNull()
    lateinit var keyAdapter: InfraredKeyAdapter
    private lateinit var sortTv: TextView
    private var powerOn = false
    private var learnKeyHelper: InfraredLearnKeyHelper? = null
    private var deviceKey = ""
    private var deviceChannel = ""

    /**
     * Hands this fragment, as the DeviceCallback, to the inherited controller property when the
     * instance is built, before any view exists.
     */
    init {
        controller = this
    }

    override fun getDetailView(): View = viewBinding.settingsIv

    /**
     * Fills the header from the device and starts the child-device request; the reply is handled
     * by the childrenResults collector in onViewCreated.
     */
    override fun showDevice(device: Device) {
        viewBinding.apply {
            deviceNameTv.text = device.deviceName
            areaTv.text = device.areaName(requireActivity())
        }
        infraredViewModel.getChildren(device.hostId, device.deviceId, false)
    }

    /**
     * Runs on each reported state. powerOn is changed only here, so the power button and key sends
     * always follow what the device last reported.
     */
    override fun updateDeviceState(status: DeviceStateRecv) {
        // The match is case-sensitive (ignoreCase is false), and a null status counts as off.
        powerOn = "on".equals(status.status ?: "", false)
        // A missing or non-numeric realTimePower reads as 0, which shows the air conditioner as on
        // (socket on) or off (socket off).
        val ratePower = status.realTimePower?.toFloatOrNull() ?: 0f
        viewBinding.apply {
            powerBtn.isSelected = powerOn
            if (powerOn) {
                socketStatusTv.setText(R.string.device_control_air_conditioning_companion_socket_status_on)
            } else {
                socketStatusTv.setText(R.string.device_control_air_conditioning_companion_socket_status_off)
            }
            airConditioningStatusTv.apply {
                when {
                    // A threshold of 10 separates running from merely powered. For example, 12.5
                    // shows running, 3.0 shows on, and any value with the socket off shows off.
                    powerOn && ratePower >= 10 -> {
                        setText(R.string.device_control_air_conditioning_companion_air_status_running)
                    }
                    powerOn && ratePower < 10 -> {
                        setText(R.string.device_control_air_conditioning_companion_air_status_on)
                    }
                    !powerOn -> {
                        setText(R.string.device_control_air_conditioning_companion_air_status_off)
                    }
                    else -> {
                        setText(R.string.device_control_air_conditioning_companion_air_status_off)
                    }
                }
            }
            dashBoardView.apply {
                // toInt truncates, so 12.9 sets progress 12, while the title keeps the decimals
                // through digits().
                setProgress(ratePower.toInt())
                setTitle(getString(R.string.device_control_air_conditioning_companion_power, ratePower.digits()))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter makes RecyclerView call onDetachedFromRecyclerView, which detaches
        // the adapter's ItemTouchHelper from the old view.
        viewBinding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? DeviceControlActivity)?.let { activity ->
            activity.setBackButtonTint(Color.WHITE)
            // themeColor is a notNull delegate and must be set here, before setTint reads it
            // further down in this method.
            if (activity.isNightMode() ){
                themeColor = Color.BLACK
                activity.setRootBackgroundColor(Color.BLACK)
            }else{
                themeColor = ThemeManager.resolveSecondaryColor(requireActivity())
                activity.setRootBackgroundColor(themeColor)
            }
        }

        statusBarDarkMode(viewBinding.root)

        viewBinding.apply {

            // The sort label is built in code and added to the root ConstraintLayout as a 56dp
            // square, centred vertically on settingsIv and placed just before it.
            sortTv = TextView(requireActivity()).apply {
                setText(R.string.device_control_air_conditioning_companion_sort)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                getAttrResId(R.attr.selectableItemBackgroundBorderless)?.let {
                    setBackgroundResource(it)
                }
                val layoutParams = ConstraintLayout.LayoutParams(56.dp.toInt(), 56.dp.toInt()).apply {
                    topToTop = settingsIv.id
                    bottomToBottom = settingsIv.id
                    endToStart = settingsIv.id
                }
                root.addView(this, layoutParams)
            }
            // Enters sort mode. The adapter drops the trailing add placeholder, and the list gains
            // 80dp of bottom padding so its last row can scroll clear of the snackbar.
            // Pull-to-refresh is switched off because a reload would call setData, which re-sorts
            // the keys and re-adds the placeholder in the middle of a drag.
            sortTv.clickWithTrigger {
                keyAdapter.setDragSortEnabled(true)
                recyclerView.setPadding(0, 0, 0, 80.dp.toInt())
                refreshLayout.isEnabled = false
                sortTv.visibility = View.GONE
                // The snackbar is built on first use and reused on every later entry into sort
                // mode.
                sortSnackbarLazy.value.show()
            }

            // The power button backing uses all-cut corners of 32dp, filled with the theme colour
            // chosen above.
            powerBtnBackground.background = MaterialShapeDrawable(ShapeAppearanceModel.builder().apply {
                setAllCorners(CutCornerTreatment())
                setAllCornerSizes(32f.dp)
            }.build()).apply {
                setTint(themeColor)
                setPaintStyle(Paint.Style.FILL)
            }
            powerBtn.clickWithTrigger {
                // Sends the opposite of the last reported state; the button's selected look
                // changes only when the next updateDeviceState arrives.
                sendCommand("onoff", if (powerOn)  "off" else "on")
            }

            refreshLayout.setOnRefreshListener {
                device?.let {
                    infraredViewModel.getChildren(it.hostId, it.deviceId, false)
                }
            }

            // A key with id "-1" is the trailing add placeholder and opens the learn dialog. That
            // call does nothing until learnKeyHelper has been created from the first child-device
            // result.
            keyAdapter = InfraredKeyAdapter({ key ->
                if ("-1".equals(key.keyId, true)) {
                    learnKeyHelper?.showKeyInputDialog(false)
                } else {
                    if (powerOn) {
                        if (device != null) {
                            // Sends use deviceKey and deviceChannel parsed from the child id;
                            // before children load, both are still empty strings.
                            infraredViewModel.controlChildKey(device!!.hostId, deviceKey, deviceChannel, key.keyId)
                        }
                    } else {
                        toast(R.string.device_control_air_conditioning_companion_is_off)
                    }
                }
            }, { itemView, key ->
                learnKeyHelper?.showKeyMenu(itemView, key)
            })
            recyclerView.adapter = keyAdapter

            // repeatOnLifecycle with CREATED keeps the collector running from view creation until
            // the view is destroyed, and a new view starts a fresh collector.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    infraredViewModel.childrenResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                // An empty child list requests no keys and builds no helper; the
                                // refresh spinner is still stopped below.
                                if (result.value.isNotEmpty()) {
                                    val child = result.value.first()
                                    // The part before the first dash becomes deviceKey and the
                                    // next part becomes deviceChannel; an id of "12-3" gives key
                                    // "12" and channel "3".
                                    val parts = child.deviceId.split("-")
                                    deviceKey = parts[0]
                                    deviceChannel = parts[1]
                                    infraredViewModel.getLearnKeys(child.hostId, deviceKey, deviceChannel)
                                    // The helper is created only once, so later refreshes keep the
                                    // key and channel it was first built with.
                                    if (device != null && learnKeyHelper == null) {
                                        learnKeyHelper = InfraredLearnKeyHelper(this@AirConditioningCompanionFragment, infraredViewModel, device!!.hostId, deviceKey, device!!.deviceType, device!!.zoneId, deviceChannel)
                                    }
                                }
                            }
                            is Result.Failure -> {
                                toast(result.errorMessage())
                            }
                            else -> {}
                        }
                        viewBinding.refreshLayout.isRefreshing = false
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    infraredViewModel.learnedKeysResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                // setData sorts by keySeq and appends the add placeholder, so the
                                // grid always ends with the add tile outside sort mode.
                                keyAdapter.setData(result.value)
                            }
                            is Result.Failure -> {
                                toast(result.errorMessage())
                            }
                            else -> {}
                        }
                        viewBinding.refreshLayout.isRefreshing = false
                        // This collector also closes the loading indicator, because the
                        // learned-key result is the last step of a load.
                        dismissLoading()
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Reports the outcome of sending a single infrared key through
                    // controlChildKey.
                    infraredViewModel.controlChildResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                toast(R.string.operation_success)
                            }
                            is Result.Failure -> {
                                toast(R.string.operation_failure)
                            }
                            else -> {}
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Reports the outcome of learn operations, which are started through
                    // learnKeyHelper.
                    infraredViewModel.learnStatusResults.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                toast(R.string.operation_success)
                            }
                            is Result.Failure -> {
                                toast(R.string.operation_failure)
                            }
                            else -> {}
                        }
                    }
                }
            }

        }
    }

    /**
     * Built lazily because it needs sortTv, which exists only after onViewCreated. The snackbar is
     * indefinite, so it stays up until one of its two added buttons dismisses it.
     */
    val sortSnackbarLazy = unsafeLazy {
        val snackbar2 = Snackbar.make(sortTv, R.string.device_control_air_conditioning_companion_drag_sort, Snackbar.LENGTH_INDEFINITE)
        val snackbarLayout = snackbar2.view as Snackbar.SnackbarLayout;
        val leftButton = Button(requireActivity()).also {
            it.setBackground(null)
            it.text = getString(R.string.complete)
            it.setTextColor(Color.WHITE)
        }
        val rightButton = Button(requireActivity()).also {
            it.setBackground(null)
            it.text = getString(R.string.cancel)
            it.setTextColor(Color.WHITE)
        }
        leftButton.clickWithTrigger {
            // In sort mode the placeholder has already been removed, so keys holds only real keys
            // in their dragged order. These are saved on the fragment's lifecycleScope.
            val keys = keyAdapter.items
            lifecycleScope.launch { setKeysAttribute(infraredViewModel, keys, device!!.hostId) }
            // Leaving sort mode re-appends the placeholder and undoes each change made on entry:
            // padding, refresh and label visibility.
            keyAdapter.setDragSortEnabled(false)
            viewBinding.recyclerView.setPadding(0, 0, 0, 0)
            viewBinding.refreshLayout.isEnabled = true
            sortTv.visibility = View.VISIBLE
            snackbar2.dismiss()
        }
        // Cancel leaves the dragged order on screen without saving it; the stored order returns on
        // the next reload.
        rightButton.clickWithTrigger {
            keyAdapter.setDragSortEnabled(false)
            viewBinding.recyclerView.setPadding(0, 0, 0, 0)
            viewBinding.refreshLayout.isEnabled = true
            sortTv.visibility = View.VISIBLE
            snackbar2.dismiss()
        }
        val buttonLayoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        // Index 0 of the snackbar's inner LinearLayout holds the message, so Cancel goes right
        // after it and Complete after Cancel.
        snackbarLayout.getChildAt(0).takeIf { it is LinearLayout }?.let {
            val linearLayout = it as LinearLayout
            linearLayout.addView(rightButton, 1, buttonLayoutParam)
            linearLayout.addView(leftButton, 2, buttonLayoutParam)
        }
        snackbar2
    }

    /**
     * Lists learned keys and adds a trailing add tile. Clicks and long presses go back to the
     * fragment through the two callbacks, and drag reordering works only while dragSortEnabled is
     * true.
     */
    class InfraredKeyAdapter(val onKeyClick: (InfraredForwarderLearnedKeys.Recv.Key) -> Unit,
                             val onKeyLongClick: (View, InfraredForwarderLearnedKeys.Recv.Key) -> Unit)
        : BaseListAdapter<RecyclerView.ViewHolder, InfraredForwarderLearnedKeys.Recv.Key>() {

        class KeyViewHolder(val binding: DeviceControlInfraredTransponderChildItemBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The JVM name of the setter is renamed because it would otherwise clash with the
         * setDragSortEnabled(Boolean) function below.
         */
        @set:JvmName("assignDragSortEnabled") var dragSortEnabled = false;

        /**
         * One ItemTouchHelper is shared across attaches. It is attached when the adapter joins a
         * RecyclerView and released when it leaves.
         */
        private val itemTouchHelperLazy = unsafeLazy { ItemTouchHelper(DragSortCallback()) }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            itemTouchHelperLazy.value.attachToRecyclerView(recyclerView)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            itemTouchHelperLazy.value.attachToRecyclerView(null)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DeviceControlInfraredTransponderChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return KeyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as KeyViewHolder).binding
            val key = items[position]
            // Holders are recycled, so the placeholder must clear any long-click listener a real
            // key left behind; the icon tint is likewise reset in the other branch.
            if ("-1".equals(key.keyId, true)) {
                binding.run {
                    iconIv.setImageResource(R.drawable.svg_add)
                    iconIv.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFA729"))
                    titleTv.text = binding.root.context.getString(R.string.device_control_infrared_learn_key_add)
                }
                if (!dragSortEnabled) {
                    binding.root.setOnLongClickListener(null)
                }
            } else {
                binding.run {
                    iconIv.setImageResource(R.drawable.ic_device_state_infrared_key)
                    iconIv.imageTintList = null
                    titleTv.text = key.keyName
                }
                binding.root.setOnLongClickListener {
                    onKeyLongClick(it, key)
                    true
                }
            }
            binding.iconIv.background = null
            // Clicks are wired for every row, including during sort mode.
            binding.root.clickWithTrigger {
                onKeyClick(key)
            }
        }


        /**
         * sortedWith is stable, so keys with equal keySeq keep their incoming order, and the
         * placeholder with id "-1" is always appended last.
         */
        override fun setData(data: List<InfraredForwarderLearnedKeys.Recv.Key>) {
            val list = ArrayList<InfraredForwarderLearnedKeys.Recv.Key>().apply {
                addAll(data.sortedWith(KeySeqComparator()))// 排序一下
                add(InfraredForwarderLearnedKeys.Recv.Key().apply {
                    this.keyId = "-1"
                })
            }
            super.setData(list)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setDragSortEnabled(enable: Boolean) {
            dragSortEnabled = enable
            if (dragSortEnabled) {
                if (items.isNotEmpty()) {
                    items.removeAt(items.size -1)
                }
            }else {
                items.add(InfraredForwarderLearnedKeys.Recv.Key().apply {
                    this.keyId = "-1"
                })
            }
            notifyDataSetChanged()

        }

        inner class DragSortCallback : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // All four drag directions suit a grid. A swipe flag of 0 turns swiping off, so
                // onSwiped is never triggered.
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                return makeMovementFlags(dragFlags, 0)
            }

            override fun isLongPressDragEnabled(): Boolean {
               // Long-press dragging starts only in sort mode; outside it, long press reaches the
               // key menu listener instead.
               return dragSortEnabled
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return if (!dragSortEnabled) {
                    false
                }else {
                    // Adjacent swaps shift the items between the two positions by one place.
                    // Moving from 1 to 4 swaps the pairs (1,2), (2,3) and (3,4); moving from 4 to
                    // 1 swaps the pairs (4,3), (3,2) and (2,1).
                    val fromPosition = viewHolder.bindingAdapterPosition
                    val toPosition = target.bindingAdapterPosition
                    if (items.isNotEmpty()) {
                        when {
                            fromPosition < toPosition -> {
                                for (i in fromPosition until toPosition) {
                                    Collections.swap(items, i, i + 1)
                                }
                            }
                            else -> {
                                for (i in fromPosition downTo toPosition + 1) {
                                    Collections.swap(items, i, i - 1)
                                }
                            }
                        }
                        // Returning true tells ItemTouchHelper the move was applied, so it keeps
                        // delivering moves as the drag goes on.
                        notifyItemMoved(fromPosition, toPosition)
                    }
                    true
                }
            }

        }
    }

    /**
     * Orders keys by keySeq read as a number. A keySeq that is empty or not numeric counts as 0,
     * so such a key sorts ahead of one with seq 1.
     */
    private class KeySeqComparator : Comparator<InfraredForwarderLearnedKeys.Recv.Key> {
        override fun compare(o1: InfraredForwarderLearnedKeys.Recv.Key, o2: InfraredForwarderLearnedKeys.Recv.Key): Int {
            val o1Int = o1.keySeq.toIntOrNull()?:0
            val o2Int = o2.keySeq.toIntOrNull()?:0
            return compareValues(o1Int, o2Int)
        }
    }

}
