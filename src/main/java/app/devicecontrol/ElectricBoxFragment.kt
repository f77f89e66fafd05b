/*
 * Shows an electric box with its branch devices and the live readings of its main branch.
 * showDevice reads the branches from the local database in a coroutine, stores the main branch's
 * id in mainDeviceId, registers for its status, asks the view model for its state, and then hands
 * the list to the adapter. Status then reaches updateDeviceState through controller, which is this
 * fragment, and fills the energy text, power dial and state line. The adapter is made in
 * onViewCreated; if showDevice's query finishes first, the safe call skips setData.
 */
package app.devicecontrol

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.device.BaseDeviceFragment
import app.base.device.BaseListAdapter
import app.devicecontrol.jump.DeviceCallback
import app.ui.adapter.ListDividerDecoration
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlElectricBoxBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.widget.compose.DeviceItemView
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch

class ElectricBoxFragment : BaseDeviceFragment(R.layout.fragment_device_control_electric_box),
    DeviceCallback {
    private val viewBindingDelegate = FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlElectricBoxBinding.bind(fragment.requireView())
    }
    private val mViewBinding by viewBindingDelegate

    /**
     * Empty until showDevice finds a main branch; registerDeviceStatus does nothing while it is
     * empty.
     */
    private var mainDeviceId = ""
    private var branchAdapter: BranchAdapter? = null

    init {
        // registerDeviceStatus sends each status to controller.updateDeviceState, so this fragment
        // handles them itself.
        controller = this
        autoRefresh = false
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
        lifecycleScope.launch {
            val devices =
                viewModel.repository.database.deviceDao()
                    .getElectricBoxBranchDevices(device.hostId, device.deviceId).orEmpty().filterNotNull()
            // Follow the state of the main branch
            devices.forEach { d ->
                if ("mainBranch".contains(d.appDeviceSubtype()!!, ignoreCase = false)) {
                    // A branch matches when its subtype is a substring of "mainBranch"; if several
                    // match, each registers in turn and the last one's id stays in mainDeviceId.
                    mainDeviceId = d.deviceId
                    registerDeviceStatus()
                    viewModel.getElectricBoxState(d.hostId, d.deviceId, d.deviceType, d.zoneId)
                }
            }
            branchAdapter?.setData(devices)
        }
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        // The test is a substring check, and a null id becomes empty, which every string contains,
        // so such a status is shown.
        if (!mainDeviceId.contains(status.id.orEmpty())) return
        // Energy is divided by 1000 before formatting, so "12345" becomes 12.345; missing or
        // non-numeric values show "0.00".
        mViewBinding.powerTv.text = "${getString(R.string.device_control_electric_box_energy)}: ${
            (status.energy?.toFloatOrNull()?.let { e -> (e.toFloat() / 1000).digits() } ?: "0.00")
        }KW/h"

        val p = status.power?.toFloatOrNull()?.let { it.toFloat().digits() } ?: "0.00"
        mViewBinding.dashBoardView.setTitle("${getString(R.string.device_control_electric_box_power)}: ${p}w")
        // The dial takes an integer, so "1500.5" shows in the title but gives progress 0.
        val d = status.power?.toIntOrNull() ?: 0

        mViewBinding.dashBoardView.setProgress(d)

        // Voltage is shown as received; current is divided by 100, and temperature and leakage by
        // 10, so a temp of "253" reads 25.3.
        mViewBinding.stateTv.text = "${getString(R.string.device_control_electric_box_voltage)}: ${
            (status.voltage ?: "0.00")
        }V | " + "${getString(R.string.device_control_electric_box_current)}: ${
            (status.current?.toFloatOrNull()?.let { it.toFloat().div(100).digits() } ?: "0.00")
        }mA | " + "${getString(R.string.device_control_electric_box_temp)}: ${
            (status.temp?.toFloatOrNull()?.let { it.toFloat().div(10).digits() } ?: "0.00")
        }℃ | " + "${getString(R.string.device_control_electric_box_leakage)}: ${
            (status.leakage?.toFloatOrNull()?.let { it.toFloat().div(10).digits() } ?: "0.00")
        }mA"
    }

    override fun getDetailView(): View {
        return mViewBinding.header.settingsIv
    }

    /**
     * Pushes the cached state at once, if any, then keeps listening for this id.
     */
    override fun registerDeviceStatus() {
        if (mainDeviceId.isEmpty()) return
        DeviceStatusManager.getState(mainDeviceId)?.let {
            controller.updateDeviceState(it)
        }
        DeviceStatusManager.addListener(this, mainDeviceId) { _, status ->
            controller.updateDeviceState(status)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only the RecyclerView is unhooked; branchAdapter keeps its value until onViewCreated
        // makes a new one.
        mViewBinding.branchRv.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dial range is 0 to 22000, in the same units as the integer power passed to setProgress.
        mViewBinding.dashBoardView.setMax(22000)
        mViewBinding.branchRv.apply {
            addItemDecoration(ListDividerDecoration(requireActivity()))
            // Tapping a branch opens its own control screen by device id and combined type.
            branchAdapter = BranchAdapter { _, device, _ ->
                DeviceControlActivity.start(
                    requireActivity(),
                    device.deviceId,
                    device.combineType()
                )
            }
            adapter = branchAdapter
        }
    }

    /**
     * Shows each branch as a DeviceItemView with its logo, name and area, and sends taps to
     * clickListener.
     */
    private class BranchAdapter(
        private val clickListener: (View, device: Device, position: Int) -> Unit,
    ) : BaseListAdapter<RecyclerView.ViewHolder, Device>() {
        class BranchViewHolder(val deviceItemView: DeviceItemView) :
            RecyclerView.ViewHolder(deviceItemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return BranchViewHolder(DeviceItemView(parent.context))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = this.items[position]
            with((holder as BranchViewHolder).deviceItemView) {
                iconIv.setImageResource(
                    data.logo()
                )
                titleTv.text = data.deviceName
                subtitleTv.text = data.areaName(context)
                clickWithTrigger { clickListener(it, data, position) }
            }
        }
    }
}
