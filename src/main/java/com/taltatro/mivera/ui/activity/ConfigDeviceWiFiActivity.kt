/*
 * Runs a step-by-step setup of a Bluetooth device from one screen: it connects to the device,
 * reads its type and MAC, sends framed setting packets and the Wi-Fi credentials, then either
 * registers the device or updates its stored Wi-Fi name through the view model. Connection,
 * message and Wi-Fi-result callbacks from the superclass each call nextStep, which is the only
 * place steps advance. currentStep only moves forward until the config button resets it to 0. A
 * 10-second timeout is re-armed on every step. showError or resetUi ends a run and unlocks the
 * inputs.
 */
package com.taltatro.mivera.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import blufi.espressif.params.BlufiConfigureParams
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItems
import com.tencent.mmkv.MMKV
import com.taltatro.mivera.R
import com.taltatro.mivera.databinding.ActivityConfigDeviceWifiBinding
import com.taltatro.mivera.ext.ActivityViewBindingDelegate as ActivityViewBinding
import com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.UserSession
import app.ui.Result as ResultState
import step.StepView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Locale

/**
 * Activity whose flow differs by the isChangeWifi extra: adding a device runs steps 1-9, while
 * changing Wi-Fi skips steps 3-6 and ends at step 10.
 */
@dagger.hilt.android.AndroidEntryPoint
class ConfigDeviceWiFiActivity : Hilt_ConfigDeviceWiFiActivity() {

    companion object {
        private const val EXTRA_DEVICE_MAC = "EXTRA_DEVICE_MAC"
        private const val EXTRA_DEVICE_NAME = "EXTRA_DEVICE_NAME"
        private const val EXTRA_IS_CHANGE_WIFI = "EXTRA_IS_CHANGE_WIFI"

        /**
         * Prepends a 4-byte header to the payload and writes the result to the device. Byte 3
         * holds the payload length, so "1883" becomes an 8-byte write with header[3] = 4.
         */
        private fun sendPacket(activity: ConfigDeviceWiFiActivity, type: Byte, data: ByteArray) {
            val header = ByteArray(4)
            header[0] = 0x45.toByte()
            header[1] = 0x00.toByte()
            header[2] = type
            header[3] = data.size.toByte()

            // Logs each payload byte as unsigned hex with no zero padding, so byte 0x0A logs as
            // "a".
            val hex = data.map { Integer.toHexString(it.toInt() and 0xFF) }
            Log.i("hex", hex.toString())

            val byteArray = ByteArrayOutputStream()
            byteArray.write(header)
            byteArray.write(data)

            activity.writeData(byteArray.toByteArray())
        }

        /**
         * Cancels the pending timeout first so it cannot report a second error. It then unlocks
         * the form and shows the message with the error flag set.
         */
        private fun showError(activity: ConfigDeviceWiFiActivity, message: String) {
            activity.cancelTimeout()
            activity.resetUi()
            activity.stepView.showStep(message, true)
        }

        /**
         * Builds the launch intent. isChangeWifi decides the step after the device-info reply,
         * whether step 9 or 10 runs, and which extra is returned on success.
         */
        fun createIntent(context: Context, name: String, mac: String, isChangeWifi: Boolean): Intent {
            val intent = Intent(context, ConfigDeviceWiFiActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_NAME, name)
            intent.putExtra(EXTRA_DEVICE_MAC, mac)
            intent.putExtra(EXTRA_IS_CHANGE_WIFI, isChangeWifi)
            return intent
        }
    }

    val viewBinding by ActivityViewBinding(ActivityConfigDeviceWifiBinding::class.java, this)

    private val viewModel by viewModels<ConfigDeviceWiFiViewModel>()

    val stepView by lazy { StepView(this, viewBinding.stepLayout) }
    /**
     * A missing extra falls back to an empty string, or false for isChangeWifi.
     */
    private val deviceMac by lazy { intent.getStringExtra(EXTRA_DEVICE_MAC) ?: "" }
    private val deviceName by lazy { intent.getStringExtra(EXTRA_DEVICE_NAME) ?: "" }
    private val isChangeWifi by lazy { intent.getBooleanExtra(EXTRA_IS_CHANGE_WIFI, false) }

