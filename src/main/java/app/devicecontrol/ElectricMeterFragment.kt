/*
 * Shows an electric meter device: header name, live energy, current and voltage readings, and a
 * usage chart, plus a full-height bottom sheet holding the same name and total. Device state from
 * the base class goes straight into both the fragment and dialog bindings. showDevice asks the
 * inherited viewModel for records, and those come back through the deviceRecords flow collected in
 * onViewCreated. Records pass through meterViewModel.computeStats, then its month data feeds the
 * chart. The init block must set controller and autoRefresh as the instance is built.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.devicecontrol.jump.DeviceCallback
import app.galririx.task.UserStatsViewModel
import app.ui.Result
import app.ui.errorMessage
import app.ui.listeners.ThemedBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlMeterBinding
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlMeterBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import kotlinx.coroutines.launch

class ElectricMeterFragment :
    HiltDeviceControlFragment(R.layout.fragment_device_control_meter), DeviceCallback {
    /**
     * The binding is built from requireView, so binding can only be read while the fragment's view
     * exists.
     */
    private val bindingDelegate = FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlMeterBinding.bind(fragment.requireView())
    }
    private val binding by bindingDelegate

    val meterViewModel: UserStatsViewModel by viewModels()
    /**
     * The dialog binding is inflated once and reused, so showDevice and updateDeviceState can fill
     * its text before the dialog is ever shown.
     */
    val dialogBinding: DialogDeviceControlMeterBinding by unsafeLazy {
        DialogDeviceControlMeterBinding.inflate(layoutInflater)
    }
    /**
     * The dialog is created on first use, and its show listener is handed this fragment.
     */
    private val bottomSheetDialog: ThemedBottomSheetDialog by unsafeLazy {
        ThemedBottomSheetDialog(requireActivity()).apply {
            setOnShowListener(ElectricMeterDialogShowListener(this@ElectricMeterFragment))
        }
    }
    // full screen height, used for the chart dialog
    private val screenHeight: Int by unsafeLazy {
        // Taken from system-wide display metrics, and later used as the dialog root's height so
        // the sheet fills the screen.
        Resources.getSystem().displayMetrics.heightPixels
    }

    init {
        // Runs in the constructor, so these base-class fields are set before any lifecycle
        // callback reads them.
        controller = this
        autoRefresh = false
    }

    override fun showDevice(device: Device) {
        binding.header.deviceNameTv.text = device.deviceName
        // dialog
        dialogBinding.deviceNameTv.text = device.deviceName
        // fetch meter record
        viewModel.getDeviceRecord(device.hostId, deviceId)
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        // Each reading is parsed with toFloatOrNull, so a null or unparseable value such as "abc"
        // yields null and the label falls back to "0.0".
        binding.totalTv.text =
            (status.energy?.toFloatOrNull()?.digits(1) ?: "0.0")
        binding.valueTv1.text =
            (status.current?.toFloatOrNull()?.digits(1) ?: "0.0")
        binding.valueTv2.text =
            (status.voltage?.toFloatOrNull()?.digits(1) ?: "0.0")
        // The dialog total line joins the localized title, the same energy value and the "KW"
        // unit.
        dialogBinding.totalTv.text =
            "${getString(R.string.device_control_meter_electric_total)}: ${(status.energy?.toFloatOrNull()?.digits(1) ?: "0.0")}KW"

    }

    override fun getDetailView(): View {
        // The header's settings icon is the view handed to the base class as the detail view.
        return binding.header.settingsIv
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // views
        binding.apply {
            // total
            totalTitle.setText(R.string.device_control_meter_electric_total)
            // These placeholders stay until the first updateDeviceState call replaces them.
            totalTv.text = "0.0"
            totalUnitTv.text = "KW"
            // current
            valueTitle1.setText(R.string.device_control_meter_electric_current)
            valueTv1.text = "0.0"
            valueUnitTv1.text = "mA"
            // voltage
            valueTitle2.setText(R.string.device_control_meter_electric_voltage)
            valueTv2.text = "0.0"
            valueUnitTv2.text = "V"
            // chart title
            chartTitle.setText(R.string.device_control_meter_electric_use)
            // chart subtitle
            chartSubtitle.clickWithTrigger {
                // The dialog opens only when meterViewModel.day holds entries; otherwise a toast
                // is shown instead of an empty sheet.
                if (meterViewModel.day.isEmpty()) {
                    toast(R.string.device_control_meter_null)
                } else {
                    // This setup runs again on every tap, setting the same dialogBinding.root as
                    // the content each time.
                    bottomSheetDialog.apply {
                        // bind content view
                        setContentView(dialogBinding.root)
                        // remove default dim
                        window?.setDimAmount(0f)
                        // set dialog height
                        dialogBinding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                            // The root takes the full screen height, so the expanded sheet covers
                            // the screen.
                            height = screenHeight
                        }
                        // expand BottomSheet
                        findViewById<View>(R.id.design_bottom_sheet)?.let {
                            // design_bottom_sheet is the Material sheet container; forcing
                            // STATE_EXPANDED skips the collapsed peek state, so the full-height
                            // content shows at once.
                            BottomSheetBehavior.from(it)
                                .run { state = BottomSheetBehavior.STATE_EXPANDED }
                        }
                        // show
                        if (!isShowing) show()
                    }
                }
            }
        }
        dialogBinding.apply {
            // dismiss dialog on back
            backIv.clickWithTrigger {
                bottomSheetDialog.dismiss()
            }
            // radio checked change
            radioGroup.setOnCheckedChangeListener(RadioCheckedListener(dialogBinding, this@ElectricMeterFragment, 0))
        }
        // observe the meter records
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs in the view's lifecycle scope, so it starts once the view is
            // CREATED and stops when the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A Failure only shows a toast, and the chart keeps whatever it showed before.
                viewModel.deviceRecords.collect { result ->
                    when (result) {
                        is Result.Failure ->
                            toast(result.errorMessage())

                        is Result.Success -> {
                            val recv: ObjectRecord.Recv = result.value
                            // update UI
                            val data: List<ObjectRecord.Recv.Record> = recv.config
                            // An empty record list only shows the no-data label; the chart is not
                            // cleared.
                            if (data.isEmpty()) {
                                binding.chartNoDataTv.isVisible = true
                            } else {
                                binding.chartNoDataTv.isVisible = false
                                // compute stats
                                meterViewModel.computeStats(data)
                                // show
                                binding.chartView.setData(meterViewModel.month)
                            }
                        }
                    }
                }
            }
        }
    }
}
