/*
 * Keeps one on/off flag per gang and shows the flags in up to three SwitchViews. Taps go through
 * control, which only publishes a command; the flags change only when show is called from
 * onMqttStatus or onBinaryStatus. The flags outlive the view, so onCreateView restores them when
 * the view is rebuilt.
 */
package app.device.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.session.UserSession
import app.util.JsonUtil
import callbacks.CommandBuilder
import com.taltatro.mivera.data.bean.DeviceControl
import com.taltatro.mivera.data.bean.DeviceStatus
import com.taltatro.mivera.data.bean.EpStatus
import com.taltatro.mivera.databinding.DeviceSwitchFragmentBinding
import com.taltatro.mivera.ui.activity.BluetoothServiceActivity
import com.taltatro.mivera.ui.view.SwitchView
import com.taltatro.mqtt.sdk.TaltatroMqtt

/**
 * The panel of the 1-, 2- and 3-gang Wi-Fi switches (types 0201, 0202, 0203; 02 is one gang).
 * A tap sends ctl_status for that gang on wifi/<deviceId>/AppCommands; the gangs show what the
 * device reports, over MQTT (ep_status) or over BLE (0x55 report, one bit per gang).
 */
class SwitchFragment : BaseDeviceFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; while it is null, show still records the
     * state but skips the view.
     */
    private var binding: DeviceSwitchFragmentBinding? = null

    private val states = BooleanArray(3)

    /**
     * Uses the last character of a four-character type: "0203" gives 3, a two-character "02" or a
     * missing device gives 1, and a digit outside 1..3 is clamped into that range.
     */
    private val gangs: Int
        get() = device?.deviceType?.let { if (it.length == 4) it.last().digitToIntOrNull() else null }?.coerceIn(1, 3) ?: 1

    override var binaryProtocol: Boolean = false
        set(value) {
            field = value
            // Once the BLE link is up, the switch is asked for its state over it.
            val device = device
            if (value && device != null) {
                (activity as? BluetoothServiceActivity)?.writeData(CommandBuilder.build(device))
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DeviceSwitchFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        switchViews(binding).forEachIndexed { index, view ->
            view.visibility = if (index < gangs) View.VISIBLE else View.GONE
            view.setOn(states[index])
            // Requests the opposite of the last reported state; the switch view changes only when
            // the device reports back.
            view.setOnClickListener { control(index, !states[index]) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun switchViews(binding: DeviceSwitchFragmentBinding): List<SwitchView> =
        listOf(binding.switch1, binding.switch2, binding.switch3)

    private fun control(index: Int, on: Boolean) {
        val device = device ?: return
        val publish = DeviceControl.Publish().apply {
            mac = device.deviceId
            userId = UserSession.getUserId()
            seq = System.currentTimeMillis().toString()
            epStatus = listOf(EpStatus().apply {
                // Gangs are numbered from 1 in the command, so index 0 is sent as "1".
                ep = (index + 1).toString()
                onoff = if (on) "1" else "0"
            })
        }
        TaltatroMqtt.getInstance().publishAuto("", "wifi/${device.deviceId}/AppCommands", JsonUtil.gson.toJson(publish))
    }

    private fun show(index: Int, on: Boolean) {
        // Drops gangs the array cannot hold, such as ep "0" or "4".
        if (index !in states.indices) return
        states[index] = on
        activity?.runOnUiThread {
            binding?.let { switchViews(it)[index].setOn(on) }
        }
    }

    override fun onMqttStatus(message: String) {
        val recv = JsonUtil.gson.fromJson(message, DeviceStatus.Recv::class.java) ?: return
        recv.epStatus?.forEach { ep ->
            val index = (ep.ep?.toIntOrNull() ?: return@forEach) - 1
            show(index, ep.onoff == "1")
        }
    }

    override fun onBinaryStatus(data: ByteArray) {
        Log.i("SwitchFragment", "onBinaryStatus::${data.joinToString(" ") { "%02x".format(it) }}")
        // Ignores reports shorter than three bytes and reports of any type other than 0x55.
        if (data.size < 3 || data[1] != 0x55.toByte()) return
        for (index in 0 until gangs) {
            // Bit i of the third byte is gang i+1: 0x05 on a three-gang switch turns gangs 1 and 3
            // on and gang 2 off.
            show(index, (data[2].toInt() shr index) and 1 == 1)
        }
    }
}
