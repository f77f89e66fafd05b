/*
 * Binds every subclass to BluetoothService and relays the service's device events. On creation it
 * starts and binds the service, and once connected it adds itself to the service's callbacks list
 * so it receives DeviceStateListener calls. connectDevice opens a BluFi connection through the
 * service, and writeData and disconnectGatt then act on the BlufiClient stored in
 * service.blufiConnection(). Incoming data is routed by its second byte to onResponseReceived or
 * onBluetoothDeviceStatusReport, which subclasses override, while isAwaitingReply follows the
 * connection callbacks.
 */
package com.taltatro.mivera.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import mivera.callback.DeviceStateListener
import com.taltatro.mivera.R
import com.taltatro.mivera.service.BluetoothService
import blufi.espressif.BlufiClient

abstract class BluetoothServiceActivity : BaseActivity(), DeviceStateListener {

    val bluetoothAdapter: BluetoothAdapter by lazy {
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    /**
     * Set to true when onConnectState reports 1, and to false on state 2 or on connecting step 2.
     */
    var isAwaitingReply: Boolean = false
    /**
     * Null until onServiceConnected runs, so connectDevice, writeData and disconnectGatt do
     * nothing before the bind completes.
     */
    var binder: BluetoothService.BluetoothServiceBinder? = null

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            Log.i(TAG, "onServiceConnected")
            val serviceBinder = service as BluetoothService.BluetoothServiceBinder
            this@BluetoothServiceActivity.binder = serviceBinder
            val bluetoothService = serviceBinder.service
            // The contains check keeps a single entry for this activity even if the service
            // connects again.
            if (!bluetoothService.callbacks.contains(this@BluetoothServiceActivity)) {
                bluetoothService.callbacks.add(this@BluetoothServiceActivity)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected")
        }
    }

    /**
     * The permission result is ignored, so the user must start the connect again after granting.
     */
    open var permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, BluetoothService::class.java)
        // Starting the service as well as binding it keeps it running after the last activity
        // unbinds.
        startService(intent)
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(serviceConnection)
        // Removes this listener so the service holds no reference to a destroyed activity.
        binder?.service?.callbacks?.remove(this)
    }

    @SuppressLint("MissingPermission")
    open fun connectDevice(address: String) {
        if (bluetoothAdapter.isEnabled && address.isNotEmpty()) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.S &&
                checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                return
            }
            val binder = binder
            if (binder != null) {
                val service = binder.service
                if (service.bluetoothAdapter.isEnabled) {
                    // service.status holds the last address requested. When it matches and state
                    // is 1, listeners are told state 1 again instead of a second link being
                    // opened. For example, calling twice with the same address while connected
                    // only fires onConnectState(1) again, which sets isAwaitingReply to true.
                    if (address == service.status && service.state == 1) {
                        service.forEachListener { it.onConnectState(1) }
                    } else {
                        Log.i(service.TAG, "connect::$address")
                        // Recorded before connecting so that a repeated call for this address can
                        // be recognised.
                        service.status = address
                        val remoteDevice = service.bluetoothAdapter.getRemoteDevice(address)
                        val connection = service.blufiConnection()
                        val client = BlufiClient(connection.context, remoteDevice)
                        connection.client = client
                        // The client opens the LE link (TRANSPORT_LE) itself.
                        client.connect()
                        client.setGattCallback(connection.gattCallback)
                        client.setBlufiCallback(connection.blufiCallback)
                    }
                }
            }
        } else {
            showToast(getString(R.string.ble_is_not_enable))
        }
    }

    open fun onResponseReceived(value: ByteArray) {}

    open fun onBluetoothDeviceStatusReport(value: ByteArray) {
        Log.i(TAG, "onBluetoothDeviceStatusReport")
    }

    /**
     * A missing client throws inside the try block, and the exception is only printed.
     */
    open fun disconnectGatt() {
        val binder = binder
        if (binder != null) {
            val service = binder.service
            try {
                val client = service.blufiConnection().client
                    ?: throw IllegalStateException("you should call connect before this call")
                client.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike disconnectGatt, this throws to the caller when the binder is present but no client
     * has been stored yet.
     */
    open fun writeData(value: ByteArray) {
        val binder = binder
        if (binder != null) {
            val service = binder.service
            val client = service.blufiConnection().client
                ?: throw IllegalStateException("you should call connect before this call")
            client.postCustomData(value)
        }
    }

    /**
     * Only step 2 has an effect: it clears isAwaitingReply; other steps are ignored.
     */
    override fun onConnecting(step: Int) {
        when (step) {
            2 -> {
                isAwaitingReply = false
            }
        }
    }

    override fun onConnectState(newState: Int) {
        when (newState) {
            1 -> {
                isAwaitingReply = true
            }
            2 -> {
                isAwaitingReply = false
            }
        }
    }

    /**
     * 根据数据类型分发设备数据
     */
    override fun onPostMessageResult(resultCode: Int, data: ByteArray) {
        // Routes by data[1]: 0x77 goes to onResponseReceived; 0x55, 0x66 and -0x67 (the byte 0x99)
        // go to onBluetoothDeviceStatusReport; any other value is dropped. The array must hold at
        // least two bytes.
        if (data[1] == 0x77.toByte()) {
            onResponseReceived(data)
        } else if (data[1] == 0x55.toByte() || data[1] == 0x66.toByte() || data[1] == (-0x67).toByte()) {
            onBluetoothDeviceStatusReport(data)
        }
    }

    /**
     * Wi-Fi configuration results are ignored here.
     */
    override fun onConfigWifiResult(configResult: Int) {
    }

    companion object {
        const val DEFAULT_CODE = 0x0
    }
}
