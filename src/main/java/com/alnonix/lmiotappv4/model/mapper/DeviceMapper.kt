/*
 * Builds stored Device records from several MQTT payloads (device lists, host-add replies, Wi-Fi,
 * BLE and infrared entries), and turns a Device back into SDK objects, a HomeItem or the H5 page
 * model. The H5 conversion layers three sources in order: the JSON kept in content, then the live
 * state held by DeviceStatusManager, then the Device's own identity fields, so later sources
 * overwrite earlier ones. Infrared sub-devices round-trip through a combined "deviceId-typeId" id
 * that InfraredDevice.toDbDevice builds and toInfraredDevice splits.
 */
package com.alnonix.lmiotappv4.model.mapper

import app.device2.DeviceIdentity
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.data.js.H5SendData
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv
import com.taltatro.mqtt.sdk.bean.device.DeviceList
import com.taltatro.mqtt.sdk.bean.device.DeviceState
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredDevice
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory

/**
 * The Pair holds communicationMode first and a prefixed deviceType second; for example "0202"
 * gives ("ble_wifi", "ble_wifi0202"). Any other type gets empty strings for both.
 */
fun WifiDevice.bleToDbDevice(hostId: String): Device =
    when (deviceType) {
        "022001" -> {
            Pair("ble_mesh", "ble_mesh" + deviceType)
        }
        "0201", "0202", "0203" -> {
            Pair("ble_wifi", "ble_wifi" + deviceType)
        }
        else -> {
            Pair("", "")
        }
    }.let { params ->
        Device(
            deviceId = deviceId,
            deviceName = deviceName,
            deviceType = params.second,
            zoneId = "",
            status = deviceState,
            communicationMode = params.first,
            hostId = hostId
        )
    }

/**
 * A straight field copy in which only a null communicationMode is replaced, with an empty string.
 */
fun DeviceList.Recv.Device.toDbDevice(hostId: String): Device =
    Device(
        deviceId = deviceId,
        deviceName = deviceName,
        deviceType = deviceType,
        zoneId = zoneId,
        online = online,
        onNet = onNet,
        communicationMode = communicationMode ?: "",
        hardwareVersion = hardwareVersion,
        softwareVersion = softwareVersion,
        stackVersion = stackVersion,
        manufacturerName = manufacturerName,
        modelId = modelId,
        rssi = rssi,
        mac = mac,
        ep = ep,
        primaryAreaId = primaryAreaId,
        primaryAreaName = primaryAreaName,
        secondaryAreaId = secondaryAreaId,
        secondaryAreaName = secondaryAreaName,
        createDate = createDate,
        dateCode = dateCode,
        manufacturerId = manufacturerId,
        imageType = imageType,
        firmwareVersion = firmwareVersion,
        hostId = hostId
    )

/**
 * Fills only id, type and zone on a fresh DeviceInfo.
 */
fun Device.toDeviceInfo(): DeviceState.Publish.DeviceInfo =
    DeviceState.Publish.DeviceInfo().also { device ->
        device.id = deviceId
        device.deviceType = deviceType
        device.zoneId = zoneId
    }

fun Device.toH5Device(): H5SendData.H5Device {
    // Null or empty content yields a default H5Device; JSON that fails to parse, or a null parse
    // result, also falls back to the default.
    val sonH5Device = if (content.isNullOrEmpty()) {
        H5SendData.H5Device()
    } else {
        try {
            // shared Gson instance, created on first use
            var gson = GsonAdapters.gson
            if (gson == null) {
                gson = GsonBuilder().registerTypeAdapterFactory(StringAdapterFactory()).create()
                GsonAdapters.gson = gson
            }
            gson.fromJson(content, H5SendData.H5Device::class.java)
        } catch (e: Exception) {
            null
        } ?: H5SendData.H5Device()
    }

    // When a live state exists, every field declared on H5Device's superclass is copied by name
    // from the state object through reflection; getDeclaredField looks only at fields declared on
    // the state's own class and throws if a name is absent there.
    DeviceStatusManager.getState(deviceId)?.let { deviceState ->
        val deviceStateClass = deviceState.javaClass
        H5SendData.H5Device::class.java.superclass.declaredFields.forEach { field ->
            field.isAccessible = true
            deviceStateClass.getDeclaredField(field.name).also {
                it.isAccessible = true
                field.set(sonH5Device, it.get(deviceState))
            }
        }
    }

    // Identity fields are written last so they override any values that came from content or the
    // live state.
    return sonH5Device.apply {
        this.deviceId = this@toH5Device.deviceId
        this.deviceName = this@toH5Device.deviceName
        room = this@toH5Device.secondaryAreaName ?: ""
        // infrared sub-devices are sent as "it_subdev" with their own type in zoneId
        if ("it_subdev".equals(
                DeviceTypeUtils.getInstant().getAppDeviceType(this@toH5Device.combineType()),
                false
            )
        ) {
            this.deviceType = "it_subdev"
            this.zoneId = this@toH5Device.deviceType
        } else {
            this.deviceType = this@toH5Device.deviceType
            this.zoneId = this@toH5Device.zoneId
        }
        appDeviceType = this@toH5Device.appDeviceType()
        appDeviceSubtype = this@toH5Device.appDeviceSubtype()
    }
}

