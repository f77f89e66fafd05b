/*
 * Screen for one device that finds the device, keeps a GATT connection to it through the base
 * class, sends on/off, dimming and color-temperature commands, and shows reported values. The
 * device comes from the EXTRA_DEVICE extra, or else is fetched by EXTRA_DEVICE_ID through
 * DeviceViewModel; each time it becomes known, applyStatusBarStyle wires the controls and
 * connectDevice runs. State callbacks drive reconnects: state 2 from onConnectState reconnects
 * while shouldReconnect is true, and onDestroy clears that flag before disconnecting. onResponse
 * turns incoming frames into seek bar positions on the UI thread.
 */
package com.taltatro.mivera.ui.activity

import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import ble.gatt.GattConnection
import cluster.COLOR_TEMP_CLUSTER
import cluster.DIMMING_CLUSTER
import command.CommandPayload
import com.taltatro.mivera.R
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mivera.databinding.ActivityTaltatroDeviceBinding
import com.taltatro.mivera.ext.ActivityViewBindingDelegate
import com.taltatro.mivera.ext.resolveAttrColor
import com.taltatro.mivera.vm.DeviceViewModel
import kotlinx.coroutines.launch
import com.taltatro.mivera.mesh.MessageListener
import protocol.PacketUtils
import util.COLOR_TEMP_ATTRIBUTE
import util.DIMMING_ATTRIBUTE

@dagger.hilt.android.AndroidEntryPoint
class TaltatroDeviceActivity : Hilt_TaltatroDeviceActivity(), MessageListener {

    companion object

    /**
     * Null until the extra or the fetch supplies it. The connect, reconnect and UI setup paths all
     * skip while it is null.
     */
    private var device: Device? = null

    private val binding: ActivityTaltatroDeviceBinding by ActivityViewBindingDelegate(ActivityTaltatroDeviceBinding::class.java, this)

    private val viewModel: DeviceViewModel by viewModels()

    /**
     * Cleared only in onDestroy, so a disconnect caused by leaving the screen is not followed by a
     * reconnect.
     */
    private var shouldReconnect = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        device = intent.getParcelableExtra("EXTRA_DEVICE")

