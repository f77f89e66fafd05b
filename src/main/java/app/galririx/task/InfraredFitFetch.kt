/*
 * Loads the config step list for a type, brand and remote and publishes it on fitConfigsFlow. On
 * success it first replaces configs and caches the list by key; a failure leaves both untouched.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel
import app.ui.Result

suspend fun DeviceControlInfraredViewModel.getFit(hostId: String, typeId: String, brandId: String, remoteId: String) {
    when (val result = repository.getSubDeviceConfigStep(hostId, typeId, brandId, remoteId)) {
        is Result.Success -> {
            val config = result.value.config
            // Clearing before adding means configs holds only the latest list, never a mix with an
            // earlier fetch.
            configs.clear()
            configs.addAll(elements = config)
            // cache the fit list under the type/brand/remote combination
            configsByKey[typeId + brandId + remoteId] = config
            // Collectors are notified only after configs and the cache are updated, so they can
            // read either right away.
            fitConfigsFlow.emit(value = Result.Success(value = config))
        }
        is Result.Failure -> fitConfigsFlow.emit(value = Result.Failure(result.throwable, null))
    }
}
