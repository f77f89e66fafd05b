/*
 * Shows the details of the Device passed in the launching intent and reacts to BleMeshManager
 * messages while the screen exists. applyStatusBarStyle fills the fields and routes row clicks to
 * doOnClick, which subclasses override. The activity is registered as a listener between onCreate
 * and onDestroy; callbacks either close the screen when a reset or response concerns this device,
 * or refresh its version.
 */
package com.taltatro.mivera.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltatro.mivera.mesh.BleMeshManager
import app.util.JsonUtil
import com.taltatro.mivera.mesh.MessageListener
import com.taltatro.mivera.R
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mivera.data.bean.DeviceStatus
import com.taltatro.mivera.databinding.ActivityDeviceInfoBinding
import com.taltatro.mivera.ext.ActivityViewBindingDelegate
import com.taltatro.mivera.vm.DeviceInfoViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import kotlinx.coroutines.launch
import app.ui.Result as ApiResult
import callbacks.CommandBuilder

/**
 * 设备详情
 */


abstract class DeviceInfoActivity : Hilt_DeviceInfoActivity(), MessageListener {

    val viewBinding: ActivityDeviceInfoBinding by ActivityViewBindingDelegate(ActivityDeviceInfoBinding::class.java, this)
    val viewModel: DeviceInfoViewModel by viewModels()

    val device: Device by lazy {
        // The intent must carry a Device under EXTRA_DEVICE; if it is missing, the message lambda
        // calls finish() and requireNotNull then throws.
        requireNotNull(intent.getParcelableExtra<Device>("EXTRA_DEVICE")) { finish() }
    }

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()

        setSupportActionBar(viewBinding.actionbarLayout.toolbar)
        setupActionBar()

        setTitle(R.string.device_detail)

        // Fields are copied once from the intent's Device; afterwards only the version text
        // changes, through onDeviceStatus.
        viewBinding.apply {
            deviceIdTv.text = device.deviceId
            deviceNameTv.text = device.deviceName
            deviceMacTv.text = device.deviceMac
            wifiNameTv.text = device.wifiName
            deviceVersionTv.text = device.deviceVersion

            resetWifiLayout.setOnClickListener {
                doOnClick(it)
            }
            resetDeviceLayout.setOnClickListener {
                doOnClick(it)
            }
            sharedDeviceLayout.setOnClickListener {
                doOnClick(it)
            }

        }
    }

    /**
     * Empty here; subclasses decide by view id what the reset-wifi, reset-device and share rows
     * do.
     */
    open fun doOnClick(view: View) {

    }

    override fun collectFlow() {
        lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches CREATED; states other than
            // Success and Failure are ignored.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.addResult.collect {
                    when (it) {
                        is ApiResult.Success -> {
                            showToast(getString(R.string.shared_device_successed))
                        }
                        is ApiResult.Failure -> {
                            showToast(it.throwable.message ?: getString(R.string.shared_device_failed))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy so the manager stops calling this listener once the
        // activity is gone.
        BleMeshManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BleMeshManager.unregister(this)
    }


    override fun onConnectState(state: Int) {
        super.onConnectState(state)
        // Only state 1 triggers a write, with a command built from this screen's Device.
        if (state == 1) {
            writeData(CommandBuilder.build(device))
        }
    }

    override fun onDeviceIdReceived(deviceID: String) {
    }

    override fun onManualReport(manualReportInfo: String) {
        super.onManualReport(manualReportInfo)
    }

    override fun onAutoReport(autoReportInfo: String) {
        super.onAutoReport(autoReportInfo)
    }

    override fun onDeviceManualReset(model: DeviceManualReset.Recv) {
        // The reset's mac is compared with deviceId; on a match the screen is left through
        // runOnUiThread so navigation runs on the main thread.
        if (model.mac == device.deviceId) {
            runOnUiThread { onBackPressed() }
        }
    }

    override fun onDeviceReportReset(model: DeviceReportReset.Recv) {
        if (model.mac == device.deviceId) {
            runOnUiThread { onBackPressed() }
        }
    }

    override fun onDeviceStatus(message: String) {
        try {
            JsonUtil.gson.fromJson(message, DeviceStatus.Recv::class.java)?.apply {
                // Only a status whose bleMac equals this device's MAC is applied; the text view
                // changes on the UI thread and a null version is stored as an empty string.
                if (bleMac == device.deviceMac) {
                    runOnUiThread { viewBinding.deviceVersionTv.text = deviceVersion }
                    device.deviceVersion = deviceVersion.orEmpty()
                }
            }
        } catch (e: Exception) {
            // Malformed JSON ends here and is only logged.
            e.printStackTrace()
        }
    }

    override fun onWifiDeviceList(list: WifiDeviceList.Recv) {
        super.onWifiDeviceList(list)

    }

    override fun onResponseReceived(value: ByteArray) {
        try {
            // The byte at index 2 is the opcode: value [0x01, 0x02, 0x00] gives op 0 and closes
            // the screen, while an array shorter than three bytes lands in the
            // IndexOutOfBoundsException handler.
            val op = value!![2].toInt()
            when (op) {
                0 -> {
                    onBackPressed()
                }

            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    companion object {
    }
}
