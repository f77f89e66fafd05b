/*
 * Sets whether message push is enabled for a host and emits the repository's result unchanged on
 * the update flow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessagePushSettingsViewModel

suspend fun settingHostConfigCoroutine(
    model: MessagePushSettingsViewModel,
    hostId: String,
    enable: Boolean
) {
    model.updateState.emit(
        model.messageRepository.setHostMessagePushConfig(hostId, enable)
    )
}
