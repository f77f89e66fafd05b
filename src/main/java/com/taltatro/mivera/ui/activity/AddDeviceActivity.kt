/*
 * Lists nearby Bluetooth LE devices found during a five-second low-latency scan and lets the user
 * pick one to add. applyStatusBarStyle sets up the toolbar, the list and the click handler, then
 * calls startScan2. startScan2 checks permissions, GPS and Bluetooth before scanning. scanCallback
 * filters advertisements by 16-bit service UUID and passes matches to addDevice, which appends to
 * scanResults and the adapter together so list positions match. A click sends "ffff" devices to
 * ConfigDeviceWiFiActivity and asks for confirmation on the others, while collectFlow only logs
 * the view model's add results.
 */
package com.taltatro.mivera.ui.activity

import app.devices.adapter.AddDeviceAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ble.BleAdvParser
import callback.ActivityDeviceCallback
import taltatro.blewifi.devicelambdas.BleScanResultHandler
import taltatro.blewifi.devicelambdas.EmptyDialogCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.taltatro.mivera.R
import com.taltatro.mivera.databinding.ActivityAddDeviceBinding
import com.taltatro.mivera.ext.ActivityViewBindingDelegate
import com.taltatro.mivera.provider.BLEWiFiFileProvider
import com.taltatro.mivera.vm.AddDeviceViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.callback.CallbackDispatcher
import app.ui.Result as DeviceResult

@AndroidEntryPoint
class AddDeviceActivity : Hilt_AddDeviceActivity() {
    val viewModel: AddDeviceViewModel by viewModels()
    private val viewBinding by ActivityViewBindingDelegate(ActivityAddDeviceBinding::class.java, this)

