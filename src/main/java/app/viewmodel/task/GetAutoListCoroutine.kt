/*
 * Fetches a host's automation list and publishes it on the view model's list events, converting
 * each received config entry with toDbAuto.
 */
package app.viewmodel.task

import com.alnonix.lmiotappv4.model.Auto
import com.alnonix.lmiotappv4.model.mapper.toDbAuto
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel
import com.taltatro.mqtt.sdk.bean.auto.AutoList
import app.ui.Result

suspend fun GetAutoListCoroutine(viewModel: AutoViewModel, hostId: String) = with(viewModel) {
    when (val result = autoRepository.getAutoList(hostId)) {
        is Result.Failure -> autoListEvents.emit(Result.Failure(result.throwable, null))
        is Result.Success -> {
            val data = (result.value as AutoList.Recv).config
            // A missing config still counts as success and emits an empty list.
            val list: List<Auto> = data?.map { it.toDbAuto() } ?: emptyList()
            autoListEvents.emit(Result.Success(list))
        }
    }
}
