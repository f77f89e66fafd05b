/*
 * Derives device presentation and control rules from the device type joined with the zone id. That
 * combined string is looked up in the SDK's DeviceTypeUtils singleton to get the app type, subtype
 * and image code. These values decide the icon, whether a switch can be toggled directly and
 * whether states can be updated. The file also parses a leading number from dateCode and picks an
 * area label.
 */
package com.alnonix.lmiotappv4.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import app.device.DeviceIcon
import java.util.regex.Pattern

/**
 * Switch subtypes that isCanDirectControl rejects even though their app type is switch.
 */
private val CAN_NOT_DIRECT_CONTROL_SWITCH = arrayOf(
    "color",
    "light",
    "cct",
    "rgbcw",
    "lightElectric",
    "light_sensor",
    "variableMeteringSwitch",
    "variableSwitch",
    "ble_wifi",
    "ble_mesh"
)

/**
 * 设备类型+区域Id
 */
fun Device.combineType(): String = "${deviceType}${zoneId}"

/**
 * 获取 sdk 定义的 app 设备类型
 * 作用是将设备类型映射到 app 侧定义的类型上
 */
fun Device.appDeviceType(): String =
    DeviceTypeUtils.getInstant().getAppDeviceType(combineType()).orEmpty()

/**
 * 获取 sdk 定义的 app 设备子类型
 * 作用是将设备类型映射到 app 侧定义的类型上
 */
fun Device.appDeviceSubtype(): String =
    DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType()).orEmpty()

/**
 * 设备 logo
 */
fun Device.logo(): Int {
    val subtype = DeviceTypeUtils.getInstant().getAppDeviceImageCode(combineType()).orEmpty()
    return if (subtype == "switch_0" && !deviceImg.isNullOrEmpty()) { // 使用设备自身的图片编码匹配
        deviceImg!!.logo
    } else {
        subtype.logo
    }
}

private val String.logo: Int
    @DrawableRes
    get() {
        return try {
            // Codes without a matching DeviceIcon constant fall back to UN_KNOWN.
            DeviceIcon.valueOf("_$this").iconResId
        } catch (e: Exception) {
            DeviceIcon.UN_KNOWN.iconResId
        }
    }

val Device.isCanDirectControl: Boolean
    get() {
        if (appDeviceType() != "switch") return false
        if (CAN_NOT_DIRECT_CONTROL_SWITCH.contains(appDeviceSubtype())) return false
        return true
    }

/**
 * 设备可以更新状态
 */
val Device.isCanUpdateStates: Boolean
    get() = when (appDeviceType()) {
        "switch" -> true
        "thermostat" -> true //空调
        "inductionCard" -> true //感应卡
        "485AC" -> true    //485AC
        "curtain" -> !DeviceTypeUtils.getInstant().supportProgress(combineType())
        "powerCtl" -> true
        else -> false
    }

fun Device.dateCodeToInt(): Int {
    // Takes the leading digits when they do not start with 0, so "123abc" gives 123. "0123" fails
    // find, and toIntOrNull then yields 123. Non-numeric or overflowing input gives 0.
    val pattern = Pattern.compile("^[1-9]\\d*")
    val dpCodeString = dateCode.orEmpty()
    val matcher = pattern.matcher(dpCodeString)
    return if (matcher.find()) {
        matcher.group(0)?.toIntOrNull() ?: 0
    } else {
        dpCodeString.toIntOrNull() ?: 0
    }
}

/**
 * 区域名字
 */
fun Device.areaName(context: Context): String {
    // A null or empty secondaryAreaName shows the localized unset label.
    return if (secondaryAreaName.isNullOrEmpty()) {
        context.getString(R.string.area_unset)
    } else {
        secondaryAreaName!!
    }
}