        if (device == null) {
            val deviceFlow = viewModel.device
            lifecycleScope.launch {
                // Collection runs while the lifecycle is at least CREATED and ends at destroy.
                // Each emission re-applies the UI and calls connectDevice again.
                lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    deviceFlow.collect {
                        device = it
                        applyStatusBarStyle()
                        // Connects the fetched device; before the service binds this returns and
                        // onBluetoothReady connects it.
                        connectDevice(it.getBLEMAC())
                    }
                }
            }
            // When the id is missing, the activity finishes and onCreate returns.
            val deviceId = intent.getStringExtra("EXTRA_DEVICE_ID") ?: run {
                finish()
                return
            }
            viewModel.fetchDevice(deviceId = deviceId)
        } else {
            applyStatusBarStyle()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set before the disconnect so the state-2 callback that follows does not trigger
        // connectDevice.
        shouldReconnect = false
        serviceBinder?.service?.let { service ->
            try {
                val client = service.bluetooth.callback
                    ?: throw IllegalStateException("you should call connect before this call")
                val gatt = client as GattConnection
                // Exceptions, such as when no connect was ever made, are printed and ignored so
                // destruction continues.
                synchronized(gatt) {
                    gatt.gatt?.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resolved from the theme on first use. normalColor marks a disconnected or connecting icon,
     * and secondaryColor marks the connected one (state 1).
     */
    private val normalColor by lazy {
        this.resolveAttrColor(android.R.attr.colorControlNormal)
    }

    private val secondaryColor by lazy {
        this.resolveAttrColor(com.google.android.material.R.attr.colorSecondary)
    }


    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }




    override fun onBluetoothReady() {
        device?.let {
            // When the device is still being fetched, it is null here; it is connected when the
            // fetch delivers it (onCreate).
            connectDevice(it.getBLEMAC())
        }
    }

    fun tintBluetoothIcon() {
        binding.bluetoothConnectionStateImageView.run {
            drawable.setTint(normalColor)
        }
    }

    override fun onConnecting(state: Int) {
        when (state) {
            // State 1 here starts another connectDevice with the current device; state 2 resets
            // the icon tint.
            1 -> device?.also { connectDevice(it.getBLEMAC()) }
            2 -> tintBluetoothIcon()
        }
    }

    override fun onConnectState(state: Int) {
        when (state) {
            // State 1 tints the icon with secondaryColor; state 2 resets the tint and reconnects
            // unless onDestroy has run.
            1 -> {
                binding.bluetoothConnectionStateImageView.run {
                    drawable.setTint(secondaryColor)
                }
            }
            2 -> {
                tintBluetoothIcon()
                if (shouldReconnect) {
                    Log.i(TAG, "shouldNeedReconnectBluetooth::${shouldReconnect} reconnect()")
                    device?.also { connectDevice(it.getBLEMAC()) }
                }
            }
        }
    }

    /**
     * Runs only once the device is known. It sets the toolbar and title and replaces the click and
     * seek listeners, so repeated calls leave a single set of handlers.
     */
    override fun applyStatusBarStyle() {
        super.applyStatusBarStyle()
        device?.apply {
            setSupportActionBar(binding.actionBarLayout.toolbar)
            setupActionBar()
            this@TaltatroDeviceActivity.setTitle(deviceName)



            binding.switchImageButtonOn.setOnClickListener {
                // The On and Off packets differ only in the last payload byte, 0x01 versus 0x00.
                val data = PacketUtils.pack("0220", "01", 1, CommandPayload(byteArrayOf(0x00, 0x06), byteArrayOf(0x00, 0x00), byteArrayOf(0x01)))
                writeData(data)
            }

            binding.switchImageButtonOff.setOnClickListener {
                val data = PacketUtils.pack("0220", "01", 1, CommandPayload(byteArrayOf(0x00, 0x06), byteArrayOf(0x00, 0x00), byteArrayOf(0x00)))
                writeData(data)
            }

            binding.dimmingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The label updates while dragging, but the command is sent only in
                    // onStopTrackingTouch, once per drag.
                    binding.dimmingProgress.text = "$progress%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val bytes = seekBar.progress.toByte()
                    // The level goes out as two bytes, high byte first: progress 75 gives {0x00,
                    // 0x4B}.
                    val data = PacketUtils.pack("0220", "01", 1, CommandPayload(DIMMING_CLUSTER, DIMMING_ATTRIBUTE, byteArrayOf((bytes.toInt() shr 8 and 0xff).toByte(), bytes)))
                    writeData(data)
                }

            })

            binding.colorTempSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding.colorTempProgress.text = "$progress%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    val progress = seekBar.progress
                    // Uses the same two-byte, high-first encoding as dimming: progress 300 gives
                    // {0x01, 0x2C}.
                    val data = PacketUtils.pack("0220", "01", 1, CommandPayload(COLOR_TEMP_CLUSTER, COLOR_TEMP_ATTRIBUTE, byteArrayOf((progress shr 8 and 0xff).toByte(), progress.toByte())))
                    writeData(data)
                }

            })

            binding.deviceDetailBtn.setOnClickListener {
                findNavController(R.id.fragment_container_view)
                    .navigate(R.id.nav_device_detail, bundleOf("EXTRA_DEVICE" to this))
            }
        }
    }

    /**
     * A frame must start with 0xF5 and hold at least 10 bytes. Bytes 5–6 and 7–8 form the
     * selectors l and r, byte 9 is the payload length, and the payload starts at byte 10.
     */
    override fun onResponse(data: ByteArray) {
        if (data.size < 10 || data[0] != 0xF5.toByte()) return

        val bytes = data

        val l = (bytes[5].toInt() shl 8) or bytes[6].toInt()
        val r = (bytes[7].toInt() shl 8) or bytes[8].toInt()
        val len = bytes[9].toInt()
        // A length byte above 0x7F reads as negative and the frame is dropped, as is a frame
        // shorter than 10 plus len; for example, len 2 needs 12 bytes.
        if (len < 0 || bytes.size - 10 < len) return

        val array = ByteArray(len)
        for (i in 0 until len) {
            array[i] = bytes[i + 10]
        }



        // Only l 0x8 with r 0x0 (dimming) and l 0x300 with r 0x7 (color temperature) are handled;
        // any other pair is ignored. For example, bytes 5–9 of 03 00 00 07 02 with payload 01 2C
        // set colorTempSeekBar to 300.
        when (l) {
            0x8 -> {
                when (r) {
                    0x0 -> {
                        if (array.size < 2) return
                        // The two bytes are the level, high byte first, as onStopTrackingTouch sends
                        // it: {0x00, 0x4B} gives 75.
                        val value = ((array[0].toInt() and 0xff) shl 8) or (array[1].toInt() and 0xff)
                        // The seek bar is set through runOnUiThread so the view is touched only on
                        // the main thread.
                        this.runOnUiThread { binding.dimmingSeekBar.progress = value }
                    }
                }
            }
            0x300 -> {
                when (r) {
                    0x7 -> {
                        if (array.size < 2) return
                        val value = ((array[0].toInt() and 0xff) shl 8) or (array[1].toInt() and 0xff)
                        this.runOnUiThread { binding.colorTempSeekBar.progress = value }
                    }
                }
            }
        }
    }

    /**
     * The MessageListener callbacks are accepted and ignored by this screen.
     */
    override fun onDeviceManualReset(recv: DeviceManualReset.Recv) {

    }

    override fun onDeviceReportReset(recv: DeviceReportReset.Recv) {

    }

    override fun onNotified(cmd: String?) {

    }

    override fun onMessage(message: String) {

    }

}