    /**
     * deviceType and deviceMacHex are filled from the device-info reply and read later by steps 9
     * and 10.
     */
    private var deviceType = ""
    private var deviceMacHex = ""
    /**
     * Set true by the config button and false by resetUi. nextStep only runs step actions while
     * this is true.
     */
    @JvmField var isConfiguring = false
    // 当前步骤
    @JvmField var currentStep = 0

    private val wifiManager by lazy {
        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * The connection info is read once, on first use, and then reused for the life of the
     * activity.
     */
    private val wifiInfo by lazy {
        wifiManager.connectionInfo
    }

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()

        viewBinding.apply {
            setSupportActionBar(actionbarLayout.toolbar)
            setupActionBar()
            title = deviceName

            // Starts a run only when the SSID is non-empty; the password may be blank. currentStep
            // is reset to 0 so that nextStep(1) passes the forward-only guard on a retry.
            configButton.setOnClickListener {
                val ssid = ssidEt.text.toString()

                if (ssid.isNotEmpty()) {
                    isConfiguring = true
                    currentStep = 0
                    configButton.isVisible = false
                    cancelButton.isVisible = true
                    ssidEt.isEnabled = false
                    passwordEt.isEnabled = false
                    nextStep(1)
                }
            }
            cancelButton.setOnClickListener {
                cancelTimeout()
                resetUi()
            }

            ssidInputLayout.setEndIconOnClickListener {
                showWifiList()
            }

            // Reads the raw SSID bytes of the current network through reflection. Any of the four
            // caught exceptions, or a null SSID object, yields null, and prefilling is skipped.
            val currentWifiNameBytes = try {
                val getWifiSsidMethod = wifiInfo.javaClass.getMethod("getWifiSsid")
                getWifiSsidMethod.isAccessible = true
                val wifiSsid = getWifiSsidMethod.invoke(wifiInfo)

                if (wifiSsid != null) {
                    val getOctetsMethod = wifiSsid.javaClass.getMethod("getOctets")
                    getOctetsMethod.isAccessible = true
                    getOctetsMethod
                        .invoke(wifiSsid) as ByteArray
                } else null

            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                null
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                null
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }

            // Decodes the bytes as UTF-8 into the SSID field. It then looks up a saved password
            // keyed by that SSID in the default MMKV store. A missing or empty value leaves the
            // password field untouched.
            currentWifiNameBytes?.apply {
                val wifiName = String(currentWifiNameBytes)
                ssidEt.setText(wifiName)
                val mmkv = MMKV.defaultMMKV()
                val keyV = mmkv.getString(wifiName, "")
                if(!keyV.isNullOrEmpty()) {
                    passwordEt.setText(keyV)
                }
            }
        }
    }

