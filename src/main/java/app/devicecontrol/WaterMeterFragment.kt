/*
 * Shows a water meter device's usage: the device name, total, month and day figures, a usage
 * chart, and a full-height bottom-sheet dialog that repeats the total. showDevice sets the names
 * and asks the inherited viewModel for device records. onViewCreated collects
 * viewModel.deviceRecords, passes a non-empty config to viewModel2.computeStats, and then fills
 * the views from statistic and month. Until a successful record arrives, every figure reads "0"
 * with unit "T". The chart subtitle opens the dialog only after viewModel2.day holds data, and the
 * dialog's radio group is wired to MeterRadioListener.
 */
package app.devicecontrol

import app.ui.errorMessage
import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.devicecontrol.jump.DeviceCallback
import app.galririx.task.UserStatsViewModel
import app.ui.Result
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
import kotlinx.coroutines.launch

class WaterMeterFragment : HiltDeviceFragment(R.layout.fragment_device_control_meter),
    DeviceCallback {

    /**
     * The bind lambda uses requireView(), which throws if there is no view, so binding must only
     * be read while the fragment's view exists.
     */
    private val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlMeterBinding.bind(fragment.requireView())
    }
    /**
     * Separate from the inherited viewModel, it holds the figures computed from records; both the
     * subtitle click handler and the record collector read them.
     */
    val viewModel2 by viewModels<UserStatsViewModel>()

    /**
     * Inflated once and reused for every showing of the dialog; showDevice also writes the device
     * name into it.
     */
    val meterDialogBinding by unsafeLazy {
        DialogDeviceControlMeterBinding.inflate(layoutInflater)
    }

    private val meterDialog by unsafeLazy {
        ThemedBottomSheetDialog(requireActivity()).apply {
            setOnShowListener(MeterDialogShowListener(this@WaterMeterFragment))
        }
    }

    /**
     * Resources.getSystem() reports the full display height rather than the activity window's, and
     * this value becomes the dialog content's height.
     */
    private val displayHeight by unsafeLazy {
        Resources.getSystem().displayMetrics.heightPixels
    }

    override fun getDetailView(): View =
        binding.header.settingsIv

    override fun showDevice(device: Device) {
        binding.header.deviceNameTv.text = device.deviceName
        meterDialogBinding.deviceNameTv.text = device.deviceName
        // Results arrive through deviceRecords, collected in onViewCreated.
        viewModel.getDeviceRecord(device.hostId, deviceId)
    }

    /**
     * Runs at construction, before any lifecycle callback, so the base class sees these values
     * from the start.
     */
    init {
        controller = this
        autoRefresh = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            totalTitle.setText(R.string.device_control_meter_water_total)
            totalTv.text = "0"
            totalUnitTv.text = "T"

            valueTitle1.setText(R.string.device_control_meter_month)
            valueTv1.text = "0"
            valueUnitTv1.text = "T"

            valueTitle2.setText(R.string.device_control_meter_day)
            valueTv2.text = "0"
            valueUnitTv2.text = "T"

            chartTitle.setText(R.string.device_control_meter_water_use)

            chartSubtitle.clickWithTrigger {
                // The dialog opens only when viewModel2.day has entries; otherwise a toast is
                // shown and nothing else changes.
                if (viewModel2.day.isEmpty()) {
                    toast(R.string.device_control_meter_null)
                } else {
                    meterDialog.setContentView(meterDialogBinding.root)
                    // A dim amount of 0 leaves the screen behind the sheet undarkened.
                    meterDialog.window?.setDimAmount(0F)
                    // The dialog content fills the whole screen height
                    meterDialogBinding.root.layoutParams.apply {
                        height = displayHeight
                        meterDialogBinding.root.layoutParams = this
                    }
                    // The sheet is forced to the expanded state so the full-height content is not
                    // shown at peek height; if the sheet view is not found, this step is skipped.
                    meterDialog.findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )?.let { b ->
                        BottomSheetBehavior.from(b).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // The check avoids calling show() again on a dialog that is already visible.
                    if (!meterDialog.isShowing) {
                        meterDialog.show()
                    }
                }
            }
        }

        meterDialogBinding.apply {
            backIv.clickWithTrigger { meterDialog.dismiss() }

            // Inside apply, this is the dialog binding, so the listener gets both the binding and
            // the fragment.
            radioGroup.setOnCheckedChangeListener(MeterRadioListener(this, this@WaterMeterFragment))
        }

        val objectRecordResult = viewModel.deviceRecords
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collects while the view is at least CREATED and stops when the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                objectRecordResult.collect {
                    when (it) {
                        is Result.Failure -> {
                            toast(it.errorMessage())
                        }
                        is Result.Success -> {
                            val config = it.value.config
                            // An empty config only reveals the no-data label and leaves any
                            // earlier figures and chart data as they were.
                            if (config.isEmpty()) {
                                binding.chartNoDataTv.visibility = View.VISIBLE
                            } else {
                                binding.chartNoDataTv.visibility = View.GONE
                                viewModel2.computeStats(config)
                                binding.apply {
                                    // Index 0 is the total, index 2 fills the month row (valueTv1)
                                    // and index 1 fills the day row (valueTv2), each formatted
                                    // with digits(1).
                                    totalTv.text = viewModel2.statistic[0].digits(1)
                                    valueTv1.text = viewModel2.statistic[2].digits(1)
                                    valueTv2.text = viewModel2.statistic[1].digits(1)
                                    chartView.setData(viewModel2.month)
                                    // The dialog header shows the localized total title, the same
                                    // total value and the unit, for example "…: 12.5T".
                                    meterDialogBinding.totalTv.text = "${getString(
                                        R.string.device_control_meter_water_total
                                    )}: ${viewModel2.statistic[0].digits(1)}T"
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
    }
}
