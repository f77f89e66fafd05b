/*
 * Fetches a host's push settings and emits them on the settings flow. A failure is re-wrapped with
 * the same throwable.
 */
package app.personal.coroutines

import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessagePushSettingsViewModel
import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList

suspend fun pushConfigFetchCoroutine(
    model: MessagePushSettingsViewModel,
    hostId: String
) {
    // Collectors get an empty list, not null, when the received config is absent.
    when (val result = model.messageRepository.getHostPushConfig(hostId)) {
        is Result.Failure -> model.settingsState.emit(Result.Failure(result.throwable))
        is Result.Success -> model.settingsState
            .emit(Result.Success((result.value as MsgPushSettingList.Recv).config ?: emptyList()))
    }
}
