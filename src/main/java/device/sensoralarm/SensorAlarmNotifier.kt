/*
 * Turns device reports into on-screen alarms. handleSensorReport and handlePowerStatus decode a
 * report into a message and an Intent, then pass both to showSensorAlarm. showSensorAlarm keeps
 * one overlay dialog in BaseApplication.instance.settingsStore, tagged with a device id by
 * bindAlarmView, so a repeat alarm from the same device is ignored and an empty message can close
 * it. Without overlay permission it posts a notification that opens PermissionActivity instead.
 * createRecord, parseRecord, hexToBinary and formatSensorValue decode hex status strings into
 * SensorRecord, and SensorRecord.describe builds the text shown for a record.
 */
package device.sensoralarm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlSensorAlarmBinding
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import com.alnonix.lmiotappv4.ui.permission.PermissionActivity
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.bell.DateFormats
import app.bell.NotificationHelper
import app.bell.SecondSoundLoadListener
import app.bell.SoundPlayer
import androidx.core.app.NotificationCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import java.util.Date

object SensorAlarmNotifier {

    /**
     * Decoded sensor report. The three flags are set only by parseRecord from status bits;
     * sensorValue holds the raw or converted value, and sensorValueType holds the report code that
     * describe switches on.
     */
    data class SensorRecord(
        val deviceType: String,
        val lowPower: Boolean = false,
        val brokenAlarm: Boolean = false,
        val sensorAlarm: Boolean = false,
        val sensorValue: String? = "",
        val sensorValueType: String = ""
    ) {
        /**
         * The "onoffline" and "heartbeat" codes return their own code string rather than display
         * text. For door, infrared and alarm-type subtypes, a space and a state word are appended.
         * For temperature and air subtypes, description is replaced by a value string chosen by
         * report code. The low-power and tamper suffixes are added in every other case, so an
         * unmatched subtype yields only those suffixes or "".
         */
        fun describe(context: Context): String {
            if ("onoffline".equals(sensorValueType, false)) {
                return "onoffline"
            }
            // 心跳包返回状态
            if ("heartbeat".equals(sensorValueType, false)) {
                return "heartbeat"
            }
            var description = ""
            when (DeviceTypeUtils.getInstant().getAppDeviceSubtype(deviceType)) {
                "doorsensor" -> { // 门磁类型
                    description += " " + if (sensorAlarm) {
                        context.getString(R.string.device_control_sensor_record_door_open)
                    } else {
                        context.getString(R.string.device_control_sensor_record_door_close)
                    }
                }
                "humanBodyInfrared" -> { // 红外类型
                    description += " " + if (sensorAlarm) {
                        context.getString(R.string.device_control_sensor_record_body_have)
                    } else {
                        context.getString(R.string.device_control_sensor_record_normal)
                    }
                }
                "CO", "combustibleGas", "sos", "waterlogging", "smoke" -> {
                    description += " " + if (sensorAlarm) {
                        context.getString(R.string.device_control_sensor_record_alarm)
                    } else {
                        context.getString(R.string.device_control_sensor_record_normal)
                    }
                }
                "temAndHum", "airQuality", "airQuality_1" -> {
                    // A code not listed here leaves description unchanged. "0402" and
                    // "sensor_temp" both produce temperature text, and "0405" and "sensor_humi"
                    // both produce humidity text.
                    when (sensorValueType) {
                        "0402", "sensor_temp" -> {
                            description = context.getString(R.string.device_control_sensor_record_temp, sensorValue ?: "")
                        }
                        "0405", "sensor_humi" -> {
                            description = context.getString(R.string.device_control_sensor_record_hum, sensorValue ?: "")
                        }
                        "sensor_lumen" -> {
                            description = context.getString(R.string.device_control_sensor_record_lumen, sensorValue ?: "")
                        }
                        "sensor_pm_25" -> {
                            // A null value is passed as "-1", so getPm25Description falls to its
                            // no-data branch.
                            description = getPm25Description(context, sensorValue ?: "-1")
                        }
                        "sensor_voc" -> description = when(sensorValue) {
                            "01" -> context.getString(R.string.device_control_sensor_record_voc_excellent)
                            "02" -> context.getString(R.string.device_control_sensor_record_voc_good)
                            "03" -> context.getString(R.string.device_control_sensor_record_voc_bad)
                            else -> context.getString(R.string.device_control_sensor_record_voc_no)
                        }
                        "elect_quantity" -> description =
                            context.getString(R.string.device_control_sensor_record_electric_quantity, sensorValue ?: "")
                    }
                }
            }
            description += if (lowPower) context.getString(R.string.device_control_sensor_low_power_1) else ""
            description += if (brokenAlarm) context.getString(R.string.device_control_sensor_broken_1) else ""
            return description
        }
    }

