/*
 * Shows the infrared keys stored for one remote under a forwarder gateway and sends a key when it
 * is tapped. onViewCreated splits deviceId into the parent id and the type, brand and remote
 * parts, which showDevice later needs. The first showDevice call asks the view model for the code
 * list. View-model result streams then fill the adapter or show toasts. Rename and remove come
 * from a popup menu handed to DeviceMenuClickListener.
 */
package app.device.infrared

import app.galririx.task.getInfraredCode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.devicecontrol.DeviceMenuClickListener
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DeviceControlInfraredTransponderChildItemBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlInfraredTransponderBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class InfraredNormalChildFragment :
    HiltFragmentBaseC(R.layout.fragment_device_control_infrared_transponder),
    DeviceCallback {

    /**
     * Binds to requireView(), so it can only be read while the fragment's view exists, between
     * onViewCreated and onDestroyView.
     */
    private val mViewBinding by FragmentViewBindingDelegate<Fragment, FragmentDeviceControlInfraredTransponderBinding> { fragment: Fragment ->
        FragmentDeviceControlInfraredTransponderBinding.bind(fragment.requireView())
    }
    val infraredViewModel by viewModels<DeviceControlInfraredViewModel>()

    private lateinit var mAdapter: InfraredCodeAdapter

    /**
     * Built anew on each click, anchored to the current view's settingsIv.
     */
    private val settingsMenu
        get() = PopupMenu(requireActivity(), mViewBinding.header.settingsIv).apply {
            menu.add(
                0, 0, 0, R.string.rename
            )
            menu.add(
                0, 1, 0, R.string.remove
            )
            // Item ids 0 (rename) and 1 (remove) are the values the listener receives when an item
            // is picked.
            setOnMenuItemClickListener(DeviceMenuClickListener(this@InfraredNormalChildFragment, 5))
        }

    /**
     * Cleared after the first showDevice call, so the code list is fetched once per fragment
     * instance even if the device is delivered again.
     */
    private var pendingLoad = true

    lateinit var mParentId: String
    lateinit var mChildId: String

    private lateinit var mTypedId: String
    private lateinit var mBrandId: String
    private lateinit var mRemoteId: String

    /**
     * Sets base-class fields in the constructor, before any lifecycle callback runs.
     */
    init {
        controller = this
        autoRefresh = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // deviceId has the form "<parentId>-<typeId>#<brandId>#<remoteId>"
            val id = deviceId.split("-")
            mParentId = id[0]
            mChildId = id[1]
            val split = mChildId.split("#")
            mTypedId = split[0]
            mBrandId = split[1]
            mRemoteId = split[2]
        } catch (e: Exception) {
            requireActivity().finish()
        }

        mViewBinding.header.settingsIv.clickWithTrigger { settingsMenu.show() }
        mViewBinding.refreshLayout.isEnabled = false
        // A tap sends the key's keyId through the gateway's hostId. If device is still null, the
        // tap does nothing.
        mAdapter = InfraredCodeAdapter {
            device?.let { gateway ->
                infraredViewModel.controlChildKey(gateway.hostId, mParentId, mChildId, it.keyId)
            }
        }
        mViewBinding.recyclerView.adapter = mAdapter

        // This collector and the three below run in the view's coroutine scope, so they are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.sendCodeResults.collect {
                    when (it) {
                        is Result.Success -> {
                            // On success the list is replaced with the returned config codes. On
                            // either outcome dismissLoading then ends the spinner that showDevice
                            // started.
                            mAdapter.setData(it.value.config)
                        }
                        is Result.Failure -> toast(it.errorMessage())
                    }
                    dismissLoading()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Reports the result of sending a key from a list tap.
                infraredViewModel.controlChildResults.collect {
                    when (it) {
                        is Result.Success -> toast(R.string.operation_success)
                        is Result.Failure -> toast(R.string.operation_failure)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.renameChildResults.collect {
                    when (it) {
                        is Result.Success -> toast(R.string.operation_success)
                        is Result.Failure -> toast(R.string.operation_failure)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                infraredViewModel.removeChildResults.collect {
                    when (it) {
                        is Result.Success -> toast(R.string.operation_success)
                        is Result.Failure -> toast(R.string.operation_failure)
                    }
                }
            }
        }
    }

    /**
     * The device name is refreshed on every call. The code request is made only while pendingLoad
     * is still true.
     */
    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        if (pendingLoad) {
            showLoading()
            // The ids parsed in onViewCreated are passed with the literal "all", so parsing must
            // have succeeded before this runs.
            lifecycleScope.launch { infraredViewModel.getInfraredCode(
                device.hostId,
                mTypedId,
                mBrandId,
                mRemoteId,
                "all"
            ) }
            pendingLoad = false
        }
    }

    /**
     * State pushes are ignored, so the list changes only through the initial fetch.
     */
    override fun updateDeviceState(status: DeviceStateRecv) {
    }

    override fun getDetailView(): View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so the RecyclerView being torn down no longer holds it.
        mViewBinding.recyclerView.adapter = null
    }

    /**
     * Items are stored as Any and cast back in onBindViewHolder. Each row reports its code through
     * onCodeClick.
     */
    class InfraredCodeAdapter(
        val onCodeClick: (item: InfraredForwarderCode.Recv.Code) -> Unit
    ) : BaseListAdapter<RecyclerView.ViewHolder, Any>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = DeviceControlInfraredTransponderChildItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CodeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as CodeViewHolder).binding
            // Assumes every item is an InfraredForwarderCode.Recv.Code. Any other type throws
            // ClassCastException.
            val item = items[position] as InfraredForwarderCode.Recv.Code
            binding.run {
                iconIv.run {
                    // Clears the background and uses the same key icon for every row. Only the
                    // title differs.
                    background = null
                    setImageResource(R.drawable.ic_device_state_infrared_key)
                }
                titleTv.text = item.keyName
                // The click handler is set again on every bind, so a recycled row triggers the
                // item now shown, not an earlier one.
                root.clickWithTrigger { onCodeClick.invoke(item) }
            }
        }

        private class CodeViewHolder(val binding: DeviceControlInfraredTransponderChildItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
