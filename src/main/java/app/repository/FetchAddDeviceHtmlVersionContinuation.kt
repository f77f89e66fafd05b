package app.repository

import app.bell.DataStoreUtils
import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate

suspend fun AddDeviceRepository.fetchAddDeviceLocalHtmlVersion(): H5PageUpdate {
    // A stored hostMark wins; a missing or empty value falls back to the company config's oem.
    val oemCode = DataStoreUtils.instance.readSync(DataStoreUtils.hostMark)
        ?.ifEmpty { DeviceIdentity.mOEM.getCompanyConfig().oem }
        ?: DeviceIdentity.mOEM.getCompanyConfig().oem
    return htmlSource.fetchH5PageUpdate(oemCode)
}
