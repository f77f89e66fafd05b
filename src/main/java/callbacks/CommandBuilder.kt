package callbacks

import com.taltatro.mivera.data.bean.Device

/**
 * BLE commands of the Wi-Fi switches (BluFi custom data, [0x44, command]); the device answers with
 * [x, reply type, ...]: 0x88 device info (ConfigDeviceWiFiActivity), 0x77 reset, 0x55 status.
 */
object CommandBuilder {
    /** Asks a connected switch for its status; the reply is a 0x55 status report. */
    fun build(device: Device): ByteArray = byteArrayOf(0x44, 0x55)
}
