/*
 * Shows the control screen for one device. The device comes from the launching intent or is loaded
 * by id through the view model, and this screen then adds a switch fragment, starts a Bluetooth
 * connection and polls for status. After registering with BleMeshManager in onCreate, the activity
 * receives status, reset and removal messages through the MessageListener callbacks. It forwards
 * matching ones to the fragment or closes the screen. Connection-state callbacks tint the
 * Bluetooth icon and set the fragment's binaryProtocol flag. applyStatusBarStyle only works once
 * device is set, and setupStarted makes its connection and polling run at most once.
 */
package com.taltatro.mivera.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.device.fragment.BaseDeviceFragment
import app.device.fragment.SwitchFragment
import com.taltatro.mivera.mesh.BleMeshManager
import app.util.JsonUtil
import com.taltatro.mivera.mesh.MessageListener
import app.session.UserSession
import com.alnonix.lmiotappv4.extensions.NavigationClickListener
import com.taltatro.mivera.R
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mivera.data.bean.DeviceStatus
import com.taltatro.mivera.databinding.ActivityDeviceBinding
import com.taltatro.mivera.ext.ActivityViewBindingDelegate
import com.taltatro.mivera.ext.resolveAttrColor
import com.taltatro.mivera.vm.DeviceViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceActivity : Hilt_DeviceActivity(), MessageListener {
    private val viewBinding: ActivityDeviceBinding by ActivityViewBindingDelegate(ActivityDeviceBinding::class.java, this)

    private val viewModel: DeviceViewModel by viewModels()

    /**
     * Set only in applyStatusBarStyle, and only for the 02-family device types, so every callback
     * that forwards to it first checks isInitialized.
     */
    private lateinit var deviceFragment: BaseDeviceFragment

    /**
     * Set to true only by a status whose bleMac matches this device, which ends the polling chain
     * in spinGetDeviceStatus.
     */
    private var statusReceived: Boolean = false

    /**
     * Cleared in onDestroy and set again when the view model reports error code 20005;
     * onConnectState reconnects on state 2 only while it is true.
     */
    private var shouldReconnectBluetooth: Boolean = true

    private var device: Device? = null

    /**
     * applyStatusBarStyle can run once for each emission of viewModel.device, and this flag keeps
     * the delayed connect and the first status poll from starting more than once.
     */
    private var setupStarted: Boolean = false

    /**
     * Both tint colors are read from the theme on first use instead of when the activity is
     * constructed.
     */
    private val colorNormal: Int by lazy {
        resolveAttrColor(android.R.attr.colorControlNormal)
    }

    private val colorSecondary: Int by lazy {
        resolveAttrColor(com.google.android.material.R.attr.colorSecondary)
    }

    private fun updateBluetoothIconTint() {
        viewBinding.btIv.drawable.setTint(colorNormal)
    }

    // Requests the device status again every 5 seconds until a status report arrives
    private fun spinGetDeviceStatus() {
        // The chain stops as soon as a status has arrived or device is null; otherwise it
        // reschedules itself on the root view.
        if (!statusReceived) {
            val device = device ?: return
            Log.i(TAG, "spinGetDeviceStatus::${device.deviceId}")
            viewModel.spinDeviceStatus(device.deviceId, UserSession.getUserId())
            viewBinding.root.postDelayed({
                spinGetDeviceStatus()
            }, 5000)
        }
    }

    override fun onDeviceRemoveReport(deviceCode: String) {
        lifecycleScope.launch {
            onBackPressed()
        }
    }

    override fun onDeviceStatus(message: String) {
        try {
            // A status counts for this screen only when its bleMac equals the device's MAC. Only
            // such a status stops polling, resets the icon tint on the UI thread and is passed to
            // the fragment as the raw JSON string.
            JsonUtil.gson.fromJson(message, DeviceStatus.Recv::class.java)?.apply {
                if (bleMac == device?.deviceMac) {
                    statusReceived = true
                    runOnUiThread {
                        updateBluetoothIconTint()
                    }
                    deviceFragment.onMqttStatus(message)
                }
                device?.deviceVersion = deviceVersion ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDeviceManualReset(recv: DeviceManualReset.Recv) {
        // Reset reports are matched by mac against deviceId, not against deviceMac as the status
        // report is.
        if (recv.mac == device?.deviceId) {
            lifecycleScope.launch {
                onBackPressed()
            }
        }
    }

    override fun onDeviceReportReset(recv: DeviceReportReset.Recv) {
        if (recv.mac == device?.deviceId) {
            lifecycleScope.launch {
                onBackPressed()
            }
        }
    }

    override fun onBluetoothDeviceStatusReport(data: ByteArray) {
        Log.i(TAG, "onBluetoothDeviceStatusReport")
        // Binary reports can arrive before the fragment exists, or for a type that never gets one;
        // in those cases they are dropped.
        if (!::deviceFragment.isInitialized) return
        deviceFragment.onBinaryStatus(data)
    }

    override fun onResponseReceived(data: ByteArray) {
        try {
            // A zero in the third byte closes the screen. A shorter array throws
            // ArrayIndexOutOfBoundsException, which is caught, so nothing happens.
            val mStatus = data[2]
            if (mStatus == 0.toByte()) {
                lifecycleScope.launch {
                    onBackPressed()
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Device extra is used directly. Without one, the activity observes viewModel.device and
        // asks for the device by the EXTRA_DEVICE_ID extra.
        intent.getParcelableExtra<Device>("EXTRA_DEVICE").apply {
            if (this == null) {
                val task = viewModel.device
                lifecycleScope.launch {
                    // While the activity is at least CREATED, each emitted device replaces the
                    // field and re-runs applyStatusBarStyle.
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        task.collect {
                            device = it
                            applyStatusBarStyle()
                        }
                    }
                }
                intent.getStringExtra("EXTRA_DEVICE_ID").also {
                    // With neither a device nor an id, the activity finishes and onCreate returns.
                    if (it == null) {
                        finish()
                        return
                    }
                    viewModel.fetchDevice(deviceId = it)
                }
            } else {
                device = this
                applyStatusBarStyle()
            }
        }
        // Registration happens on both paths, so callbacks can arrive before device is known. The
        // field checks in each callback allow for that.
        BleMeshManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared before disconnectGatt so that a state-2 report caused by this
        // disconnect does not call connectDevice again.
        shouldReconnectBluetooth = false
        disconnectGatt()
        BleMeshManager.unregister(this)
    }

    override fun collectFlow() {
        val task = viewModel.errorCode
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                task.collect {
                    // Codes 20001 to 20004 are only logged. Code 20005 resets the Wi-Fi icon tint,
                    // allows Bluetooth reconnects again and restarts polling, which returns at
                    // once if a status was already received.
                    when (it) {
                        20001 -> Log.i(TAG, "ServiceState::INIT")
                        20002 -> Log.i(TAG, "ServiceState::CONNECTING")
                        20003 -> Log.i(TAG, "ServiceState::CONNECTED")
                        20004 -> Log.i(TAG, "ServiceState::FAILURE")
                        20005 -> {
                            Log.i(TAG, "ServiceState::LOST")
                            viewBinding.wifiIv.drawable.setTint(colorNormal)
                            shouldReconnectBluetooth = true
                            spinGetDeviceStatus()
                        }
                    }
                }
            }
        }
        // The listener is added after the collector is launched.
        viewModel.addWifiServiceListener()
    }

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()
        device?.apply {
            setSupportActionBar(viewBinding.actionbarLayout.toolbar)
            setupActionBar()
            title = deviceName
            try {
                // Any other device type throws, and the exception is caught below. deviceFragment
                // then stays uninitialized, and the rest of the setup still runs.
                when (deviceType) {
                    "0201",
                    "0202",
                    "0203",
                    "02" -> if (!this@DeviceActivity::deviceFragment.isInitialized) {
                        // After recreation, the fragment manager may already hold the tagged
                        // fragment. Reusing it prevents a second SwitchFragment from being added
                        // over it.
                        val restored = supportFragmentManager.findFragmentByTag("deviceFragment") as? BaseDeviceFragment
                        if (restored != null) {
                            deviceFragment = restored
                        } else {
                            val fragment = SwitchFragment()
                            deviceFragment = fragment
                            val bundle = Bundle()
                            // The new fragment gets the current Device as its argument under
                            // EXTRA_DEVICE.
                            bundle.putParcelable("EXTRA_DEVICE", this)
                            fragment.arguments = bundle
                            supportFragmentManager.commit {
                                add(R.id.frameLayout, fragment, "deviceFragment")
                                show(fragment)
                            }
                        }
                    }
                    else -> throw Exception("Unknown device type")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The click listener is set again on every call, with the current Device.
            viewBinding.deviceDetailBtn.setOnClickListener(NavigationClickListener(this@DeviceActivity, this, 2))
            if (!setupStarted) {
                setupStarted = true
                lifecycleScope.launch {
                    // The BLE connection starts one second after setup, while status polling
                    // starts right away.
                    delay(1000)
                    connectDevice(getBLEMAC())
                }
                spinGetDeviceStatus()
            }
        }
    }

    override fun onWifiDeviceList(recv: WifiDeviceList.Recv) {
        // These three pass straight to MessageListener's own implementation.
        super<MessageListener>.onWifiDeviceList(recv)
    }

    override fun onDeviceReport(message: String) {
        super<MessageListener>.onDeviceReport(message)
    }

    override fun onDeviceMessage(message: String) {
        super<MessageListener>.onDeviceMessage(message)
    }

    override fun onPostMessageResult(type: Int, value: ByteArray) {
        // BLE results are passed to the fragment with their type code only once the fragment
        // exists.
        super.onPostMessageResult(type, value)
        if (!::deviceFragment.isInitialized) return
        deviceFragment.onBleDataReceived(type, value)
    }

    override fun onConnecting(state: Int) {
        super.onConnecting(state)
        // State 1 triggers a connectDevice call, and state 2 resets the Bluetooth icon tint. The
        // fragment then leaves binary mode on state 2.
        when (state) {
            1 -> {
                device?.let { connectDevice(it.getBLEMAC()) }
            }
            2 -> {
                updateBluetoothIconTint()
            }
        }
        if (!::deviceFragment.isInitialized) return
        val fragment = deviceFragment
        when (state) {
            2 -> {
                fragment.binaryProtocol = false
            }
        }
    }

    override fun onConnectState(state: Int) {
        super.onConnectState(state)
        // State 1 marks a connection: the icon takes the secondary color and the fragment switches
        // to binaryProtocol. State 2 resets the tint and turns the protocol off, and it reconnects
        // if shouldReconnectBluetooth allows.
        when (state) {
            1 -> {
                viewBinding.btIv.drawable.setTint(colorSecondary)
            }
            2 -> {
                updateBluetoothIconTint()
                if (shouldReconnectBluetooth) {
                    Log.i(TAG, "shouldNeedReconnectBluetooth::$shouldReconnectBluetooth reconnect()")
                    device?.let { connectDevice(it.getBLEMAC()) }
                }
            }
        }
        if (!::deviceFragment.isInitialized) return
        val fragment = deviceFragment
        when (state) {
            1 -> {
                fragment.binaryProtocol = true
            }
            2 -> {
                fragment.binaryProtocol = false
            }
        }
    }

    companion object
}