/**
 * Device home items use item type 1, take the combined type as their icon and show a missing
 * secondary area as an empty string.
 */
fun Device.toHomeItem(entityId: Int? = null): HomeItem =
    HomeItem().also { item ->
        item.hostId = hostId
        item.id = deviceId
        item.device = this
        item.icon = combineType()
        item.name = deviceName
        item.areaName = secondaryAreaName ?: ""
        item.iconCode = deviceImg
        item.status = status
        item.online = online
        item.onNet = onNet
        item.itemType = 1
        entityId?.also {
            item.entityId = it
        }
    }

/**
 * Reverses the combined id: "ab12-5#x" gives deviceId "ab12" and typeId "5#x"; an id with no "-"
 * makes the index 1 lookup throw. The userId comes from the cached device identity.
 */
fun com.alnonix.lmiotappv4.model.Device.toInfraredDevice(): InfraredDevice =
    InfraredDevice().also { device ->
        deviceId.split("-").also { deviceIds ->
            device.deviceId = deviceIds[0]
            device.typeId = deviceIds[1]
        }
        device.typeName = deviceName
        device.userId = DeviceIdentity.getCachedDeviceId()
        device.hostId = hostId
        device.remark = ""
        device.dateTime = createDate
    }

/**
 * With typeId "5#x" the type becomes "it_subdev_5", and any typeId containing "default_device"
 * maps to "it_subdev_0". The id joins deviceId and typeId with "-" so that toInfraredDevice can
 * split it again.
 */
fun InfraredDevice.toDbDevice(hostId: String): Device =
    Device(
        deviceId = "$deviceId-$typeId",
        deviceName = typeName,
        deviceType = if (typeId.contains("default_device")) {
            "it_subdev_0"
        } else {
            "it_subdev_" + typeId.split("#")[0]
        },
        zoneId = "",
        communicationMode = "infrared_child",
        hostId = hostId,
        createDate = dateTime
    )

/**
 * The mode defaults to "wifi_cloud" unless the caller passes another one, and the zone is always
 * empty.
 */
fun WifiDevice.toDbDevice(hostId: String, communicationMode: String = "wifi_cloud"): Device =
    Device(
        deviceId = deviceId,
        deviceName = deviceName,
        deviceType = deviceType,
        zoneId = "",
        status = deviceState,
        communicationMode = communicationMode,
        hostId = hostId
    )

/**
 * Versions, the area fields, rssi and createDate are set to empty strings; a null manufacturer,
 * model, communicationMode or dateCode also becomes empty.
 */
fun DeviceAdd2HostRecv.AddDevice.toDbDevice(hostId: String): Device =
    Device(
        deviceId = id,
        deviceName = name,
        deviceType = type,
        zoneId = zoneCode,
        online = online,
        onNet = onNet,
        communicationMode = communicationMode ?: "",
        hardwareVersion = "",
        softwareVersion = "",
        stackVersion = "",
        manufacturerName = manufacturerName ?: "",
        modelId = modelId ?: "",
        rssi = "",
        mac = mac,
        ep = ep,
        primaryAreaId = "",
        primaryAreaName = "",
        secondaryAreaId = "",
        secondaryAreaName = "",
        createDate = "",
        dateCode = dateCode ?: "",
        hostId = hostId
    )