    /**
     * Holds the id of the last permission notification so the next one cancels it first. It is -1
     * until a notification has been posted.
     */
    var lastAlarmNotificationId = -1

    /**
     * The checks run in this order. An empty message with closeImmediately dismisses the dialog
     * only if it is showing this device. An alarm already shown for this device is not redrawn.
     * Any other empty message does nothing. For example, a cleared sos report passes "" and true,
     * which closes that device's dialog and leaves other devices' dialogs alone.
     */
    fun showSensorAlarm(context: Context, device: Device, message: String, intent: Intent, buttonNotice: String, closeImmediately: Boolean) {
        val key = device.deviceId
        // This is the device id that bindAlarmView stored as the decor view's tag; it is null or
        // another id when the dialog belongs to no device or a different one.
        val tag = BaseApplication.instance.settingsStore?.window?.decorView?.tag
        if (message.isEmpty() && closeImmediately) {
            if (tag is String && key.equals(tag, false)) {
                BaseApplication.instance.settingsStore?.dismiss()
            }
            return
        }
        if (tag is String && key.equals(tag, false)) {
            return
        }
        if (message.isEmpty()) {
            return
        }

        // From API 23, overlay windows need the draw-over-other-apps permission. Without it, a
        // notification stands in for the dialog and no sound is played.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context.applicationContext)) {
            if (!Settings.canDrawOverlays(context)) {
                val noticeTitle = context.getString(R.string.device_control_sensor_alarm_overly_permission)
                val noticeIntentMsg = context.getString(R.string.device_control_sensor_alarm_overly_permission_settings)
                val noticeMsg = context.getString(R.string.device_control_sensor_alarm_overly_permission_msg) + "\n" + noticeIntentMsg

                val permissionIntent = Intent(context, PermissionActivity::class.java)
                permissionIntent.putExtra("flag", 1)
                permissionIntent.putExtra("apkPath", null as String?)
                var flag = 0
                if (Build.VERSION.SDK_INT >= 31) {
                    flag = flag or PendingIntent.FLAG_MUTABLE
                }
                // Using the current time as the request code gives each PendingIntent its own
                // code, so an earlier one is not reused with stale extras.
                val pendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), permissionIntent, flag)

                if (lastAlarmNotificationId != 0) {
                    NotificationHelper.getNotificationManager(context).cancel(lastAlarmNotificationId)
                }

