/*
 * Looks up the host mark and asks the network API for the add-device H5 page update matching it.
 */
package app.repository

import app.bell.DataStoreUtils
import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate

suspend fun AddDeviceRepository.fetchAddDeviceLocalHtmlVersion(): H5PageUpdate? {
    // A stored value that is null or empty falls back to the configured host mark.
    val oemCode = DataStoreUtils.readSync(DataStoreUtils.hostMark)
        ?.ifEmpty { DeviceIdentity.getConfig().hostMark }
        ?: DeviceIdentity.getConfig().hostMark
    return htmlSource.fetchH5PageUpdate(oemCode)
}
