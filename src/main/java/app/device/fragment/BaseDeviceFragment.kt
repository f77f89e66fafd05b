package app.device.fragment

import androidx.fragment.app.Fragment
import com.taltatro.mivera.data.bean.Device

/**
 * The device panel DeviceActivity shows (mivera's own base, not app.base.device.BaseDeviceFragment).
 * The activity hands it the device's MQTT status reports, its BLE status reports and every BLE
 * reply; binaryProtocol is true while the BLE link is up.
 */
abstract class BaseDeviceFragment : Fragment() {

    val device: Device?
        get() = arguments?.getParcelable("EXTRA_DEVICE")

    open var binaryProtocol: Boolean = false

    /** A rpt_status / get_status message (DeviceStatus.Recv) of this device. */
    abstract fun onMqttStatus(message: String)

    /** A BLE status report: [x, 0x55 / 0x66 / 0x99, ...]. */
    abstract fun onBinaryStatus(data: ByteArray)

    /** Every reply the device sends over BLE. */
    open fun onBleDataReceived(type: Int, value: ByteArray) {}
}
