/*
 * Declares the suspending network calls the client makes: lookups keyed by a string value for
 * QR-code picture URLs, app updates, test-build updates and H5 page updates, an OTA check over any
 * number of device entries, a server URL fetch and a file download that reports progress through a
 * suspending callback. Every result is nullable, so callers must handle null.
 */
package app.alnonix.client

import com.alnonix.lmiotappv4.network.http.bean.host.CheckDeviceOtaUpdate
import com.alnonix.lmiotappv4.network.http.bean.host.HostDeviceOta
import com.alnonix.lmiotappv4.network.http.bean.alnonix.AppUpdate
import com.alnonix.lmiotappv4.network.http.bean.alnonix.DownloadQrCodePictureUrl
import com.alnonix.lmiotappv4.network.http.bean.alnonix.FirTestAppUpdate
import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate
import java.io.File

interface AppNetworkApi {

    suspend fun getQrCodePictureUrl(value: String): DownloadQrCodePictureUrl?

    suspend fun getAppUpdate(value: String): AppUpdate?

    suspend fun checkDeviceOtaUpdate(vararg updates: CheckDeviceOtaUpdate): HostDeviceOta?

    suspend fun getFirTestAppUpdate(value: String): FirTestAppUpdate?

    suspend fun fetchH5PageUpdate(value: String): H5PageUpdate?

    suspend fun getH5PageUpdate(): H5PageUpdate?

    suspend fun getServerUrl(): String?

    suspend fun downloadFile(
        url: String,
        fileName: String,
        callback: suspend (progress: Int) -> Unit
    ): File?
}
