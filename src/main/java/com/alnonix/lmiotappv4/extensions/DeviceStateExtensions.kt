/*
 * Turns the raw string and integer fields of a DeviceStateRecv into display values: a battery
 * grade, a signal level and label, and online and on/off flags. Battery decoding picks one of five
 * encodings by device type, and its result is only ever 20, 50, 80, 100 or -1. The converters
 * build a new DeviceStateRecv from sensor reports, object records or background music reports, so
 * these same helpers can be applied to them.
 */
package com.alnonix.lmiotappv4.extensions

import android.content.Context
import app.bell.DateFormats
import com.alnonix.lmiotappv4.R
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport
import com.taltatro.mqtt.sdk.bean.host.ObjectRecord
import java.util.Date

fun DeviceStateRecv.electricQuantity(deviceType: String): Int {
    return when (DeviceTypeUtils.getInstant().supportElectricityType(deviceType)) {
        1 -> {
            // Hex value 00..FF scaled to a percentage
            try {
                // The value is hex: "FF" parses to 255, and 255 / 2.55 is about 100, which grades
                // as 100.
                getElectricGrade((Integer.valueOf(electricQuantity ?: "-1", 16).toString().toDouble() / 2.55).toInt())
            } catch (e: NumberFormatException) {
                -1
            }
        }
        2 -> {
            // These codes map to representative percentages, so "0" becomes 81 and grades as 100,
            // and "2" becomes 21 and grades as 50.
            when (electricQuantity ?: "") {
                "0" -> getElectricGrade(81)
                "1" -> getElectricGrade(51)
                "2" -> getElectricGrade(21)
                else -> getElectricGrade(-1)
            }
        }
        3 -> {
            // "04" is sent as 1, so it falls in the lowest bucket and grades as 20.
            when (electricQuantity ?: "") {
                "01" -> getElectricGrade(81)
                "02" -> getElectricGrade(51)
                "03" -> getElectricGrade(21)
                "04" -> getElectricGrade(1)
                else -> getElectricGrade(-1)
            }
        }
        4 -> {
            try {
                // The value is offset from 75: 95 gives (95 - 75) * 4 = 80, which grades as 80.
                // Anything below 75 goes negative and grades as -1.
                getElectricGrade(((electricQuantity ?: "-1").toInt() - 75) * 4)
            } catch (e: Exception) {
                -1
            }
        }
        5 -> {
            try {
                // Here the value is already a percentage and is only bucketed.
                getElectricGrade((electricQuantity ?: "-1").toInt())
            } catch (e: Exception) {
                -1
            }
        }
        else -> -1
    }
}

/**
 * 获取不同电源类型下的电量
 */
private fun getElectricGrade(batteryPercentage: Int): Int = when (batteryPercentage) {
    in 0..20 -> 20
    in 21..50 -> 50
    in 51..80 -> 80
    else -> if (batteryPercentage > 80) 100 else -1
}

val DeviceStateRecv.rssiValue: Int
    get() = if (0 != rssi && rssi < -50) {
        if (rssi >= -68) {
            4
        } else if (rssi >= -76) {
            3
        } else {
            2
        }
    } else 5

fun DeviceStateRecv.rssiIsGood(): Boolean {
    // The -76 boundary matches the medium label in rssiText, and 0 counts as good.
    return rssi >= -76
}

/**
 * The branches are checked in order, so 0 is labeled unknown before the excellent test can match
 * it. The rssi is passed as the format argument.
 */
fun DeviceStateRecv.rssiText(context: Context) = when {
    rssi == 0 -> context.getString(
        R.string.device_common_rssi_unknown,
        rssi
    )

    rssi >= -50 -> context.getString(
        R.string.device_common_rssi_excellent,
        rssi
    )

    rssi >= -68 -> context.getString(
        R.string.device_common_rssi_good,
        rssi
    )

    rssi >= -76 -> context.getString(
        R.string.device_common_rssi_medium,
        rssi
    )

    else -> context.getString(
        R.string.device_common_rssi_poor,
        rssi
    )
}

val DeviceStateRecv.isOnline: Boolean
    get() = online.isNullOrEmpty() || online.equals("online")

/**
 * onOrOff wins when it is non-empty. Otherwise status is used, and "" if status is null.
 */
fun DeviceStateRecv.state(): String = if (onOrOff.isNullOrEmpty()) status ?: "" else onOrOff

fun DeviceStateRecv.switchState(): Boolean {
    val currentState = state()
    // Besides the text forms, any numeric state above 10 counts as on, for example "50". "10" and
    // "0" count as off.
    return currentState.equals("on", true)
            || currentState.equals("open", true)
            || currentState.equals("1", true)
            || currentState.equals("01", true)
            || (currentState.toIntOrNull() ?: 0) > 10
}

/**
 * 转换为 [DeviceStateRecv]
 */
fun DeviceSensorReportRecv.toDeviceStateRecv(): DeviceStateRecv = DeviceStateRecv().also { device ->
    device.id = id
    // The report time is the moment of conversion, not a time carried by the report.
    device.sensorReportTime = with(DateFormats) { Date().formatDateTime() }
    // 传感器类型
    if (zoneId.isNullOrEmpty()) {
        // Each later check overwrites the type and status. If several readings are present, the
        // last non-null one wins, with voc above pm25. If none is present, the type stays empty.
        device.sensorReportStatusType = ""
        if (temperature != null) {
            device.sensorReportStatusType = "sensor_temp"
            device.temp = temperature
            device.sensorReportStatus = temperature
        }
        if (humidity != null) {
            device.sensorReportStatusType = "sensor_humi"
            device.hum = humidity
            device.sensorReportStatus = humidity
        }
        if (lumen != null) {
            device.sensorReportStatusType = "sensor_lumen"
            device.lumen = lumen
            device.sensorReportStatus = lumen
        }
        if (pm25 != null) {
            device.sensorReportStatusType = "sensor_pm_25"
            device.pm25 = pm25
            device.sensorReportStatus = pm25
        }
        if (voc != null) {
            device.sensorReportStatusType = "sensor_voc"
            device.voc = voc
            device.sensorReportStatus = voc
        }
    } else {
        // Zone reports keep the raw zoneId as the type and also copy zoneStatus into the matching
        // field.
        device.sensorReportStatus = zoneStatus
        device.sensorReportStatusType = zoneId
        when (zoneId) {
            "0001" -> device.electricQuantity = zoneStatus
            "0402" -> device.temp = zoneStatus
            "0405" -> device.hum = zoneStatus
            "sensor_lumen" -> device.lumen = zoneStatus
            "sensor_pm_25" -> device.pm25 = zoneStatus
            "sensor_voc" -> device.voc = zoneStatus
            else -> device.status = zoneStatus
        }
    }
}

/**
 * 转换为 [DeviceStateRecv]
 */
fun ObjectRecord.Recv.Record.toDeviceStateRecv(): DeviceStateRecv = DeviceStateRecv().also { device ->
    device.id = id
    // The record's own report time is used here, unlike the sensor converter.
    device.sensorReportStatus = reportStatus
    device.sensorReportStatusType = recordType
    device.sensorReportTime = reportTime
}

fun BackgroundMusicReport.toDeviceStateRecv(): DeviceStateRecv = DeviceStateRecv().also { device ->
    device.id = deviceId
    device.hostId = hostId
    device.status = playState
    device.volume = volume
    device.loopMode = loopModel
}
