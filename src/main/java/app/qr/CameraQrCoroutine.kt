/*
 * Handles a scanned camera QR code. It collects the names of the devices stored for the current
 * home, parses the code into camera info, and then, on the main thread, asks whether the camera is
 * already on the network. Answering no sends the names and the camera info to CameraAddActivity
 * through the activity's scanLauncher. Answering yes opens a second modal confirmation: OK adds
 * the camera, passing the state of a checkbox, and cancel restarts the scanner camera.
 */
package app.qr

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import com.taltatro.camerasdk.ui.CameraAddActivity
import com.taltatro.camerasdk.util.CameraQRParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.CameraQrCoroutine(activity: QrScanActivity, tmpResult: String) {
    val cameraNames = ArrayList<String>()
    val viewModel = activity.getViewModel()
    val devices = viewModel.deviceRepository.database.deviceDao().getDevicesByHome(activity.mHostId)
    // The list holds the name of every device the DAO returns for the home, not only cameras, and
    // is sent on as the cameraList extra.
    cameraNames.addAll(devices.map { it.deviceName })
    val cameraInfo = CameraQRParser.parse(tmpResult)
    val sBuffer = StringBuffer()
        .append(activity.getText(R.string.qr_scan_camera_name)).append(":")
        .append(cameraInfo.getCameraName()).append("\n")
        .append(activity.getText(R.string.qr_scan_camera_id)).append(":")
        .append(cameraInfo.getCameraId()).append("\n\n")
        .append(activity.getText(R.string.qr_scan_is_camera_connected_network))
    // The dialogs are built and shown on the main dispatcher. The device query and QR parsing
    // above run on the caller's dispatcher.
    withContext(Dispatchers.Main){
        // Ask whether the camera is already connected to the network.
        val confirmDialog = MaterialDialog(activity)
        confirmDialog.title(R.string.notice)
        confirmDialog.message(text = sBuffer)
        confirmDialog.negativeButton(R.string.negate) { _ ->
            val intent = Intent(activity, CameraAddActivity::class.java)
            intent.putExtra("flag", 1)
            intent.putStringArrayListExtra(
                "cameraList", cameraNames
            )
            intent.putExtra(
                "cameraInfo",
                cameraInfo
            )
            activity.scanLauncher.launch(intent)
        }
        // When the user says the camera is already on the network, the camera is added directly
        // instead of going through CameraAddActivity.
        confirmDialog.positiveButton(R.string.yes) { _ ->
            val message = activity.getString(
                R.string.device_add_camera_add_message,
                cameraInfo.getCameraName(), cameraInfo.getCameraId()
            )
            val confirmDialogV2 = MaterialDialog(activity, ModalDialog)
            confirmDialogV2.title(R.string.notice)
            confirmDialogV2.message(text = message)
            // The checked state of the checkbox prompt added below becomes the second argument to
            // addCamera.
            confirmDialogV2.positiveButton(R.string.ok) { dialog ->
                activity.addCamera(cameraInfo, dialog.getCheckBoxPrompt().isChecked)
            }
            confirmDialogV2.negativeButton(R.string.cancel) {
                // Cancelling restarts the camera so scanning can continue.
                activity.cameraScan.startCamera()
            }
            confirmDialogV2.checkBoxPrompt(text = "添加至个人") { }
            confirmDialogV2.show()
        }
        confirmDialog.show()
    }
}
