package app.devicelist.actions

import com.alnonix.lmiotappv4.model.Device

/** The device list's "by type" order: by device type, then by device name within a type. */
object DeviceTypeComparator : Comparator<Device> {
    override fun compare(a: Device, b: Device): Int =
        compareValuesBy(a, b, { it.deviceType }, { it.deviceName })
}
