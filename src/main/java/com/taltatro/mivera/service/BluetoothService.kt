/*
 * Runs a bound service that forwards Bluetooth adapter on/off broadcasts to the listeners in
 * callbacks and gives clients the injected BluetoothHelper through a local binder. onCreate first
 * lets the Hilt base inject the helper, then registers the broadcast receiver and attaches a GATT
 * log callback and a config listener to the helper's lists; onDestroy unregisters the receiver.
 * Listeners get onConnecting(1) when the adapter turns on and onConnecting(2) when it turns off,
 * and the off path also resets state and status.
 */
package com.taltatro.mivera.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log

import ble.BluetoothHelper
import mivera.callback.BluetoothConfigListener
import mivera.callback.BluetoothGattLogCallback
import mivera.callback.DeviceStateListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import java.util.ArrayList

@AndroidEntryPoint
class BluetoothService : Hilt_BluetoothService() {
    val TAG = "BluetoothService"
    /**
     * Starts at 2 and is set back to 2, with status cleared, when the adapter turns off.
     */
    var state = 2
    var status = ""
    val bluetoothAdapter: BluetoothAdapter by
        lazy { (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter }

    val callbacks = ArrayList<DeviceStateListener>()

    private val receiver = BluetoothBroadcastReceiver()

    /**
     * Carries the service itself, so a client in the same process can cast the IBinder from onBind
     * and call blufiConnection or add to callbacks directly.
     */
    class BluetoothServiceBinder(val service: BluetoothService) : Binder()

    inner class BluetoothBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("BluetoothReceiver", "action::${intent.action}")
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing EXTRA_STATE defaults to STATE_OFF and is handled as an off event;
                    // transitional states match no branch and are ignored.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                        BluetoothAdapter.STATE_ON -> {
                            forEachListener { it.onConnecting(1) }
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            forEachListener {
                                state = 2
                                status = ""
                                it.onConnecting(2)
                            }
                        }
                    }
                }
            }
        }
    }

    fun forEachListener(callback: (DeviceStateListener) -> Unit) {
        callbacks.forEach { callback(it) }
    }

    companion object {
        @JvmStatic
        fun formatBytes(service: BluetoothService, bs: ByteArray): String {
            // Each byte is masked to 0..255 and written in lowercase hex without padding, then the
            // list's toString joins them, so bytes 0x0A and 0xFF give "[a, ff]" and an empty array
            // gives "[]".
            var sb = ArrayList<String>(bs.size)
            bs.forEach {
                sb.add(Integer.toHexString(it.toInt() and 0xFF))
            }
            return sb.toString()
        }
    }

    private val binder = BluetoothServiceBinder(this)

    @Inject
    lateinit var taltatroBluetoothClient: BluetoothHelper

    fun blufiConnection(): BluetoothHelper = taltatroBluetoothClient

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with unregisterReceiver in onDestroy, so adapter events are delivered only while
        // the service exists.
        registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        // taltatroBluetoothClient must be assigned before this point, or reading it throws
        // UninitializedPropertyAccessException.
        val logClient = taltatroBluetoothClient
        val gattLogCallback = BluetoothGattLogCallback(this)
        if (!logClient.callbacks.gattLogCallbacks.contains(gattLogCallback)) {
            logClient.callbacks.gattLogCallbacks.add(gattLogCallback)
        }
        val client = taltatroBluetoothClient
        // one listener instance is registered on both callback lists
        val configListener = BluetoothConfigListener(this)
        if (!client.callbacks.stateListeners.contains(configListener)) {
            client.callbacks.stateListeners.add(configListener)
        }
        if (!client.adapter.scanListeners.contains(configListener)) {
            client.adapter.scanListeners.add(configListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
