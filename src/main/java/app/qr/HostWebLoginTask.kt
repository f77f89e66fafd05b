/*
 * Tries a web login to a host only if that host is stored locally and is an admin, then emits an
 * outcome code on intEvents.
 */
package app.qr

import app.ui.Result
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.ui.qr.QrScanViewModel

internal class HostWebLoginTask(
    private val model: QrScanViewModel,
    private val hostId: String,
) {
    suspend fun run() {
        // Codes: -2 host unknown or not admin, -1 login failed, 1 logged in
        model.hostRepository.getHost(hostId).let {
            if (it == null || !it.isAdmin()) {
                model.intEvents.emit(Result.Success(-2))
            } else {
                val result = model.hostRepository.webLogin(hostId)
                // A failed login is still emitted as Result.Success, with the outcome carried only
                // by the -1 code.
                if (result is Result.Failure) model.intEvents.emit(Result.Success(-1))
                else if (result is Result.Success) model.intEvents.emit(Result.Success(1))
            }
        }
    }
}
