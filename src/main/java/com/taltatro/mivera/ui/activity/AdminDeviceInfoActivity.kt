package com.taltatro.mivera.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import b.d_2
import com.google.android.material.textfield.TextInputLayout
import com.taltatro.mivera.R
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import extension.toConfigParam
import i4.b_2
import kotlinx.coroutines.launch
import q3.f_2
import q3.g_2
import resource.Resource
import app.session.UserSession
import t4.e_2

class AdminDeviceInfoActivity : DeviceInfoActivity() {

    /**
     * Only a successful Wi-Fi reconfiguration closes this screen. Any other result leaves it open.
     */
    val wifiConfigLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(d_2()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(d_2()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing result Intent ends handling without effect. A missing user id becomes
                // empty and is then ignored.
                val userId = (it.data ?: return@registerForActivityResult).getStringExtra(
                    ZegoShareDialogFragment.EXTRA_USER_ID
                ) ?: ""
                if (userId.isNotEmpty()) {
                    shareWithGuest(userId)
                }
            }
        }

    override fun doOnClick(view: View) {
        val device = device
        when (view.id) {
            R.id.reset_device_layout -> b_2(this).apply {
                c(R.string.reset_device)
                e(R.string.yes) { _, _ ->
                    viewModel.removeDevice(device.deviceId, UserSession.getUserId())
                }
                d(R.string.cancel) { _, _ -> }
                b()
            }

            R.id.shared_device_layout -> f_2(this, g_2.a).apply {
                f_2.i(this, R.string.shared_device, null, 2)
                e_2.E(this, R.layout.shared_device_dialog_layout, null, false, false, false, false, 62)
                // The confirm button shares only when the field is non-empty. Input is not
                // trimmed, so whitespace-only text is still shared.
                f_2.g(this, null, null, { dialog ->
                    val input = e_2.R(dialog).findViewById<TextInputLayout>(R.id.textInputLayout)
                        .editText?.text?.toString().orEmpty()
                    if (input.isNotEmpty()) {
                        shareWithGuest(input)
                    }
                }, 3)
                f_2.e(this, null, null, null, 7)
                // The end icon offers picking a user from a list instead of typing. The dialog
                // closes at once, and the chosen id arrives later through resultLauncher.
                e_2.R(this).findViewById<TextInputLayout>(R.id.textInputLayout).setEndIconOnClickListener {
                    val intent =
                        Intent(this@AdminDeviceInfoActivity, ZegoUserListActivity::class.java)
                    resultLauncher.launch(intent)
                    dismiss()
                }
                show()
            }

            R.id.reset_wifi_layout -> {
                val intent = ConfigDeviceWiFiActivity.createIntent(
                    this@AdminDeviceInfoActivity,
                    device.deviceName,
                    device.toConfigParam(),
                    true
                )
                wifiConfigLauncher.launch(intent)
            }
        }
    }

    /**
     * Copies the current device as a "guest" entry for the given user and hands it to the view
     * model.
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
        super.collectFlow()
        viewModel.removeResult.let { flow ->
            lifecycleScope.launch {
                // Collecting while at least CREATED means removal results are still handled when
                // the screen is in the background. Collection stops on destroy.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    flow.collect {
                        if (it is Resource.Success) {
                            showToast(getString(R.string.remove_device_success))
                            // After removal, a live BLE connection gets 0x44 0x77 written
                            // directly. Without one, the Wi-Fi reset goes through the view model
                            // instead.
                            if (isAwaitingReply) {
                                writeData(byteArrayOf(0x44, 0x77))
                            } else {
                                val device = device
                                viewModel.resetDeviceWifi(device.deviceId, UserSession.getUserId())
                            }
                        }
                        if (it is Resource.Error)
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
