/*
 * Adds a row that opens a numeric input dialog for the electric meter address and sends a valid
 * entry through settingElectricalAmmeterAddress on the view model's scope. The input callback does
 * the validation. Because of the override of applySettings, each successful attribute-change
 * result refreshes the state and also shows a success toast.
 */
package app.device.alarm

import android.text.InputType
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import app.devicesync.settingElectricalAmmeterAddress
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch

class MeterAddressFragment(device: Device) : BaseDeviceFragment(device) {

    companion object {
        private val defaultValue = 0
    }

    override fun buildItems(layout: LinearLayout) {
        createItemView().also {
            it.setText(R.string.device_electric_meter_address_settings)
            it.clickWithTrigger {
                InputDialog(requireActivity(), AlarmDialogCallback).also {
                    it.title(R.string.device_electric_meter_address_settings)
                    it.message(R.string.device_electric_meter_address_settings_notice)
                    val holder = it.simpleInput(
                        "1-255",
                        inputType = InputType.TYPE_CLASS_NUMBER,
                        callback = AddressInputCallback(this)
                    )
                    holder.positiveButton(R.string.yes)
                    holder.negativeButton(R.string.cancel)
                    it.show()
                }
            }
        }.also { layout.addView(it) }
    }

    /**
     * Runs for any successful change result on the shared view model, not only meter address
     * changes.
     */
    override fun applySettings() {
        refreshDevice()
        toast(R.string.setting_success)
    }

    /**
     * Keeps a reference to the fragment so it can reach its view model, device and toast helper
     * when the dialog submits.
     */
    private class AddressInputCallback(private val fragment: MeterAddressFragment) :
        (InputDialog, CharSequence) -> Unit {
        /**
         * Non-numeric input is ignored silently, numbers outside 1..255 show input_error, and a
         * number in range such as "12" starts the request.
         */
        override fun invoke(dialog: InputDialog, input: CharSequence) {
            // Valid meter addresses are 1..255
            input.toString().toIntOrNull()?.also {
                // Launched in the view model's scope, so the request keeps running if the fragment
                // or dialog goes away first.
                if (it in 1..255) fragment.viewModel.viewModelScope.launch {
                    settingElectricalAmmeterAddress(
                        fragment.viewModel, fragment.device.hostId, fragment.device.deviceId, fragment.device.deviceType,
                        fragment.device.zoneId, it
                    )
                } else {
                    fragment.toast(R.string.input_error)
                }
            }
        }

    }
}
