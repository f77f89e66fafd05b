/*
 * Shows the infrared keys learned for one child of a parent device and lets the user send, add,
 * rename or remove them. onViewCreated splits deviceId into parent and child ids, wires the
 * settings menu and the key grid, then collects the view model's learned-key results into the
 * adapter. showDevice requests the keys on its first call only and shows loading, which each
 * collected result dismisses. The adapter appends a placeholder key with id "-1" that works as the
 * add button. Taps on it, and long presses on real keys, go to keyHelper, which exists only once
 * the parent device is found in the local database.
 */
package app.device.infrared

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import app.devicecontrol.ControlLongClickListener
import app.devicecontrol.DeviceMenuClickListener
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DeviceControlInfraredTransponderChildItemBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlInfraredTransponderBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.fragment.infraredtransponder.InfraredLearnKeyHelper
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys
import kotlinx.coroutines.launch

class InfraredLearnChildFragment :
    HiltFragmentBaseU(R.layout.fragment_device_control_infrared_transponder),
    DeviceCallback {

    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlInfraredTransponderBinding.bind(fragment.requireView())
    }

    private lateinit var mAdapter: InfraredKeyAdapter

    lateinit var mParentId: String
    lateinit var mChildId: String

    private var keyHelper: InfraredLearnKeyHelper? = null

    /**
     * Sets the base class's controller to this fragment and turns autoRefresh off during
     * construction, so both hold before any lifecycle callback runs.
     */
    init {
        controller = this
        autoRefresh = false
    }

    /**
     * Pushed device states are ignored; the key list changes only through learnedKeysResults.
     */
    override fun updateDeviceState(status: DeviceStateRecv) = Unit

    override fun getDetailView(): View? = null

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        // The flag limits the key request to the first showDevice call. Later calls only refresh
        // the name, so repeated device updates do not trigger new fetches or new loading dialogs.
        if (awaitingLearnKeys) {
            infraredViewModel.getLearnKeys(device.hostId, mParentId, mChildId)
            showLoading()
            awaitingLearnKeys = false
        }
    }

    /**
     * Each access builds a new PopupMenu anchored on the settings icon. Item ids 0 (rename) and 1
     * (remove) are what DeviceMenuClickListener receives.
     */
    private val popupMenu: PopupMenu
        get() = PopupMenu(
            /* context = */ requireActivity(),
            /* anchor = */ mViewBinding.header.settingsIv
        ).also {
            it.menu.add(
                /* groupId = */ Menu.NONE,
                /* itemId = */ 0,
                /* order = */ Menu.NONE,
                /* titleRes = */ R.string.rename
            )
            it.menu.add(
                /* groupId = */ Menu.NONE,
                /* itemId = */ 1,
                /* order = */ Menu.NONE,
                /* titleRes = */ R.string.remove
            )
            it.setOnMenuItemClickListener(
                DeviceMenuClickListener(this, 4)
            )
        }

    val infraredViewModel: DeviceControlInfraredViewModel by viewModels()

    private var awaitingLearnKeys = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // deviceId must have the form parent-child. For example, "A1-B2" gives mParentId "A1" and
        // mChildId "B2", while "A-B-C" gives child "B" and drops "C". With no dash, params[1]
        // throws and the activity is finished.
        try {
            val params = deviceId.split("-")
            mParentId = params[0]
            mChildId = params[1]
        } catch (e: Exception) {
            requireActivity().finish()
        }

        mViewBinding.header.settingsIv.clickWithTrigger {
            popupMenu.show()
        }

        // Pull-to-refresh is disabled because the keys are fetched from showDevice.
        mViewBinding.refreshLayout.isEnabled = false

        // A tap on the "-1" placeholder opens the helper's key input dialog, and does nothing
        // until keyHelper exists. A tap on any other key sends a control command for this child,
        // and does nothing while device is null.
        mAdapter = InfraredKeyAdapter(
            onKeyClick = { key ->
                if ("-1".equals(key.keyId, true)) {
                    keyHelper?.showKeyInputDialog(false)
                } else {
                    device?.let { dev ->
                        infraredViewModel.controlChildKey(dev.hostId, mParentId, mChildId, key.keyId)
                    }
                }
            },
            onKeyLongClick = { view, key ->
                keyHelper?.showKeyMenu(view, key)
            }
        )
        mViewBinding.recyclerView.adapter = mAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // This uses the view lifecycle with CREATED, so collection keeps running while the
            // view is stopped. It only ends when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.learnedKeysResults.collect { result ->
                    if (result is Result.Failure) {
                        toast(result.errorMessage())
                    } else if (result is Result.Success) {
                        // setData adds the placeholder, so even an empty success still shows the
                        // add button.
                        mAdapter.setData(result.value)
                    }
                    // Runs for failures and successes alike, ending the loading shown in
                    // showDevice.
                    dismissLoading()

                    // keyHelper is built only after a result arrives and while device is known. If
                    // the parent device is not stored, it stays null and the next result tries again.
                    device?.let { dev ->
                        if (keyHelper == null) {
                            // The lookup runs on the fragment's lifecycleScope rather than the
                            // view's. The parent device's deviceType and zoneId are passed to the
                            // helper along with both ids.
                            lifecycleScope.launch {
                                val learnedDevice = infraredViewModel.repository.database
                                    .deviceDao()
                                    .getDeviceById(mParentId)
                                if (learnedDevice != null)
                                    keyHelper = InfraredLearnKeyHelper(
                                        this@InfraredLearnChildFragment,
                                        infraredViewModel,
                                        dev.hostId,
                                        mParentId,
                                        learnedDevice.deviceType,
                                        learnedDevice.zoneId,
                                        mChildId
                                    )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out the learned keys as cells, and reports taps and long presses through callbacks
     * given by the fragment.
     */
    class InfraredKeyAdapter(
        val onKeyClick: (key: InfraredForwarderLearnedKeys.Recv.Key) -> Unit,
        val onKeyLongClick: (view: View, key: InfraredForwarderLearnedKeys.Recv.Key) -> Unit
    ) :
        BaseListAdapter<RecyclerView.ViewHolder, InfraredForwarderLearnedKeys.Recv.Key>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DeviceControlInfraredTransponderChildItemBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
            return KeyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as KeyViewHolder).binding
            val key = items[position]
            // This case-insensitive "-1" test must match the one in the fragment's click handler,
            // or the add cell would be sent as a real key.
            val isAdd = "-1".equals(key.keyId, true)
            if (isAdd) {
                // The add cell gets a fixed tint. Real keys clear the tint below, because view
                // holders are recycled between both kinds of cell.
                binding.iconIv.setImageResource(R.drawable.svg_add)
                binding.iconIv.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#FFA729"))

                binding.titleTv.text =
                    binding.root.context.getString(R.string.device_control_infrared_learn_key_add)
                // Clears any long-press listener left from a real key that this recycled holder
                // showed before.
                binding.root.setOnLongClickListener(null)
            } else {
                binding.iconIv.setImageResource(R.drawable.ic_device_state_infrared_key)
                binding.iconIv.imageTintList = null
                binding.titleTv.text = key.keyName
                binding.root.setOnLongClickListener(
                    ControlLongClickListener(this, key, 1)
                )
            }
            binding.iconIv.background = null
            // The listener is rebound on every bind, so a recycled holder always reports the key
            // it currently shows.
            binding.root.clickWithTrigger { onKeyClick(key) }
        }

        // Appends a placeholder entry used as the "add key" button
        override fun setData(data: List<InfraredForwarderLearnedKeys.Recv.Key>) {
            // Builds a new list instead of changing the caller's. For example, three learned keys
            // become four items, with the add placeholder last.
            val insertData = arrayListOf<InfraredForwarderLearnedKeys.Recv.Key>().apply {
                addAll(data)
                add(InfraredForwarderLearnedKeys.Recv.Key().apply {
                    keyId = "-1"
                })
            }
            super.setData(insertData)
        }

        inner class KeyViewHolder(
            val binding: DeviceControlInfraredTransponderChildItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }

}