    /**
     * Two collectors restart whenever the lifecycle reaches CREATED. Each moves the run to step
     * 100 on success, or ends it with the server message on failure.
     */
    override fun collectFlow() {
        val viewModel = viewModel

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Results of addDevice from step 9. A failure without a message falls back to the
                // add-device-failed text.
                viewModel.device.collect { result ->
                    if (result is ResultState.Success) {
                        Log.i(TAG, "addDeviceFlow::Result::onSuccess")
                        // 步骤:100
                        nextStep(100)
                    }
                    if (result is ResultState.Failure) {
                        Log.i(TAG, "addDeviceFlow::Result::onFailure")
                        showError(this@ConfigDeviceWiFiActivity, result.throwable.message ?: getString(R.string.add_device_failed))
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Results logged as the change-Wi-Fi outcome, with the change-name-failed text as
                // the fallback.
                viewModel.result.collect { result ->
                    if (result is ResultState.Success) {
                        Log.i(TAG, "changeWifiNameFlow::Result::onSuccess")
                        // 步骤:100
                        nextStep(100)
                    }
                    if (result is ResultState.Failure) {
                        Log.i(TAG, "changeWifiNameFlow::Result::onFailure")
                        showError(this@ConfigDeviceWiFiActivity, result.throwable.message ?: getString(R.string.change_device_wifi_name_failed))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stopping the screen removes the pending timeout, so no timeout error fires while it is
     * hidden.
     */
    override fun onStop() {
        super.onStop()
        cancelTimeout()
    }

    /**
     * Only state 1 advances the run, to the device-info request. Every other state is ignored
     * here.
     */
    override fun onConnectState(connectState: Int) {
        // 连接成功后获取设备信息
        if (connectState == 1) {
            // 步骤:2
            nextStep(2)
        }
    }

    /**
     * Byte 1 of a device message selects how the rest is read.
     */
    override fun onPostMessageResult(result: Int, message: ByteArray) {
        val messageType = message[1]

        // 接收获取设备类型返回
        if (messageType == 0x88.toByte()) {
            // deviceType is the concatenation of four unpadded hex strings taken from bytes 2 and
            // 3 of the reply.
            val d1 = Integer.toHexString(message[2].toInt() shr 8 and 0xff)
            val d2 = Integer.toHexString(message[2].toInt() and 0xff)
            val d3 = Integer.toHexString(message[3].toInt() shr 8 and 0xff)
            val d4 = Integer.toHexString(message[3].toInt() and 0xff)

            Log.i(TAG, "getDeviceType::d1:$d1,d2:$d2,d3:$d3,d4:$d4")
            deviceType = d1 + d2 + d3 + d4

            val size = 6
            val targetBytes = ByteArray(size)

            // The mac needs to start at index 4, until 10 (the length is 6: 10 - 4)
            ByteArrayInputStream(message, 4, message.size).read(targetBytes, 0, size)

            // Zero-pads each byte to two lowercase hex digits, so byte 0x0A becomes "0a" and six
            // bytes give a 12-character string.
            val sb = StringBuilder()
            for (b in targetBytes) {
                val value = (b.toInt()) and 0xFF
                if (value shr 4 == 0) {
                    sb.append(Integer.toHexString(0))
                }
                sb.append(Integer.toHexString(value))
            }

            deviceMacHex = sb.toString()

            // Changing Wi-Fi skips the server, UID and key packets and goes straight to sending
            // credentials.
            if (isChangeWifi) {
                // 步骤:7
                nextStep(7)
            } else {
                // 步骤:3
                nextStep(3)
            }
        } else if (messageType == 0x01.toByte() && message[3].toInt() == 0) {
            when(message[2]) {
                0x50.toByte() -> {
                    // 步骤:4
                    nextStep(4)
                }
                0x51.toByte() -> {
                    // 步骤:5
                    nextStep(5)
                }
                0x52.toByte() -> {
                    // 步骤:6
                    nextStep(6)
                }
                0x53.toByte() -> {
                    // 步骤:7
                    nextStep(7)
                }
            }
        }
    }

    /**
     * Failure ends the run with an error message. Success moves to registration or to the Wi-Fi
     * name change, depending on the mode.
     */
    override fun onConfigWifiResult(result: Int) {
        // 2: 配网失败, 1: 配网成功
        if (result == 2) {
            val message = getString(R.string.config_wifi_failed)
            cancelTimeout()
            resetUi()
            stepView.showStep(message, true)
            Log.i(TAG, "onDeviceConfigWifiResult::CONFIG_WIFI_STATE_FAILURE")
        } else if (result == 1) {
            if (!isChangeWifi) {
                // 步骤:9 添加设备
                nextStep(9)
            } else {
                // 步骤:10 修改设备WiFi
                nextStep(10)
            }
            Log.i(TAG, "onDeviceConfigWifiResult::CONFIG_WIFI_STATE_SUCCESS")
        }
    }

    /**
     * Runs on the main looper. Message 1 is the timeout, which ends the run with the timeout text.
     */
    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val timeup = getString(R.string.timeout)
                showError(this@ConfigDeviceWiFiActivity, timeup)
            }
        }
    }

    /**
     * When permission is granted, the list is shown again. A denial does nothing.
     */
    override var permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            showWifiList()
        }
    }

