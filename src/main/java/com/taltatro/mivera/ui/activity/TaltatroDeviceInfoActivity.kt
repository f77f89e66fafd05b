/*
 * Adds device removal, Wi-Fi reconfiguration and sharing to the base device-info screen. doOnClick
 * turns row taps into a confirmation dialog, a launch of the Wi-Fi configuration screen, or a
 * share dialog. Removal and sharing go through the view model. The removal outcome comes back
 * asynchronously through removeResult in collectFlow. Results from the two launched activities
 * arrive in the registered launcher callbacks. applyStatusBarStyle hides the Wi-Fi MAC,
 * reset-Wi-Fi and version rows, and relabels the reset row as removal.
 */
package com.taltatro.mivera.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import com.taltatro.mivera.R
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import kotlinx.coroutines.launch
import com.taltatro.mivera.mesh.BleMeshManager
import app.ui.Result as UiResult

class TaltatroDeviceInfoActivity : DeviceInfoActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * On RESULT_OK the label shows the name returned by the configuration screen; if the extra is
     * absent, getStringExtra yields null and that null is set as the text.
     */
    private val configWifiLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val wifiName = result.data?.getStringExtra("EXTRA_WIFI_NAME")
            viewBinding.wifiNameTv.text = wifiName
        }
    }

    // Receives the scanned user id and shares the device with that user
    val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val userId = CameraScan.parseScanResult(result.data)
            // A cancelled or empty scan produces no share request, so no guest record is created
            // for a blank id.
            if (!userId.isNullOrEmpty()) {
                shareDevice(userId)
            }
        }
    }

    override fun doOnClick(view: View) {
        // Copies the base-class device once per click, so the dialog lambdas below use the device
        // as it was when the row was tapped.
        val device = device
        when (view.id) {
            R.id.reset_device_layout -> {
                MaterialAlertDialogBuilder(this).run {
                    setTitle(R.string.reset_device)
                    // Only queues the removal; the toast, result flag and local mesh removal
                    // happen in collectFlow once removeResult reports Success.
                    setPositiveButton(R.string.yes) { _, _ -> viewModel.removeDevice(device.deviceId) }
                    setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    show()
                }
            }
            R.id.reset_wifi_layout -> {
                // The updated Wi-Fi name is returned through configWifiLauncher, which writes it
                // into wifiNameTv.
                val intent = ConfigDeviceWiFiActivity.createIntent(this, device.deviceName, device.getBLEMAC(), true)
                configWifiLauncher.launch(intent)
            }
            R.id.shared_device_layout -> {
                MaterialDialog(this, ModalDialog).run {
                    title(R.string.shared_device)
                    customView(R.layout.shared_device_dialog_layout)
                    // Sends whatever text is in the dialog's input field to shareDevice.
                    positiveButton { dialog ->
                        shareDevice(
                            dialog.getCustomView().findViewById<TextInputLayout>(R.id.textInputLayout)
                                .editText?.text.toString()
                        )
                    }
                    negativeButton()
                    // The input's end icon closes the dialog and opens the QR scanner instead; the
                    // scanned id is shared directly by scanLauncher, without reopening this
                    // dialog.
                    getCustomView().findViewById<TextInputLayout>(R.id.textInputLayout).setEndIconOnClickListener {
                        dismiss()
                        scanLauncher.launch(Intent(this@TaltatroDeviceInfoActivity, CaptureActivity::class.java))
                    }
                    show()
                }
            }
        }
    }

    override fun collectFlow() {
        super.collectFlow()
        lifecycleScope.launch {
            // CREATED keeps the collector alive from creation until destroy, so a removal result
            // that arrives while the screen is stopped is still handled.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The flow starts at null, which is neither Success nor Failure and is therefore
                // ignored.
                viewModel.removeResult.collect { result ->
                    if (result is UiResult.Success) {
                        showToast(getString(R.string.remove_device_success))

                        // The result is set before onBackPressed finishes the screen, so the
                        // caller receives RESULT_OK with EXTRA_DEVICE_REMOVE_FLAG.
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EXTRA_DEVICE_REMOVE_FLAG", true)
                        })
                        // The device is dropped from the local mesh only after the server side
                        // reports success.
                        BleMeshManager.removeDevice(device.deviceId)
                        onBackPressed()
                    }

                    if (result is UiResult.Failure)
                        showToast(getString(R.string.delete_device_failed))
                }
            }
        }
    }

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()
        viewBinding.apply {
            wifiMacLayout.visibility = View.GONE
            resetWifiLayout.visibility = View.GONE
            deviceVersionLayout.visibility = View.GONE
            resetDeviceTv.setText(R.string.remove_device)
        }
    }
    fun shareDevice(userId: String) {
        val device = device
        // The id is used both as the constructor's first argument and as deviceUser; the record is
        // marked "guest", which makes it a shared copy of this device for that user.
        val wifiDevice = WifiDevice(userId, "", device.deviceId, device.deviceName, device.deviceType)
        wifiDevice.accountTypeCode = "guest"
        wifiDevice.deviceMac = device.deviceMac
        wifiDevice.deviceUser = userId
        wifiDevice.wifiName = device.wifiName
        // The outcome lands in viewModel.addResult; this class does not collect it.
        viewModel.addDevice(wifiDevice)
    }
}
