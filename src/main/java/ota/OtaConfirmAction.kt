package ota

import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.http.bean.host.OtaFile
import com.alnonix.lmiotappv4.ui.device.ota.DeviceOtaListActivity
import com.alnonix.lmiotappv4.ui.device.ota.vm.DeviceOTAViewModel
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlinx.coroutines.launch
import ota2.otaFile

internal class OtaConfirmAction(
    private val activity: DeviceOtaListActivity,
    private val device: Device,
    private val otaFile: OtaFile
) : (InputDialog) -> Unit {
    /**
     * The confirming dialog is dismissed before the OTA run starts.
     */
    override fun invoke(dialog: InputDialog) {
        dialog.dismiss()

        activity.apply {
            // launch returns at once, so otaUpdating and the update dialog are set while the OTA
            // run is still going.
            viewModel.viewModelScope.launch {
                otaFile(viewModel, device, otaFile)
            }
            otaUpdating = true
            showUpdateDialog(device.deviceName)
        }
    }
}
