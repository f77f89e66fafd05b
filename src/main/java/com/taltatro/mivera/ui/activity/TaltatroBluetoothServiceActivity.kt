/*
 * Base activity that keeps a started and bound TaltatroBluetoothService and lets subclasses
 * connect to a device and write to it. onCreate starts and binds the service. Once the service is
 * bound, the binder is kept in serviceBinder, the activity joins the service's listeners and
 * onBluetoothReady runs; until then, connectDevice and writeData do nothing. connectDevice
 * replaces any earlier GattConnection held in service.bluetooth.callback with a new one, and
 * writeData sends through whichever connection is there. onDestroy unbinds and leaves the listener
 * list.
 */
package com.taltatro.mivera.ui.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import ble.gatt.GattConnection
import mivera.callback.TaltatroStateListener
import com.taltatro.mivera.R
import com.taltatro.mivera.service.TaltatroBluetoothService

abstract class TaltatroBluetoothServiceActivity : BaseActivity(), TaltatroStateListener {

    /**
     * Null until onServiceConnected. Every use goes through safe calls, so calls made before
     * binding are skipped.
     */
    var serviceBinder: TaltatroBluetoothService.TaltatroBluetoothServiceBinder? = null
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            Log.i(TAG, "onServiceConnected")
            serviceBinder = (service as TaltatroBluetoothService.TaltatroBluetoothServiceBinder).apply {
                val target = this@TaltatroBluetoothServiceActivity
                // The contains check keeps a single entry for this activity when
                // onServiceConnected runs again.
                if (!this.service.listeners.contains(target)) this.service.listeners.add(target)
            }

            // Hook for subclasses. It runs after the listener is registered, so state callbacks
            // from a connect started here reach the activity.
            onBluetoothReady()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected")
        }

    }

    /**
     * Default no-ops for TaltatroStateListener; subclasses override the ones they need.
     */
    override fun onResponse(data: ByteArray) {

    }

    override fun onConnectState(state: Int) {

    }

    override fun onConnecting(state: Int) {

    }

    /**
     * Does nothing when the service is unbound or has no characteristic. It throws when a
     * characteristic exists but no connection was ever set up.
     */
    fun writeData(data: ByteArray) {
        serviceBinder?.service?.let { service ->
            service.characteristic?.also { characteristic ->
                val client = service.bluetooth.callback
                    ?: throw IllegalStateException("you should call connect before this call")
                val gatt = client as GattConnection
                // the write runs on the connection's executor; once a disconnect has released it, the write is dropped
                gatt.executor?.submit(Runnable {
                    characteristic.value = data
                    gatt.gatt?.writeCharacteristic(characteristic)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Intent(this, TaltatroBluetoothService::class.java).also {
            startService(it)
            bindService(it, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    open fun onBluetoothReady() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The service was also started with startService, so unbinding alone does not stop it.
        unbindService(serviceConnection)
        serviceBinder?.service?.listeners?.remove(this)
    }

    /**
     * Launched by connectDevice when BLUETOOTH_CONNECT is missing. A denial shows a toast naming
     * the settings path (app name -> nearby devices). A grant does nothing more, so connectDevice
     * has to be called again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) {
            showToast(getString(R.string.permission_not_enabled).format(getString(R.string.app_name) + "->" + getString(R.string.nearby_devices)))
            return@registerForActivityResult
        } else {

        }
    }



    /**
     * Checks run in order: adapter on and MAC non-empty, the runtime permission on Android 12+, a
     * bound service with an enabled adapter, and whether this MAC is already the one in state 1.
     * Only after all of these does it open a new GATT connection.
     */
    fun connectDevice(deviceMac: String) {
        // An empty MAC gets the same "not enabled" toast as a disabled adapter.
        if (bluetoothAdapter.isEnabled == false || deviceMac.length <= 0) {
            showToast(getString(R.string.ble_is_not_enable))
            return
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            this.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(android.Manifest.permission.BLUETOOTH_CONNECT)
            return
        }



        val service = serviceBinder?.service ?: return
        if (service.adapterLazy.value.isEnabled == false) return
        // service.status holds the last requested MAC. Asking again for that MAC while state is 1
        // re-reports state 1 through forEachListener instead of reconnecting.
        if (deviceMac == service.status && service.state == 1) {
            service.forEachListener {
                onConnectState(1)
            }
            return
        }


        Log.i(service.TAG, "connect::${deviceMac}")
        service.status = deviceMac
        val device = service.adapterLazy.value.getRemoteDevice(deviceMac)

        val bluetooth = service.bluetooth
        (bluetooth.callback as? GattConnection)?.let { previous ->
            synchronized(previous) {
                previous.gatt?.disconnect()
                previous.gatt?.close()
            }
        }
        val gatt = GattConnection(bluetooth.context, device)
        bluetooth.callback = gatt
        // The new connection takes over the service's listener and external callback, so events
        // keep reaching the same receivers.
        gatt.listener = bluetooth.listener
        gatt.externalCallback = bluetooth.externalCallback
        // This lock on gatt is the same one taken around disconnect() in
        // TaltatroDeviceActivity.onDestroy.
        synchronized(gatt) {
            if (gatt.executor == null) {
                throw IllegalStateException("The client has closed")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+ the transport is forced to LE. autoConnect is false, so this is a
                // direct connect attempt.
                gatt.gatt = device.connectGatt(bluetooth.context, false, gatt.callback, BluetoothDevice.TRANSPORT_LE)
            } else {
                gatt.gatt = device.connectGatt(bluetooth.context, false, gatt.callback)
            }
        }
    }

}
