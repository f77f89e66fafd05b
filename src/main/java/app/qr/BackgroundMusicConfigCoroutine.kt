/*
 * Handles a scanned background-music QR payload for the activity's current host. When that host
 * exists and the user is its admin, the payload is parsed as JSON into a BackgroundMusicHostConfig
 * and handed to ZalreRiaActivity. A parse failure, a null result or a missing admin right each end
 * in a message dialog instead.
 */
package app.qr

import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.qr.BackgroundMusicHostConfig
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.BackgroundMusicConfigCoroutine(
    activity: QrScanActivity,
    result: String
) {
    with(activity) {
        val viewModel = getViewModel()
        val host = viewModel.hostRepository.getHost(mHostId)
        // A host that cannot be found is treated like missing admin rights and gets the permission
        // message.
        if (host != null && host.isAdmin()) {
            // Reuses the Gson cached in GsonAdapters when there is one; otherwise it builds one
            // with StringAdapterFactory and stores it there, so later scans skip the build.
            val gson: Gson? = GsonAdapters.gson ?: GsonBuilder().run {
                registerTypeAdapterFactory(StringAdapterFactory())
                this.create().also { GsonAdapters.gson = it }
            }
            var bgMusic: BackgroundMusicHostConfig? = null
            val dataStr = result
            try {
                bgMusic = gson?.fromJson(
                    dataStr,
                    BackgroundMusicHostConfig::class.java
                )
            } catch (e: Exception) {
                // An unparsable payload is handled like a missing config below.
            }

            if (bgMusic != null) {
                ZalreRiaActivity.start(activity, mHostId, 1, bgMusic)
            } else {
                val message = getString(R.string.qr_parse_cant_handle, result)
                showMessageDialog3(message)
            }
        } else {
            val message = getString(R.string.host_detail_permission)
            showMessageDialog3(message)
        }
    }
}
