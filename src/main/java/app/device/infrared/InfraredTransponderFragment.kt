/*
 * Lists the child devices of an infrared transponder and lets the user open, add, rename or remove
 * them. showDevice fills the header and stores the device in the view model. Pull-to-refresh asks
 * the view model for children, and each deviceChildren emission goes into InfraredChildAdapter.
 * The adapter adds a "-1" placeholder that opens the create screen; other items open
 * DeviceControlActivity or, on long press, a rename or remove dialog. Each removeChildResults
 * emission shows a toast and dismisses the loading indicator.
 */
package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.extensions.simpleInput
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DeviceControlInfraredTransponderChildItemBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlInfraredTransponderBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredChildCreateActivity
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class InfraredTransponderFragment :
    HiltFragmentBaseH(R.layout.fragment_device_control_infrared_transponder),
    DeviceCallback {
    /**
     * The binding is bound from requireView, so it may only be read between onCreateView and
     * onDestroyView.
     */
    val mViewBinding: FragmentDeviceControlInfraredTransponderBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlInfraredTransponderBinding.bind(fragment.requireView())
    }
    val infraredViewModel: DeviceControlInfraredViewModel by viewModels()
    lateinit var mAdapter: InfraredChildAdapter

    /**
     * This runs at construction, before any lifecycle callback, so the inherited controller and
     * autoRefresh fields are set before onViewCreated runs.
     */
    init {
        controller = this
        autoRefresh = false
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        infraredViewModel.selectedDevice.value = device
    }

    /**
     * State pushes are ignored; the list changes only through deviceChildren emissions.
     */
    override fun updateDeviceState(status: DeviceStateRecv) {
    }

    override fun getDetailView(): View {
        return mViewBinding.header.settingsIv
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's lambdas capture this fragment, so detaching it here keeps a destroyed view
        // from holding on to them.
        mViewBinding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no device has been set yet, no request is made.
        mViewBinding.refreshLayout.setOnRefreshListener { device?.let { infraredViewModel.getChildren(it.hostId, it.deviceId, true) } }
        mAdapter = InfraredChildAdapter(onItemClick = { child ->
            if ("-1" == child.deviceId) {
                device?.let {
                    val context = requireActivity()
                    val intent = Intent(context, InfraredChildCreateActivity::class.java)
                    // The parent device goes to the create screen under "EXTRA_DEVICE", so Device
                    // must fit one of Intent's putExtra overloads.
                    intent.putExtra("EXTRA_DEVICE", it)
                    context.startActivity(intent)
                }
            } else {
                DeviceControlActivity.start(
                    requireActivity(),
                    child.deviceId,
                    child.combineType()
                )
            }
        }, onItemLongClick = { view, child ->
            PopupMenu(requireActivity(), view).apply {
                // The item ids 0 and 1 are what the when below matches on.
                menu.add(Menu.NONE, 0, Menu.NONE, R.string.rename)
                menu.add(Menu.NONE, 1, Menu.NONE, R.string.remove)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        0 -> MaterialDialog(requireActivity(), ModalDialog).show {
                            // Binding the dialog to the view lifecycle closes it when the view is
                            // destroyed.
                            lifecycleOwner(viewLifecycleOwner)
                            title(R.string.rename)
                            // The rename result is handled by DeviceInputLambda, which gets both
                            // the child and this fragment.
                            simpleInput(prefill = child.deviceName, callback = DeviceInputLambda(child, this@InfraredTransponderFragment))
                        }
                        1 -> MaterialDialog(requireActivity(), ModalDialog).show {
                            lifecycleOwner(viewLifecycleOwner)
                            message(text = getString(R.string.delete_or_not) + " " + child.deviceName)
                            // Only the positive button carries an action; the negative button just
                            // closes the dialog.
                            positiveButton(R.string.yes, click = DeviceChooseLambda(this@InfraredTransponderFragment, child))
                            negativeButton(R.string.negate)
                        }
                    }
                    // Returns true for every item, so the click counts as handled.
                    true
                }
            }.show()
        })
        mViewBinding.recyclerView.adapter = mAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps collecting until the view is destroyed, which cancels the block.
            // Emissions therefore still reach the adapter while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.deviceChildren.collect {
                    // Every emission ends the refresh spinner, whether or not a pull started it.
                    mViewBinding.refreshLayout.isRefreshing = false
                    mAdapter.setData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.removeChildResults.collect { result ->
                    when (result) {
                        is Result.Success -> this@InfraredTransponderFragment.toast(R.string.operation_success)
                        is Result.Failure -> this@InfraredTransponderFragment.toast(R.string.operation_failure)
                    }
                    // Runs after both success and failure, so the loading indicator never stays up
                    // after a result arrives.
                    this@InfraredTransponderFragment.dismissLoading()
                }
            }
        }
    }

    /**
     * The adapter renders children plus the add placeholder. Click handling stays in the fragment
     * through the two lambdas.
     */
    class InfraredChildAdapter(
        val onItemClick: (Device) -> Unit,
        val onItemLongClick: (View, Device) -> Unit,
    ) :
        BaseListAdapter<RecyclerView.ViewHolder, Device>() {
        class ChildViewHolder(val binding: DeviceControlInfraredTransponderChildItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DeviceControlInfraredTransponderChildItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ChildViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as ChildViewHolder).binding
            val device = items[position]
            // Views are recycled, so each branch resets the icon tint and the long-click listener.
            // Otherwise a reused view would keep a real child's listener or the placeholder's
            // tint.
            if ("-1".equals(device.deviceId, ignoreCase = true)) {
                binding.iconIv.setImageResource(R.drawable.svg_add)
                // -1 as a color int is 0xFFFFFFFF, opaque white.
                binding.iconIv.imageTintList = ColorStateList.valueOf(-1)
                binding.titleTv.text =
                    binding.root.context.getString(R.string.device_control_infrared_child_add)
                binding.root.setOnLongClickListener(null)
            } else {
                binding.iconIv.setImageResource(device.logo())
                binding.iconIv.imageTintList = null
                binding.titleTv.text = device.deviceName
                binding.root.setOnLongClickListener {
                    onItemLongClick.invoke(it, device)
                    true
                }
            }
            // The click handler is set in both branches; the placeholder and real children differ
            // only in what onItemClick does with the id.
            binding.root.clickWithTrigger { onItemClick.invoke(device) }
        }

        override fun setData(data: List<Device>) {
            // The copy leaves the caller's list unchanged. For example, two children become three
            // items with the placeholder last, and an empty list becomes just the placeholder.
            val devices = ArrayList<Device>()
            devices.addAll(data)
            // trailing placeholder item that opens the "add child" screen
            devices.add(Device(deviceId = "-1"))
            super.setData(devices)
        }
    }
}