    private fun startTimeout() {
        // Message 1 is delayed by 10 * 1000 = 10000 ms.
        timeoutHandler.sendEmptyMessageDelayed(1, 10*1000)
    }

    private fun cancelTimeout() {
        // Removes only pending timeout messages; other messages are left in the queue.
        timeoutHandler.removeMessages(1)
    }

    /**
     * 步子
     * 0: 开始配网
     * 1: 连接设备蓝牙
     * 2: 获取设备类型
     * 3: 设置MQTT服务器地址
     * 4: 设置MQTT服务器端口
     * 5: 设置UID
     * 6: 设置固定KEY
     * 7: 设置WIFI信息
     * 8: 配置WiFi
     * 9: 添加设备
     * 10: 修改设备WiFi
     * 100: 配网成功
     */
    fun nextStep(step: Int) {
        // Steps only go forward, so late or repeated callbacks are dropped. For example, with
        // currentStep at 5, nextStep(4) or a second nextStep(5) returns here.
        if (currentStep >= step) {
            return
        }
        Log.i(TAG, "nextStep STEP::$step")
        // The timeout is re-armed for the new step before isConfiguring is checked.
        cancelTimeout()
        startTimeout()
        // currentStep is set before the 500 ms delay, so a duplicate call made during the delay is
        // already rejected by the guard.
        currentStep = step
        if (isConfiguring) {
            lifecycleScope.launch {
                delay(500)
                when (step) {
                    1 -> {
                        // 连接设备蓝牙
                        stepView.showStep(getString(R.string.step_label_connect_ble), false)
                        viewBinding.stepLayout.isVisible = true
                        connectDevice(deviceMac)
                    }
                    2 -> {
                        // 获取设备类型
                        stepView.showStep(getString(R.string.step_label_get_device_info), false)
                        // The 2-byte request is answered by a type-0x88 message, handled in
                        // onPostMessageResult.
                        writeData(byteArrayOf(0x44.toByte(), 0x88.toByte()))
                    }
                    3 -> {
                        // 设置MQTT服务器地址
                        stepView.showStep(getString(R.string.step_label_config_mqtt_server_direction), false)
                        // Steps 4-6 do not update stepView, so this label stays visible until step
                        // 7.
                        sendPacket(this@ConfigDeviceWiFiActivity, 0x50, "mqtt.iot-cloud.example".toByteArray())
                    }
                    4 -> {
                        // 设置MQTT服务器端口
                        sendPacket(this@ConfigDeviceWiFiActivity, 0x51, "1883".toByteArray())
                    }
                    5 -> {
                        // 设置UID
                        sendPacket(this@ConfigDeviceWiFiActivity, 0x52, UserSession.getUserId().toByteArray())
                    }
                    6 -> {
                        // 设置固定KEY
                        sendPacket(this@ConfigDeviceWiFiActivity, 0x53, "123456".toByteArray())
                    }
                    7 -> {
                        // 设置WIFI信息
                        stepView.showStep(getString(R.string.step_label_send_wifi_info), false)

                        val ssid = viewBinding.ssidEt.text.toString()
                        val password = viewBinding.passwordEt.text.toString()
                        // With no binder bound, nothing is sent but the run still advances to step
                        // 8. A client missing from the connection throws inside this coroutine.
                        binder?.let {
                            val configHelper = it.service.blufiConnection()
                            val ssidBytes = ssid.toByteArray()
                            val client = configHelper.client
                                ?: throw IllegalStateException("you should call connect before this call")
                            val params = BlufiConfigureParams()
                            params.setOpMode(1)
                            params.setStaSSIDBytes(ssidBytes)
                            params.setStaPassword(password)
                            client.configure(params)
                        }
                        // Step 8 only shows its label and waits for onConfigWifiResult while the
                        // timeout runs.
                        nextStep(8)
                    }
                    8 -> {
                        // 配置WiFi
                        stepView.showStep(getString(R.string.step_label_config_wifi), false)
                    }
                    // The timeout is cancelled because the outcome arrives through the device
                    // flow. A MAC such as "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF". With
                    // deviceMacHex "aabbccddeeff", the name becomes deviceName + "-EEFF".
                    9 -> {
                        // 添加设备
                        stepView.showStep(getString(R.string.step_label_add_device), false)
                        cancelTimeout()
                        val mac = deviceMac.replace(":", "").uppercase(Locale.getDefault())
                        val account = UserSession.getUserId()
                        val macHex = deviceMacHex.uppercase(Locale.getDefault())
                        val name = "$deviceName-${deviceMacHex.uppercase(Locale.getDefault()).substring(deviceMacHex.length - 4)}"
                        val device = WifiDevice(account, "", macHex, name, deviceType)
                        device.apply {
                            accountTypeCode = "admin"
                            deviceMac = mac
                            deviceUser = UserSession.getUserId()
                            this.wifiName = viewBinding.ssidEt.text.toString()
                        }
                        viewModel.addDevice(device)
                    }
                    // Sends the uppercased device MAC hex and the entered SSID, then waits for the
                    // result flow without a timeout.
                    10-> {
                        stepView.showStep(getString(R.string.step_label_change_wifi_info), false)
                        cancelTimeout()
                        // 修改设备WiFi
                        viewModel.changeWifiName(deviceMacHex.uppercase(Locale.getDefault()), viewBinding.ssidEt.text.toString())
                    }

                    // Returns the new SSID in change-Wi-Fi mode, or the device MAC when adding,
                    // then leaves the screen through onBackPressed.
                    100 -> {
                        // 完成
                        stepView.showStep(getString(R.string.step_label_completed), false)
                        cancelTimeout()
                        resetUi()
                        if (isChangeWifi) {
                            val intent = Intent().apply {
                                putExtra("EXTRA_WIFI_NAME", viewBinding.ssidEt.text.toString())
                            }
                            setResult(Activity.RESULT_OK, intent)
                        } else {
                            val intent = Intent().apply {
                                putExtra("EXTRA_DEVICE_MAC", deviceMac)
                            }
                            setResult(Activity.RESULT_OK, intent)
                        }
                        onBackPressed()
                    }

                }
            }
        }
    }

