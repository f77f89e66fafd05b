/*
 * Adds a camera to the current home in one of three ways. It first reads the names of the home's
 * existing devices from the database on the caller's dispatcher. It then shows a chooser dialog on
 * the main thread. Picking QR scan opens the scanner for this host. Picking LAN search passes the
 * existing names to the camera-add screen. Picking manual entry opens a second modal dialog whose
 * OK button stores the id and password on the activity and then calls addCameraByInfo.
 */
package app.ui.deviceadd

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DeviceAddInputCameraInfoLayoutBinding
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import com.taltatro.camerasdk.ui.CameraAddActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceAddActivity.addCamera() {
    val addedList = arrayListOf<String>()
    addedList.addAll(viewModel()
        .deviceRepository.database.deviceDao().getDevicesByHome(hostId())
        .map { it.deviceName }
    )
    // Dialogs must be built and shown on the UI thread, so only this part switches to Main after
    // the database read is done.
    withContext(Dispatchers.Main) {
        MaterialDialog(this@addCamera).apply {
            title(R.string.device_add_chioce_add_means)
            listItems(items = listOf<CharSequence>(
                this@addCamera.getText(R.string.device_add_qr_scan),
                this@addCamera.getText(R.string.device_add_lan_search),
                this@addCamera.getText(R.string.device_add_fill_in_camera_info)
            )) { dialog, index, _ ->
                dialog.dismiss()
                // The index follows the order of listItems above: 0 is QR scan, 1 is LAN search
                // and 2 is manual entry.
                when (index) {
                    0 -> {
                        QrScanActivity.start(this@addCamera, hostId())
                    }
                    1 -> {
                        val intent = Intent(this@addCamera, CameraAddActivity::class.java)
                        intent.putExtra("flag", 2)
                        // The camera-add screen receives the names already in this home, together
                        // with flag 2.
                        intent.putStringArrayListExtra("cameraList", addedList)
                        addCameraLauncher.launch(intent, null)
                    }
                    2 -> {
                        MaterialDialog(this@addCamera, ModalDialog).apply {
                            title(R.string.device_add_input_camera_info)
                            customView(R.layout.device_add_input_camera_info_layout)
                            message(R.string.device_add_camera_add_personal_message)
                            checkBoxPrompt(R.string.device_add_camera_add_personal, onToggle = NoOpBooleanHandler)
                            positiveButton(R.string.ok) { inputDialog ->
                                val layoutBinding = DeviceAddInputCameraInfoLayoutBinding.bind(inputDialog.getCustomView())
                                // If any field's text is null, the handler returns without adding.
                                // cameraId is assigned before the name and password are checked,
                                // so it can stay set even when a later field stops the add.
                                this@addCamera.cameraId = layoutBinding.cameraIdEt.text?.toString() ?: return@positiveButton
                                val cameraName = layoutBinding.cameraNameEt.text?.toString() ?: return@positiveButton
                                val password = layoutBinding.cameraPasswordEt.text?.toString() ?: return@positiveButton
                                this@addCamera.cameraPassword = password
                                // The checkbox state is read at the moment OK is pressed, because
                                // the toggle handler above ignores changes.
                                addCameraByInfo(this@addCamera.cameraId!!, cameraName, inputDialog.getCheckBoxPrompt().isChecked)
                            }
                        }.show()

                    }
                }
            }
        }.show()
    }
}
