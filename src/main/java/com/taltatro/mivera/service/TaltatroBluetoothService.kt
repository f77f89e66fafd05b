/*
 * Runs a bound service that forwards Bluetooth adapter on/off broadcasts to the
 * TaltatroStateListener entries in listeners as onConnecting(1) or onConnecting(2). After the Hilt
 * base injects GattParams in super.onCreate, onCreate registers the broadcast receiver and
 * installs a GATT log callback and a data listener bound to this service on that object. Clients
 * in the same process reach the instance through the binder returned by onBind.
 */
package com.taltatro.mivera.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log

import mivera.callback.TaltatroDataListener
import mivera.callback.TaltatroGattLogCallback
import mivera.callback.TaltatroStateListener
import ble.gatt.GattParams

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import java.util.ArrayList

@AndroidEntryPoint
class TaltatroBluetoothService : Hilt_TaltatroBluetoothService() {
    val TAG = "TaltatroBluetoothService"
    var state = 2
    var status = ""
    /**
     * This is a Lazy object rather than a delegated property, so callers read adapterLazy.value,
     * and the system service lookup happens on the first such read.
     */
    val adapterLazy =
        lazy { (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter }

    val listeners = ArrayList<TaltatroStateListener>()

    private val receiver = BluetoothBroadcastReceiver()

    class TaltatroBluetoothServiceBinder(val service: TaltatroBluetoothService) : Binder()

    inner class BluetoothBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("BluetoothReceiver", "action::${intent.action}")
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing EXTRA_STATE counts as STATE_OFF; transitional states are ignored,
                    // and neither branch changes state or status.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                        BluetoothAdapter.STATE_ON -> {
                            forEachListener { it.onConnecting(1) }
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            forEachListener { it.onConnecting(2) }
                        }
                    }
                }
            }
        }
    }

    fun forEachListener(callback: (TaltatroStateListener) -> Unit) {
        listeners.forEach { callback(it) }
    }

    companion object {
        @JvmStatic
        fun formatBytes(service: TaltatroBluetoothService, bs: ByteArray): String {
            var sb = ArrayList<String>(bs.size)
            bs.forEach {
                sb.add(Integer.toHexString(it.toInt() and 0xFF))
            }
            return sb.toString()
        }
    }

    var characteristic: BluetoothGattCharacteristic? = null
    private val binder = TaltatroBluetoothServiceBinder(this)

    /**
     * Injected by Hilt in super.onCreate, before the assignments there use it.
     */
    @Inject
    lateinit var bluetooth: GattParams

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        // Plain assignments replace whatever callback and listener GattParams held before, so the
        // service created last owns them.
        bluetooth.externalCallback = TaltatroGattLogCallback(this)
        bluetooth.listener = TaltatroDataListener(this)
    }
}
