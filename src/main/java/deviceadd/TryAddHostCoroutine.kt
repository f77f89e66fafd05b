/*
 * Registers a host only when its id is not in the local database; a known id reports success at
 * once.
 */
package deviceadd

import androidx.lifecycle.viewModelScope
import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceHostAddViewModel
import kotlinx.coroutines.launch

suspend fun DeviceHostAddViewModel.tryAddHostCoroutine(id:String,ip:String) {
    val allHosts = hostRepository.appDatabase.hostDao().getAllHosts()
    val allHostsIds = allHosts.map { it.id }
    // Only hosts that are not stored yet get registered
    if (!allHostsIds.contains(id)) {
        // Registration runs in its own viewModelScope coroutine, so this function returns before
        // it completes.
        viewModelScope.launch {
            registerHostCoroutine(id, ip)
        }
    } else {
        hostResult.emit(Result.Success(true))
    }
}
