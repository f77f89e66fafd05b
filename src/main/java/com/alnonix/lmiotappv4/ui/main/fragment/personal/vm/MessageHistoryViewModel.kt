/*
 * Backs a message-history screen. getSystemMessageList fetches one page of system messages and
 * emits either that page's message list or the failure into systemMessageState. Setting
 * selectedHostId drives three flows that observe the host's devices, scenes and areas. Nothing in
 * this class emits into operationState or updateState; they are public so other code can.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.msg.Msg
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.repository.AreaRepository
import app.repository.DeviceRepository
import app.repository.MessageRepository
import app.repository.SceneRepository
import app.ui.Result

class MessageHistoryViewModel(
	private val deviceRepository: DeviceRepository,
	private val areaRepository: AreaRepository,
	private val sceneRepository: SceneRepository,
	val messageRepository: MessageRepository
) : ViewModel() {

	/**
	 * With no replay and no buffer, an emission made while nothing is collecting is dropped, so
	 * observers must be subscribed before a page is requested.
	 */
	private val systemMessageState: MutableSharedFlow<Result<List<Msg>>> = MutableSharedFlow()
	val systemMessageResult = systemMessageState.asRepositoryResultSharedFlow()

	val operationState: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
	val operationResult = operationState.asRepositoryResultSharedFlow()

	val updateState: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
	val updateResult = updateState.asRepositoryResultSharedFlow()

	// Starts as null; the derived flows only react once a host id is set
	val selectedHostId = MutableStateFlow<String?>(null)
	/**
	 * flatMapLatest cancels the previous host's observation when a new id arrives. Because
	 * MutableStateFlow skips a value equal to its current one, setting the same id again does not
	 * restart it.
	 */
	val devices = selectedHostId.filterNotNull().flatMapLatest { deviceRepository.observeDevices(it) }
	val scenes = selectedHostId.filterNotNull().flatMapLatest { sceneRepository.observeScenes(it) }
	val areas = selectedHostId.filterNotNull().flatMapLatest { areaRepository.observeAreas(it) }

	fun getSystemMessageList(hostId: String, reqType: String, pageIndex: Int) {
		// Runs in viewModelScope, so a request still pending when the ViewModel is cleared is
		// cancelled and emits nothing.
		viewModelScope.launch {
			val result = messageRepository.getSystemMessageList(hostId, reqType, pageIndex)
			when (result) {
				is Result.Success -> {
					val recv = result.value
					// Only the config list of the received page is passed on; the rest of the
					// response is not emitted.
					systemMessageState.emit(Result.Success(recv.config))
				}
				is Result.Failure -> systemMessageState.emit(Result.Failure(result.throwable, null))
			}
		}
	}
}
