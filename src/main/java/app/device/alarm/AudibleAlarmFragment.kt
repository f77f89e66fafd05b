/*
 * Shows three tappable rows for an audible alarm device (mode, duration and duty cycle) and sends
 * a control command when the user picks or types a new value. Status pushes arrive in
 * onStatusReceived, which caches each value and rewrites the row text as "label: value".
 * buildItems wires each row to its dialog and adds the rows to the layout. Each dialog calls
 * viewModel.controlDevice with a key and a string value. onCreate collects the control results,
 * toasting failures and refreshing the device after success, because the dialogs change only the
 * cached values and never the row text.
 */
package app.device.alarm

import android.os.Bundle
import android.text.InputType
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.Result
import app.ui.errorMessage
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.stringRes
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch

class AudibleAlarmFragment(device: Device) : BaseDeviceFragment(device) {

    /**
     * Each row is created on first access and then shared by buildItems and onStatusReceived, so
     * status updates relabel the same views that were added to the layout.
     */
    private val modeView by unsafeLazy { createItemView() }
    private val durationView by unsafeLazy { createItemView() }
    private val dutyCycleView by unsafeLazy { createItemView() }

    /**
     * Each cached value is written both by status pushes and by dialog choices, and is read only
     * when a row's text is formatted.
     */
    private var modeValue: String = ""
    private var durationValue: String = ""
    private var dutyCycleValue: String = ""

    /**
     * Typed aliases for the lazy rows; reading one forces the row to be created.
     */
    private val getModeView: TextView
        get() = modeView

    private val getDurationView: TextView
        get() = durationView

    private val getDutyCycleView: TextView
        get() = dutyCycleView

    override fun onStatusReceived(recv: DeviceStateRecv) {
        // A missing or empty duration falls back to "240", so the row always shows a number, e.g.
        // a null duration renders as "<duration label>: 240".
        durationValue = recv.duration.let { if (it.isNullOrEmpty()) "240" else it }
        getDurationView.text = String.format(
            "%s: %s",
            getString(R.string.device_audible_alarm_settings_duration),
            this.durationValue
        )
        // The same fallback applies to the duty cycle, with "50" as the default.
        dutyCycleValue = recv.dutyCycle.let { if (it.isNullOrEmpty()) "50" else it }
        getDutyCycleView.text = String.format(
            "%s: %s",
            getString(R.string.device_audible_alarm_settings_duty_cycle),
            this.dutyCycleValue
        )
        // The mode row is rewritten only when the status carries a warn mode; otherwise it keeps
        // its previous text. An unrecognised code maps to an empty label, e.g. "beep" renders as
        // "<mode label>: ".
        if (!recv.warnMode.isNullOrEmpty()) {
            modeValue = when (recv.warnMode) {
                "strobe" -> strobeLabel.value
                "siren" -> sirenLabel.value
                "strobe-siren" -> strobeSirenLabel.value
                else -> ""
            }
            getModeView.text = String.format(
                "%s: %s",
                getString(R.string.device_audible_alarm_settings_mode),
                this.modeValue
            )
        }
    }

    override fun buildItems(layout: LinearLayout) {
        // Plain labels are shown until the first status arrives and replaces them with "label:
        // value" text.
        getModeView.setText(R.string.device_audible_alarm_settings_mode)
        getDurationView.setText(R.string.device_audible_alarm_settings_duration)
        getDutyCycleView.setText(R.string.device_audible_alarm_settings_duty_cycle)
        getModeView.clickWithTrigger {
            MaterialDialog(requireActivity(), ModalDialog).lifecycleOwner(viewLifecycleOwner).apply {
                title(R.string.device_audible_alarm_settings_mode)
                listItems(
                    items = listOf(strobeLabel.value, sirenLabel.value, strobeSirenLabel.value)
                ) { _, index, text ->
                    modeValue = text.toString()
                    // The index follows the list order above (strobe, siren, strobe-siren), so
                    // reordering that list means reordering these branches too; index 2 falls to
                    // else.
                    val mode = when (index) {
                        0 -> "strobe"
                        1 -> "siren"
                        else -> "strobe-siren"
                    }
                    viewModel.controlDevice(
                        device.hostId,
                        device.deviceId,
                        device.deviceType,
                        device.zoneId,
                        "warn_mode",
                        mode
                    )
                }
                positiveButton(R.string.ok)
                negativeButton(R.string.cancel)
                show()
            }
        }
        getDurationView.clickWithTrigger {
            MaterialDialog(requireActivity(), ModalDialog).lifecycleOwner(viewLifecycleOwner).apply {
                title(R.string.notice)
                simpleInput(hint = "1~100,单位秒",
                    inputType = InputType.TYPE_CLASS_NUMBER) { _, input ->
                    val value = input.toString().toIntOrNull() ?: 0
                    if (value < 1 || value > 100) {
                        toast(R.string.input_error)
                    } else {
                        durationValue = value.toString()
                        viewModel.controlDevice(
                            device.hostId,
                            device.deviceId,
                            device.deviceType,
                            device.zoneId,
                            "duration",
                            value.toString()
                        )
                    }
                }
                positiveButton(R.string.ok)
                negativeButton(R.string.cancel)
                show()
            }
        }
        getDutyCycleView.clickWithTrigger {
            MaterialDialog(requireActivity(), ModalDialog).lifecycleOwner(viewLifecycleOwner).apply {
                title(R.string.notice)
                simpleInput(hint = "1~100",
                    inputType = InputType.TYPE_CLASS_NUMBER) { _, input ->
                    val value = input.toString().toIntOrNull() ?: 0
                    if (value < 1 || value > 100) {
                        toast(R.string.input_error)
                    } else {
                        dutyCycleValue = value.toString()
                        viewModel.controlDevice(
                            device.hostId,
                            device.deviceId,
                            device.deviceType,
                            device.zoneId,
                            "duty_cycle",
                            value.toString()
                        )
                    }
                }
                positiveButton(R.string.ok)
                negativeButton(R.string.cancel)
                show()
            }
        }
        layout.addView(getModeView)
        layout.addView(getDurationView)
        layout.addView(getDutyCycleView)
    }

    private val sirenLevel0 = stringRes(R.string.device_detail_audible_alarm_siren_level_0)
    private val sirenLevel1 = stringRes(R.string.device_detail_audible_alarm_siren_level_1)
    private val sirenLevel2 = stringRes(R.string.device_detail_audible_alarm_siren_level_2)
    private val sirenLevel3 = stringRes(R.string.device_detail_audible_alarm_siren_level_3)

    /**
     * These labels map to and from the device codes "strobe", "siren" and "strobe-siren", both in
     * onStatusReceived and in the mode dialog; .value is read when the label is used.
     */
    private val strobeLabel = stringRes(R.string.device_detail_audible_alarm_type_0)
    private val sirenLabel = stringRes(R.string.device_detail_audible_alarm_type_1)
    private val strobeSirenLabel = stringRes(R.string.device_detail_audible_alarm_type_2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resultFlow = viewModel.controlResultFlow
        val lifecycle = lifecycle
        // Toast command errors and refresh the device after a successful command
        lifecycle.coroutineScope.launch {
            // With Lifecycle.State.CREATED the collection runs for as long as the fragment is at
            // least created, and it is cancelled when the fragment is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                resultFlow.collect { result ->
                    if (result is Result.Failure) {
                        toast(result.errorMessage())
                    } else if (result is Result.Success) {
                        refreshDevice()
                    }
                }
            }
        }
        // The initial refresh is requested once on creation, separately from the result collection
        // above.
        refreshDevice()
    }

}
