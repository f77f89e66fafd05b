/*
 * Shows a fixed list of infrared remote types and routes the user's pick. Tapping the learn type
 * opens a name dialog and asks the shared view model to add a child device. Any other type sends
 * its numeric code on to the brand step through jumpToBrandFragment. Outcomes of addChild arrive
 * on addChildResults. On success the new child opens in DeviceControlActivity, using the
 * deviceName stored when the dialog was confirmed.
 */
package app.device.infrared

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseListAdapter
import app.base.device.BaseLoadingFragment
import app.ui.Result
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DeviceControlInfraredTransponderChildItemBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlInfraredChildCreateTypeBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import kotlinx.coroutines.launch
import app.galririx.task.jumpToBrandFragment

class InfraredChildCreateTypeFragment : BaseLoadingFragment(R.layout.fragment_device_control_infrared_child_create_type) {

    private val viewBinding by FragmentViewBindingDelegate { fragment: Fragment -> FragmentDeviceControlInfraredChildCreateTypeBinding.bind(fragment.requireView()) }
    /**
     * Scoped to the host activity, so this instance is shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<DeviceControlInfraredViewModel>()

    /**
     * Read on first use, which is in the click handlers and the result collector. A missing
     * argument makes the !! throw at that moment.
     */
    private val hostId by unsafeLazy { arguments?.getString("EXTRA_HOST_ID")!! }
    private val parentId by unsafeLazy { arguments?.getString("EXTRA_PARENT_ID")!! }

    private lateinit var adapter: DeviceAdapter

    /**
     * Holds the generated name of the last learned child requested. It stays empty until the
     * dialog is confirmed, and the success branch reads it to build the child id.
     */
    private var deviceName = ""

    companion object {
        /**
         * A linked map keeps insertion order, so the list shows these types in this order with
         * learn last. Only keys listed here are offered.
         */
        private val typeNameResIds = linkedMapOf(
            "it_subdev_1" to R.string.device_control_infrared_type_1,
            "it_subdev_2" to R.string.device_control_infrared_type_2,
            "it_subdev_3" to R.string.device_control_infrared_type_3,
            "it_subdev_4" to R.string.device_control_infrared_type_4,
            "it_subdev_6" to R.string.device_control_infrared_type_6,
            "it_subdev_7" to R.string.device_control_infrared_type_7,
            "it_subdev_8" to R.string.device_control_infrared_type_8,
            "it_subdev_9" to R.string.device_control_infrared_type_9,
            "it_subdev_10" to R.string.device_control_infrared_type_10,
            "it_subdev_0" to R.string.device_control_infrared_type_learn,
        )

        /**
         * Must hold every key of typeNameResIds except possibly it_subdev_0, or the lookup in the
         * click handler throws. For example, "it_subdev_10" maps to "10".
         */
        private val typeCodes = hashMapOf(
            "it_subdev_1" to "1",
            "it_subdev_2" to "2",
            "it_subdev_3" to "3",
            "it_subdev_4" to "4",
            "it_subdev_6" to "6",
            "it_subdev_7" to "7",
            "it_subdev_8" to "8",
            "it_subdev_9" to "9",
            "it_subdev_10" to "10",
            "it_subdev_0" to "0"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter when the view is torn down, so the RecyclerView stops referencing
        // it while the fragment may live on.
        viewBinding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DeviceAdapter {

            // The "learn" type asks for a name and adds a custom child device
            if ("it_subdev_0".equals(it.deviceType, true)) {
                val dialog = MaterialDialog(requireActivity(), ModalDialog)
                // Ties the dialog to the view's lifecycle rather than the fragment's.
                dialog.lifecycleOwner(viewLifecycleOwner)
                dialog.title(R.string.device_control_infrared_child_learn_add)
                dialog.simpleInput(
                    hintRes = R.string.device_control_infrared_child_learn_name_hint,
                ) { _, text ->
                    deviceName = "default_device_" + System.currentTimeMillis() / 1000
                    // deviceName is set before addChild so the result collector can read it. It
                    // comes from epoch seconds, for example 12345678 ms gives
                    // "default_device_12345". The typed text goes to the view model as a separate
                    // value.
                    viewModel.addChild(hostId, parentId, deviceName, "$text")
                    // Stays visible until the collector handles the matching result.
                    showLoading()
                }
                dialog.show()
                // Leaves only this lambda, so the learn type never reaches the typeCodes lookup.
                return@DeviceAdapter
            }
            val type = typeCodes[it.deviceType]!!
            // type -> brand -> match: the brand step lists the type's remotes
            lifecycleScope.launch { viewModel.jumpToBrandFragment(hostId, parentId, type) }
        }
        viewBinding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            // Collects while the fragment is at least CREATED, restarting whenever it returns to
            // that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.addChildResults.collect {
                    when (it) {
                        is Result.Failure -> toast(R.string.operation_failure)
                        is Result.Success -> {
                            // For example, parentId "p1" and deviceName "default_device_12345"
                            // give the id "p1-default_device_12345".
                            DeviceControlActivity.start(
                                requireActivity(),
                                "$parentId-$deviceName",
                                "it_subdev_0",
                            )
                        }
                    }
                    // Runs after either outcome, so the loading state never outlives a result.
                    dismissLoading()
                }
            }
        }
        // deviceType carries the map key the click handler switches on, and deviceId stays empty
        // because no device exists yet.
        val deviceList = typeNameResIds.map {
            Device(
                deviceName = getString(it.value),
                deviceType = it.key,
                deviceId = ""
            )
        }
        adapter.setData(deviceList)
    }


    /**
     * Items are typed Any, but binding casts each one to Device, so only Device items can be given
     * to this adapter.
     */
    class DeviceAdapter(private val itemClickListener: (Device) -> Unit) :
        BaseListAdapter<RecyclerView.ViewHolder, Any>() {
        class ItemViewHolder(
            val binding: DeviceControlInfraredTransponderChildItemBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding =
                DeviceControlInfraredTransponderChildItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as ItemViewHolder).binding
            val device = items[position] as Device

            binding.iconIv.setImageResource(device.logo())
            binding.titleTv.setText(device.deviceName)
            // Reset on every bind, so a recycled holder reports the device now at its position.
            binding.root.clickWithTrigger { itemClickListener(device) }
        }
    }
}
