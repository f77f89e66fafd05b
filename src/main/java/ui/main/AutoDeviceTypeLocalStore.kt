package ui.main

import app.repository.DeviceRepository
import com.taltatro.mqtt.sdk.DeviceTypeUtils

/**
 * The auto device type dictionary this app version ships (auto_device_config.json on the class
 * path, the file DeviceTypeUtils first copies into its cache). syncAutoDeviceType applies it over a
 * cache left by an older install.
 */
object AutoDeviceTypeLocalStore {
    /** The bundled JSON text, or null when it is missing or unreadable. */
    fun getAutoDeviceType(): String? = try {
        DeviceTypeUtils::class.java.getResourceAsStream("/auto_device_config.json")
            ?.bufferedReader()?.use { it.readText() }
    } catch (e: java.io.IOException) {
        null
    }
}

val DeviceRepository.localStore: AutoDeviceTypeLocalStore
    get() = AutoDeviceTypeLocalStore
