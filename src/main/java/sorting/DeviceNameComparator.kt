package sorting

import com.alnonix.lmiotappv4.model.Device

/**
 * The device list's "by area" order: devices grouped by their area names (primary, then
 * secondary), each group ordered by device name. Devices without an area come first.
 */
object DeviceNameComparator : Comparator<Device> {
    override fun compare(a: Device, b: Device): Int =
        compareValuesBy(a, b, { it.primaryAreaName.orEmpty() }, { it.secondaryAreaName.orEmpty() }, { it.deviceName })
}
