/*
 * Registers a scanned host and saves it locally, emitting success or the registration error on
 * saveEvents.
 */
package app.qr

import app.ui.Result
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.qr.QrScanViewModel

internal class RegisterHostTask(
    private val model: QrScanViewModel,
    private val hostId: String
) {
    suspend fun run() {
        val ids = model.hostRepository.appDatabase.hostDao().getAllHosts().map { it.id }

        // A host whose id is already stored counts as success without calling registerHost again.
        if (ids.contains(hostId)) {
            model.saveEvents.emit(Result.Success(Unit))
            return
        }
        val result = model.hostRepository.registerHost(hostId)
        when (result) {
            is Result.Success -> {
                // The new host gets a placeholder name made of a fixed prefix plus hostId, and
                // homeName copies that name.
                val host = Host().apply {
                    id = hostId
                    name = "网关_$hostId"
                    homeName = name
                }
                model.hostRepository.saveHosts(listOf(host))
                model.saveEvents.emit(Result.Success(Unit))
            }
            is Result.Failure -> {
                model.saveEvents.emit(Result.Failure(result.throwable))
            }
        }
    }
}