    /**
     * Items are appended only in addDevice, in step with scanResults, so adapter position n
     * describes scanResults[n].
     */
    val adapter: AddDeviceAdapter = AddDeviceAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one result per advertised device name, because addDevice skips names already
     * present; the shown code never clears it.
     */
    private val scanResults = mutableListOf<ScanResult>()
    /**
     * Results from ConfigDeviceWiFiActivity come back through ActivityDeviceCallback.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityDeviceCallback(this))
    /**
     * Each permission result is handed to a CallbackDispatcher built with this activity and kind
     * 23.
     */
    override var permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackDispatcher(this, 23)::onActivityResult)

    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()
        setSupportActionBar(viewBinding.actionbarLayout.toolbar)
        setupActionBar()
        setTitle(R.string.add_device)
        // Setup RecyclerView
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = adapter
        // Add item click listener
        adapter.onItemClickListener = { button, item, position: Int ->
            var isMeshModel = false
            val scanResult: ScanResult = scanResults[position]
            scanResult.scanRecord?.serviceUuids?.forEach { serviceUuid ->
                val uuidString = serviceUuid.uuid.toString()
                // Characters 4 to 7 of a standard UUID string are its 16-bit short form, e.g.
                // "0000ffff-0000-1000-8000-00805f9b34fb" gives "ffff".
                val shortString = uuidString.substring(4, 8)
                if (shortString == "ffff") {
                    isMeshModel = true
                    // This only ends the current lambda call, so the remaining UUIDs are still
                    // checked, but the flag stays true once set.
                    return@forEach
                }
            }
            if (isMeshModel) {
                val intent = ConfigDeviceWiFiActivity.createIntent(
                    this@AddDeviceActivity, item.title, item.mac, false
                )
                intentLauncher.launch(intent)
            } else {
                // Devices without the "ffff" UUID need an explicit confirmation in a dialog that
                // names the device.
                MaterialDialog(this@AddDeviceActivity, ModalDialog).apply {
                    title(R.string.add_device)
                    message(
                        text = this@AddDeviceActivity.getString(R.string.whether_to_add_a_device_with, scanResult.device.name)
                    )
                    negativeButton(click = EmptyDialogCallback)
                    // Confirming hands the stored scan result to BleScanResultHandler.
                    positiveButton(click = BleScanResultHandler(this@AddDeviceActivity, scanResult))
                    show()
                }
            }
        }
        viewBinding.refreshLayout.setOnRefreshListener(ActivityDeviceCallback(this))
        // While an earlier exchange is still awaiting a reply, the GATT connection is dropped
        // before the new scan starts.
        if (isAwaitingReply) {
            Log.i(TAG, "$isAwaitingReply call disconnectBluetooth()")
            disconnectGatt()
        }
        startScan2()
    }

    /** A granted Bluetooth permission (CallbackDispatcher kind 23): scanning goes on. */
    fun onBluetoothGranted() {
        startScan2()
    }

    /**
     * Asks for at most one missing permission per call and then returns. On Android 12 and later,
     * BLUETOOTH_CONNECT is checked before BLUETOOTH_SCAN, so two rounds of requests may be needed.
     * Older versions need fine location instead.
     */
    fun startScan2() {
        var hasPermission = true
        // 需要获取相关权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(android.Manifest.permission.BLUETOOTH_CONNECT)
                hasPermission = false
            } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(android.Manifest.permission.BLUETOOTH_SCAN)
                hasPermission = false
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
                hasPermission = false
            }
        }

        // The scan starts only when every needed permission is already held; otherwise the pending
        // request's result decides what happens next.
        if (!hasPermission) {return}

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS provider must be on, and then Bluetooth must be on; each missing condition shows
        // its own toast instead of scanning.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 判断是否打开
            if (bluetoothAdapter.isEnabled) {
                // 查找设备
                viewBinding.refreshLayout.isRefreshing = true
                // 使用Builder构造一个扫描设置
                val scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build()
                // With no filters, every advertisement reaches scanCallback, which does all the
                // filtering itself.
                bluetoothAdapter.bluetoothLeScanner.startScan(null, scanSettings, scanCallback)
                // Bounds the scan to 5000 ms. The stop runs on the main looper and also hides the
                // refresh spinner. Each call posts its own stop.
                handler.postDelayed({
                    bluetoothAdapter.bluetoothLeScanner.stopScan(scanCallback)
                    viewBinding.refreshLayout.isRefreshing = false
                }, 5000)
            } else {
                showToast(getString(R.string.ble_is_not_enable))
            }
        } else {
            showToast(getString(R.string.ble_scan_need_gps))
        }
    }

    companion object {
        /**
         * Takes the activity explicitly because it lives in the companion object and is called
         * both from scanCallback and from other classes.
         */
        fun addDevice(activity: AddDeviceActivity, scanResult: ScanResult) {
            // Duplicates are matched by advertised name, not by address, so of two devices sharing
            // a name only the first seen is listed.
            val isOneOfDiscBeaconDeviceOfSameFlCat = activity.scanResults.any { it.device.name == scanResult.device.name }
            if (!isOneOfDiscBeaconDeviceOfSameFlCat) {
                activity.scanResults.add(scanResult)
                // Three known names map to string resources. Any other name maps to 0, and in that
                // case the run block falls back to the raw device name.
                val title = scanResult.device.name.let {
                    when (it) {
                        "Taltatro.Smart.Switch1" -> R.string.show_switch_0201_name
                        "Taltatro.Smart.Switch2" -> R.string.show_switch_0202_name
                        "Taltatro.Smart.Switch3" -> R.string.show_switch_0203_name
                        else -> 0
                    }
                }.run {
                    if (this != 0) {
                        BLEWiFiFileProvider.appContext.getString(this)
                    } else {
                        scanResult.device.name
                    }
                }
                val item = AddDeviceAdapter.AddDeviceItem(
                    title,
                    scanResult.device.address,
                    activity.getDrawable(R.drawable.ic_launcher_background)!!
                )
                // Add new device dynamically
                activity.adapter.apply {
                    items.add(item)
                    // The item is appended at the end, so its index is itemCount - 1; for example,
                    // with three items the new row is index 2.
                    notifyItemInserted(itemCount - 1)
                }
            }
        }
    }

    /**
     * Ignores results without a name. A "1828" service UUID adds the device straight away. A
     * "ffff" UUID needs the first parsed advertising structure to have length 0x0A, type "ff" and
     * a last data byte of 0.
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (result.device.name != null && result.device.name != "") {
                Log.i("scanCallback", "device::" + result.device.name)
                if (result.scanRecord != null) {
                    result.scanRecord!!.serviceUuids?.forEach { serviceUuid ->
                        val uuidString = serviceUuid.uuid.toString()
                        val shortString = uuidString.substring(4, 8)
                        when (shortString) {
                            "ffff" -> {
                                val advDataList = BleAdvParser.parse(result.scanRecord!!.bytes)
                                // This is a non-local return from the inline forEach, so it leaves
                                // onScanResult and skips any later UUIDs of this result.
                                if (advDataList.isEmpty()) return
                                val advData = advDataList.first()
                                if (advData.length == 0x0A && advData.type == "ff") {
                                    Log.i("scanCallback", "device::" + result.device.name + " " + "raw::" + "${advData.data}")
                                    // Only advertisements whose last data byte is 0 are listed;
                                    // any other value drops the device.
                                    if (advData.data.last().toInt() == 0) {
                                        addDevice(this@AddDeviceActivity, result)
                                    }
                                }
                            }
                            "1828" -> {
                                addDevice(this@AddDeviceActivity, result)
                            }
                        }
                    }
                }
                result.scanRecord
            }
        }
    }

    /**
     * Stops the scan when the screen leaves the foreground, but only if Bluetooth is still
     * enabled.
     */
    override fun onStop() {
        super.onStop()
        if (bluetoothAdapter.isEnabled) {
            bluetoothAdapter.bluetoothLeScanner.stopScan(scanCallback)
        }
    }

    /**
     * Collects addResult while the activity is at least CREATED and restarts collection each time
     * it returns to that state. Success and failure are only logged.
     */
    override fun collectFlow() {
        val addDeviceFlow: StateFlow<DeviceResult<WifiDevice>?> = viewModel.addResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                addDeviceFlow.collect { result ->
                    if (result is DeviceResult.Success) {
                        // A Success result is asserted to carry a non-null value and throws if it
                        // does not.
                        val wifiDevice = result.value!!
                        Log.i(TAG, "addDeviceFlow::Result::onSuccess")
                    }
                    if (result is DeviceResult.Failure) {
                        val wifiDevice = result.value
                        Log.i(TAG, "addDeviceFlow::Result::onFailure")
                    }
                }
            }
        }
    }
}
