/*
 * Sets a host's update push flag and emits the repository's result unchanged on the save flow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessagePushSettingsViewModel

suspend fun settingHostUpdateCoroutine(
    model: MessagePushSettingsViewModel,
    hostId: String,
    enable: Boolean
) {
    model.saveState.emit(
        model.messageRepository.setHostUpdatePushConfig(hostId, enable)
    )
}