    /**
     * Shows a list only when three conditions hold: fine-location permission is granted, the GPS
     * provider is on, and the last scan has at least one non-blank SSID. A missing permission
     * triggers a request, and the launcher calls this method again once it is granted.
     */
    fun showWifiList() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsProviderEnabled) {
            val message = getString(R.string.get_wifi_list_need_open_gps)
            showToast(message)
            return
        }

        // Uses the most recent scan results as they are; no new scan is started here.
        val scanResults = wifiManager.scanResults
            .filter { it.SSID.trim().isNotEmpty() }

        if (scanResults.isEmpty()) {
            val message = getString(R.string.scan_wifi_empty)
            showToast(message)
            return
        }

        val dialog = MaterialDialog(this, ModalDialog)

        val names = ArrayList<String>()
        scanResults.forEach {
            names.add(it.SSID)
        }

        // names follows the order of scanResults, so the index maps straight back to the chosen
        // network. Picking one also fills in any password saved under that SSID.
        dialog.listItems(
            items = names,
            selection = { _, index, value ->
                viewBinding.ssidEt.setText(scanResults[index].SSID)
                val mmkv = MMKV.defaultMMKV()
                val keyV = mmkv.getString(value.toString(), "")
                if(!keyV.isNullOrEmpty()) {
                    viewBinding.passwordEt.setText(keyV)
                }
            })

        dialog.positiveButton(R.string.yes)
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }

    /**
     * The GATT connection is dropped only when adding a device. In change-Wi-Fi mode it stays
     * open. The inputs and buttons return to their idle state.
     */
    private fun resetUi() {
        isConfiguring = false
        if (!isChangeWifi) {
            disconnectGatt()
        }
        viewBinding.apply {
            configButton.isVisible = true
            cancelButton.isVisible = false
            ssidEt.isEnabled = true
            passwordEt.isEnabled = true
        }
    }

}
