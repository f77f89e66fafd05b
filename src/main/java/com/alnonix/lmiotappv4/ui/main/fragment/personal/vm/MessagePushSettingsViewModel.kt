/*
 * Holds three result channels for a push-settings screen: the settings list, an update outcome and
 * a save outcome. Nothing here emits; the mutable states are public for other code to write, and
 * observers collect the paired results.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal.vm

import androidx.lifecycle.ViewModel
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList
import kotlinx.coroutines.flow.MutableSharedFlow
import app.repository.MessageRepository
import app.ui.Result

class MessagePushSettingsViewModel(
	val messageRepository: MessageRepository
) : ViewModel() {

	val updateState: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
	val updateResult = updateState.asRepositoryResultSharedFlow()

	val saveState: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
	val saveResult = saveState.asRepositoryResultSharedFlow()

	val settingsState: MutableSharedFlow<Result<List<MsgPushSettingList.Recv.Config>>> = MutableSharedFlow()
	val settingsResult = settingsState.asRepositoryResultSharedFlow()
}
