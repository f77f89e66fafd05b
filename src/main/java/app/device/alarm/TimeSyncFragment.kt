/*
 * Shows one row with a bed model number taken from device status, and sends a time-sync command
 * built from the local clock. The command is sent once when the view is created and again on every
 * tap of the row. onStatusReceived sets the row text from the status string or from
 * hnnkDeviceNumber; the latter is applied second, so it wins when both are present.
 */
package app.device.alarm

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import java.util.Calendar

class TimeSyncFragment(device: Device) : BaseDeviceFragment(device) {

    private val bedModelView by unsafeLazy {
        createItemView().apply {
            clickWithTrigger { sendTimeSync() }
        }
    }

    private val getBedModelView: TextView
        get() = bedModelView

    @SuppressLint("SetTextI18n")
    override fun onStatusReceived(recv: DeviceStateRecv) {
        recv.status?.let {
            // The model is the two characters at indexes 14 and 15 of status. They are used only
            // when status contains "5245" and is longer than 16 characters.
            if (it.contains("5245") && recv.status.length > 16) {
                getBedModelView.text = "护理床型号：" + recv.status.substring(14, 16)
            }
        }

        // This runs after the status check, so a non-null hnnkDeviceNumber overwrites any model
        // taken from status.
        recv.hnnkDeviceNumber?.let {
            getBedModelView.text = "护理床型号：" + recv.hnnkDeviceNumber
        }
    }

    override fun buildItems(layout: LinearLayout) {
        layout.addView(getBedModelView)
    }

    companion object {

        const val DEFAULT_CODE = 0

    }

    // Command: "4E4B00" + HHmmss + hundredths of a second + "000055"
    private fun sendTimeSync() {
        val builder = StringBuilder("4E4B00")
        val calendar = Calendar.getInstance()
        var hour = calendar[Calendar.HOUR_OF_DAY].toString()
        var min = calendar[Calendar.MINUTE].toString()
        var sen = calendar[Calendar.SECOND].toString()
        // Dividing milliseconds by 10 gives hundredths from 0 to 99, e.g. 457 ms becomes 45.
        var mills = (calendar[Calendar.MILLISECOND] / 10).toString()
        // Zero-padding makes each field two digits, so the time part is always eight characters.
        // For example, 9:05:03.070 becomes "09050307", and the command becomes
        // "4E4B0009050307000055".
        if (hour.length < 2) {
            hour = "0" + hour
        }
        if (min.length < 2) {
            min = "0" + min
        }
        if (sen.length < 2) {
            sen = "0" + sen
        }
        if (mills.length < 2) {
            mills = "0" + mills
        }
        val value = hour + min + sen + mills
        val command = builder.append(value).append("000055").toString()
        // The time-sync command is sent under the "onoff" key.
        viewModel.controlDevice(
            device.hostId,
            device.deviceId,
            device.deviceType,
            device.zoneId,
            "onoff",
            command
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sync is sent on every view creation, including when an existing fragment recreates its
        // view.
        sendTimeSync()
    }

}
