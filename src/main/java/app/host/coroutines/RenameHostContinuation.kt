/*
 * Renames a host through the repository and reports the outcome on hostNameFlow by building a new
 * result instead of forwarding the repository's result.
 */
package app.host.coroutines

import app.ui.Result
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

/**
 * 重命名 Host 的协程
 */
class RenameHostContinuation(
    private val viewModel: HostDetailViewModel,
    private val hostId: String,
    private val newName: String
) {
    suspend fun run() {
        // A success carries newName rather than the repository's payload, while a failure keeps
        // only the throwable and passes null as its second argument.
        when (val result = viewModel.hostRepository.renameHost(hostId, newName)) {
            is Result.Failure -> viewModel.hostNameFlow.emit(Result.Failure(result.throwable, null))
            is Result.Success -> viewModel.hostNameFlow.emit(Result.Success(newName))
        }
    }
}
