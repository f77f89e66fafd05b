/*
 * Adds admin-only actions to the device info screen: resetting the device, sharing it with a guest
 * and reconfiguring its Wi-Fi. Clicks arrive in doOnClick, which either opens a dialog or launches
 * another activity through one of two result launchers. A typed user id and a scanned one both end
 * up in shareWithGuest, which asks viewModel to add a guest copy of the device. Removal takes two
 * steps: the confirmation dialog calls viewModel.removeDevice, and collectFlow reacts to the
 * removal result by either writing a byte command to the device or requesting a Wi-Fi reset
 * through the view model.
 */
package com.taltatro.mivera.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.material.textfield.TextInputLayout
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import com.taltatro.mivera.R
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.ui.Result as Resource
import app.session.UserSession
import app.device.coroutine.resetDeviceWifiCoroutine

class AdminDeviceInfoActivity : DeviceInfoActivity() {

    /**
     * Finishes this screen only when the Wi-Fi configuration activity reports RESULT_OK; a cancel
     * leaves the user on this screen.
     */
    val wifiConfigLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Receives the QR scan result. A missing Intent returns early and a missing SCAN_RESULT extra
     * becomes an empty string, so only a non-empty id reaches shareWithGuest.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val userId = (it.data ?: return@registerForActivityResult).getStringExtra(
                    CameraScan.SCAN_RESULT
                ) ?: ""
                if (userId.isNotEmpty()) {
                    shareWithGuest(userId)
                }
            }
        }

    override fun doOnClick(view: View) {
        // Reads device once into a local so every branch and the dialog callbacks work on the same
        // value.
        val device = device
        when (view.id) {
            // Removal starts only after the user confirms; the follow-up step runs later, when
            // removeResult emits in collectFlow.
            R.id.reset_device_layout -> MaterialAlertDialogBuilder(this).apply {
                setMessage(R.string.reset_device)
                setPositiveButton(R.string.yes) { _, _ ->
                    viewModel.removeDevice(device.deviceId)
                }
                setNegativeButton(R.string.cancel) { _, _ -> }
                show()
            }

            R.id.shared_device_layout -> MaterialDialog(this, ModalDialog).apply {
                title(R.string.shared_device)
                customView(R.layout.shared_device_dialog_layout)
                // Reads the typed id from the custom view's text field; empty input is dropped
                // without a message.
                positiveButton(click = { dialog ->
                    val input = dialog.getCustomView().findViewById<TextInputLayout>(R.id.textInputLayout)
                        .editText?.text?.toString().orEmpty()
                    if (input.isNotEmpty()) {
                        shareWithGuest(input)
                    }
                })
                negativeButton()
                // The end icon offers scanning the user's QR code instead of typing. The dialog
                // closes at once, and the chosen id arrives later through resultLauncher.
                getCustomView().findViewById<TextInputLayout>(R.id.textInputLayout).setEndIconOnClickListener {
                    val intent =
                        Intent(this@AdminDeviceInfoActivity, CaptureActivity::class.java)
                    resultLauncher.launch(intent)
                    dismiss()
                }
                show()
            }

            // Opens Wi-Fi configuration for this device's name and BLE MAC with the flag set to
            // true; wifiConfigLauncher decides from the result whether to finish.
            R.id.reset_wifi_layout -> {
                val intent = ConfigDeviceWiFiActivity.createIntent(
                    this@AdminDeviceInfoActivity,
                    device.deviceName,
                    device.getBLEMAC(),
                    true
                )
                wifiConfigLauncher.launch(intent)
            }
        }
    }

    /**
     * Builds a WifiDevice from the current device, using the given id both as the first
     * constructor argument and as deviceUser, marks it as a guest through accountTypeCode, copies
     * the MAC and Wi-Fi name, and hands it to viewModel.addDevice.
     */
    fun shareWithGuest(userId: String) {
        val device = device
        val guest = WifiDevice(userId, "", device.deviceId, device.deviceName, device.deviceType)
        guest.accountTypeCode = "guest"
        guest.deviceMac = device.deviceMac
        guest.deviceUser = userId
        guest.wifiName = device.wifiName
        viewModel.addDevice(guest)
    }

    /**
     * 添加观察者
     */
    override fun collectFlow() {
        // Keeps the parent's collectors before adding the one for removal results.
        super.collectFlow()
        viewModel.removeResult.let { flow ->
            lifecycleScope.launch {
                // Collection runs from CREATED until the activity is destroyed, so results are
                // handled even while the screen is stopped.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    flow.collect {
                        if (it is Resource.Success) {
                            showToast(getString(R.string.remove_device_success))
                            // When isAwaitingReply is true, the reset command goes to the device
                            // as two bytes through writeData; otherwise the Wi-Fi reset is
                            // requested through the view model with the device id and the current
                            // user id.
                            if (isAwaitingReply) {
                                writeData(byteArrayOf(0x44, 0x77))
                            } else {
                                val device = device
                                viewModel.resetDeviceWifiCoroutine(device.deviceId, UserSession.getUserId())
                            }
                        }
                        // Failure shows a toast; any other result that is neither Success nor
                        // Failure is ignored.
                        if (it is Resource.Failure)
                            showToast(getString(R.string.delete_device_failed))
                    }
                }
            }
        }

    }

    companion object {
        const val DEFAULT_CODE = 0x0
    }
}