                // The returned id is saved so the next permission notice cancels this one rather
                // than stacking.
                lastAlarmNotificationId = NotificationHelper.showNotificationWithDefaults(
                    context = context,
                    title = noticeTitle,
                    msg = noticeMsg,
                    channelId = "CHANNEL_ID_SENSOR_ALARM_SYSTEM_ALERT_WINDOW",
                    intent = pendingIntent,
                    extender = NotificationCompat.BigTextStyle().bigText(noticeMsg)
                        .setSummaryText(noticeIntentMsg)
                )
            }
        } else {
            // Reuse path: the dialog is dismissed, its existing custom view is rebound with the
            // new device's data, and it is shown again. bindAlarmView retags it with the new
            // device id.
            BaseApplication.instance.settingsStore?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val vb = DialogDeviceControlSensorAlarmBinding.bind(dialog.getCustomView())
                bindAlarmView(vb, dialog, device, message, buttonNotice, intent)
                dialog.show()
            } ?: run {
                // The first dialog is built on the application context. It has no activity window
                // token, so it must be a system overlay: TYPE_APPLICATION_OVERLAY from Android O,
                // TYPE_SYSTEM_ALERT before that.
                val alertDialog = MaterialDialog(context.applicationContext, ModalDialog)
                val vb: DialogDeviceControlSensorAlarmBinding = DialogDeviceControlSensorAlarmBinding.inflate(
                    LayoutInflater.from(context.applicationContext)
                )
                bindAlarmView(vb, alertDialog, device, message, buttonNotice, intent)
                alertDialog.customView(view = vb.root)
                alertDialog.window?.run {
                    setGravity(Gravity.CENTER)
                    attributes = attributes.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                    } else {
                        setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                    }
                }
                // Together these keep the dialog open against outside taps and the back key. It
                // closes through the detail button's dismiss or a later showSensorAlarm call.
                alertDialog.noAutoDismiss()
                alertDialog.cancelable(false)
                alertDialog.onDismiss(DialogDismissHandler(vb))
                alertDialog.show()
                // The dialog is stored only after it is first shown; later calls take the reuse
                // branch above.
                BaseApplication.instance.settingsStore = alertDialog
            }
            // 播放声音
            if (SoundPlayer.secondSoundId == 0) {
                SoundPlayer.secondSoundId = SoundPlayer.soundPool.load(BaseApplication.instance.applicationContext, R.raw.alarm, 1)
                SoundPlayer.soundPool.setOnLoadCompleteListener(SecondSoundLoadListener.INSTANCE)
            } else {
                SoundPlayer.soundPool.stop(SoundPlayer.secondStreamId)
                SoundPlayer.reset()
                SoundPlayer.secondStreamId = SoundPlayer.play(SoundPlayer.secondSoundId, true)
            }
            SoundPlayer.refresh()
        }
    }

    /**
     * Fills the alarm layout with the device name, area, the current date and time, the icon and
     * the message. The button text replaces the layout's default only when it is non-empty. The
     * decor-view tag set at the end is what showSensorAlarm compares against. The same binding is
     * returned.
     */
    fun bindAlarmView(vb: DialogDeviceControlSensorAlarmBinding, dialog: MaterialDialog, device: Device, msg: String, button: String, intent: Intent): DialogDeviceControlSensorAlarmBinding {
        vb.run {
            deviceNameTv.text = device.deviceName
            areaTv.text = device.areaName(root.context.applicationContext)
            val date = Date()
            dateTv.text = with(DateFormats) { date.formatDate() }
            timeTv.text = DateFormats.timeFormat.format(date)
            iconIv.setImageResource(device.logo())
            alarmMsgTv.text = msg
            if (button.isNotEmpty()) {
                detailTv.text = button
            }
            detailTv.clickWithTrigger {
                // NEW_TASK is set because the dialog may be built on the application context
                // rather than an activity. SINGLE_TOP stops a second copy from stacking when the
                // target activity is already on top.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                it.context.startActivity(intent)
                dialog.dismiss()
            }
            rippleView.startRipple()
        }
        dialog.window?.decorView?.tag = device.deviceId
        return vb
    }

    fun getPm25Description(context: Context, pm25: String): String {
        // The value is parsed as decimal. Anything non-numeric or negative gets the no-data text.
        // For example, "120" gives good, "151" gives bad and "abc" becomes -1 and gives no data.
        return when(pm25.toIntOrNull() ?: -1) {
            // excellent
            in (0..50)-> context.getString(R.string.device_control_sensor_record_pm25_excellent)
            // good
            in (51..150) -> context.getString(R.string.device_control_sensor_record_pm25_good)
            // bad
            in (151..Int.MAX_VALUE)-> context.getString(R.string.device_control_sensor_record_pm25_bad)
            // no
            else -> context.getString(R.string.device_control_sensor_record_pm25_no)
        }
    }


    /**
     * 十六进制转换2进制,生成4位2进制
     */
    fun hexToBinary(hex: String): String {
        // Each hex digit expands to four bits, so "0A" gives "00001010". Odd-length input or any
        // non-hex digit returns "0000".
        if (hex.length % 2 != 0) {
            return "0000"
        }
        var bString = "0000"
        var tmp: String
        val sb = StringBuilder()
        return try {
            for (i in hex.indices) {
                // Prefixing "0000" and then keeping the last four characters zero-pads each digit.
                // For example, "A" gives "00001010", which is cut to "1010".
                tmp = "0000" + Integer.toBinaryString(hex.substring(i, i + 1).toInt(16))
                sb.append(tmp.substring(tmp.length - 4))
            }
            bString = sb.toString()
            bString
        } catch (e: Exception) {
            bString
        }
    }

    /**
     * Acts only for powerCtl devices of subtype cable_protector that report a non-null
     * electricLeakage. "alarm-on" shows the alarm text. Any other value leaves the message empty,
     * which, with closeImmediately set to true, dismisses this device's dialog. The button opens
     * DeviceControlActivity with the device extras and the eliminate-alarm flag.
     */
    fun handlePowerStatus(context: Context, status: DeviceStateRecv, device: Device) {
        val deviceTypeName = DeviceTypeUtils.getInstant().getAppDeviceType(device.combineType())
        val subTypeName = DeviceTypeUtils.getInstant().getAppDeviceSubtype(device.combineType())
        if ("powerCtl".equals(deviceTypeName, false)
            && "cable_protector".equals(subTypeName, false)) {
            // 设备报警
            val electricLeakage = status.electricLeakage ?: return
            val intent = Intent(context, DeviceControlActivity::class.java)
            intent.putExtra("EXTRA_DEVICE_ID", device.deviceId)
            intent.putExtra("EXTRA_DEVICE_COMBINE_TYPE", device.combineType())
            intent.putExtra("EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM", true)
            var value = ""
            var buttonNotice = ""
            if ("alarm-on".equals(electricLeakage, false)) {
                value = context.getString(R.string.device_control_sensor_alarm_notice_6)
            } else if ("alarm-off".equals(electricLeakage, false)) {
            }
            buttonNotice = context.getString(R.string.device_control_cable_protector_remote_reset)
            showSensorAlarm(context, device, value, intent, buttonNotice, true)
        }
    }

    /**
     * 根据记录类型生成传感器记录
     */
    fun createRecord(deviceType: String, recordType: String, recordStatus: String): SensorRecord {
        // Routes by report code. For the airQuality_1 subtype, measurement codes keep the raw
        // status. For other subtypes, temperature, humidity and quantity go through
        // formatSensorValue, and pm25 and lumen are read from hex as decimal: "1F" becomes "31",
        // while invalid hex becomes null. Codes not listed go to parseRecord for bit decoding.
        return when (recordType) {
            "elect_quantity",
            "sensor_temp",
            "sensor_humi",
            "0402",
            "0405" -> {
                if ("airQuality_1".equals(DeviceTypeUtils.getInstant().getAppDeviceSubtype(deviceType), false)) {
                    SensorRecord(deviceType, sensorValue = recordStatus, sensorValueType = recordType)
                } else {
                    val newV = formatSensorValue(recordStatus)
                    SensorRecord(deviceType, sensorValue = newV, sensorValueType = recordType)
                }
            }
            "sensor_pm_25", "sensor_lumen" -> {
                if ("airQuality_1".equals(DeviceTypeUtils.getInstant().getAppDeviceSubtype(deviceType), false)) {
                    SensorRecord(deviceType, sensorValue = recordStatus, sensorValueType = recordType)
                } else {
                    val newValue = recordStatus.toIntOrNull(16)
                    SensorRecord(deviceType, sensorValue = newValue?.toString(), sensorValueType = recordType)
                }
            }
            "sensor_voc" -> {
                SensorRecord(deviceType, sensorValue = recordStatus, sensorValueType = recordType)
            }
            "onoffline", "heartbeat" -> {
                SensorRecord(deviceType, sensorValue = recordStatus, sensorValueType = recordType)
            }
            else -> {
                parseRecord(deviceType, recordType, recordStatus)
            }
        }
    }

    /**
     * 传感器数据解释
     */
    fun parseRecord(deviceType: String, code: String, value: String): SensorRecord {
        try {
            // For device type "0162" the whole value is expanded through hexToBinary. Otherwise
            // only its last hex digit is converted, and Integer.toBinaryString drops leading
            // zeros.
            val binaryString = if (DeviceTypeUtils.getInstant().getDeviceType(deviceType) ==  "0162") {
                hexToBinary(value)
            } else {
                val itemData = value.substring(value.length - 1)
                Integer.toBinaryString(itemData.toInt(16))
            }
            // The bits are normalised to exactly four: shorter strings are left-padded and longer
            // ones keep their last four. For example, a last digit of "5" gives "101", then
            // "0101": bit 0 is 0 (lowPower false), bit 1 is 1 (brokenAlarm true) and bit 3 is 1
            // (sensorAlarm true). Bit 2 is not read.
            var cmpdlc = binaryString
            if (binaryString.length == 0) {
                cmpdlc = "0000"
            } else if (binaryString.length == 1) {
                cmpdlc = "000" + cmpdlc
            } else if (binaryString.length == 2) {
                cmpdlc = "00$cmpdlc"
            } else if (binaryString.length == 3) {
                cmpdlc = "0$cmpdlc"
            } else if (binaryString.length == 4) {
                cmpdlc = cmpdlc
            } else {
                cmpdlc = binaryString.substring(binaryString.length - 4)
            }
            val char0 = cmpdlc.elementAt(0)
            val char1 = cmpdlc.elementAt(1)
            val char3 = cmpdlc.elementAt(3)
            val dlc = char0 == '1'
            val broken = char1 == '1'
            val red = char3 == '1'
            // The positional arguments map bit 0 to lowPower, bit 1 to brokenAlarm and bit 3 to
            // sensorAlarm, with value and code kept as sensorValue and sensorValueType.
            return SensorRecord(deviceType, dlc, broken, red, value, code)
        } catch (e: Exception) {
            // An empty value, where substring throws, or a non-hex digit ends here with all flags
            // false.
            return SensorRecord(deviceType, sensorValue = value, sensorValueType = code)
        }

    }

    /**
     * 十六进制温湿度转十进制
     */
    fun formatSensorValue(value: String): String {
        // The first four hex characters are read as a 16-bit value with the byte pairs swapped.
        // For example, "3408" becomes "0834" = 2100, which divided by 100 gives 21.00 before
        // digits() formats it. Input shorter than four characters or with non-hex digits returns
        // "--".
        if (value.isEmpty()) {
            return "--"
        }

        var strTemp = "--"
        try {
            val str1 = value.substring(0, 2)
            val str2 = value.substring(2, 4)
            val str = str2 + str1
            var a = Integer.parseInt(str, 16)
            // Readings above 32767 are negative in two's complement: "FFFF" gives 65535, then
            // -1, which shows as -0.01.
            if (a > 32767) {
                a = a - 65536
            }
            strTemp = (a / 100f).digits()
        } catch (e: Exception) {
        }
        return strTemp
    }

    /**
     * Reports without an id, and devices whose emergency-alert value is not 1, are ignored. Tamper
     * takes priority over the alarm bit, and the alarm text is chosen by subtype. With no alarm
     * bit the message is "", which closes this device's dialog for sos and waterlogging and
     * otherwise changes nothing. The detail button opens RecordActivity for this device.
     */
    fun handleSensorReport(context: Context, recv: DeviceSensorReportRecv, device: Device) {
        // 设备报警
        if (recv.id == null) return
        if (DeviceTypeUtils.getInstant().getEmergencyAlert(device.combineType()) != 1) {
            return
        }
        val r = parseRecord(device.combineType(), recv.zoneId, recv.zoneStatus)
        val appContext = context.applicationContext
        // 传感器提醒
        val alarmMsg = if (r.brokenAlarm) {
            appContext.getString(R.string.device_control_sensor_alarm_notice_4)
        } else if (r.sensorAlarm) {
            when (DeviceTypeUtils.getInstant().getAppDeviceSubtype(r.deviceType)) {
                "sos" -> {
                    appContext.getString(R.string.device_control_sensor_alarm_notice_1)
                }
                "combustibleGas", "CO" -> { // 可燃气体，一氧化碳
                    appContext.getString(R.string.device_control_sensor_alarm_notice_3)
                }
                "waterlogging" -> { // 水浸
                    appContext.getString(R.string.device_control_sensor_alarm_notice_5)
                }
                else -> {
                    appContext.getString(R.string.device_control_sensor_alarm_notice_2)
                }
            }
        } else {
            ""
        }
        val subtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(device.combineType())
        val closeImmediately = "sos".equals(subtype, false) || "waterlogging".equals(subtype, false)
        showSensorAlarm(context, device, alarmMsg, RecordActivity.createIntent(context, 2, device.hostId, device.deviceId, device.combineType(), device.deviceName), "", closeImmediately)
    }

}
