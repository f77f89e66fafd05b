/*
 * Feeds a voice screen from one selected key, which drives both the device and scene lists, while
 * callers push the voice value and four result streams. Each mutable flow is paired with a
 * read-only view.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.vm

import androidx.lifecycle.ViewModel
import app.repository.DeviceRepository
import app.repository.SceneRepository
import app.repository.VoiceStore
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.model.Voice
import kotlinx.coroutines.flow.*

class VoiceViewModel(
   val voiceRepository: VoiceStore,
   val sceneRepository: SceneRepository,
   val deviceRepository: DeviceRepository
) :ViewModel() {

    // Unlike selectedKey it has no initial value or replay, so a late collector sees nothing until
    // the next emit.
    val voiceState = MutableSharedFlow<Voice?>()
    val voiceFlow = voiceState.asSharedFlow()

    val voiceEvents = MutableSharedFlow<Result<String>>()
    val voiceEventFlow = voiceEvents.asRepositoryResultSharedFlow()
    val stringEvents = MutableSharedFlow<Result<String>>()
    val stringEventFlow = stringEvents.asRepositoryResultSharedFlow()
    val actionEvents = MutableSharedFlow<Result<String>>()
    val actionEventFlow = actionEvents.asRepositoryResultSharedFlow()
    val removeEvents = MutableSharedFlow<Result<String>>()
    val removeEventFlow = removeEvents.asRepositoryResultSharedFlow()


    // While it is null, both list flows stay silent; a new key cancels both previous repository
    // observations.
    val selectedKey = MutableStateFlow<String?>(null)

    val devicesFlow: Flow<List<Device>> = selectedKey.filterNotNull().flatMapLatest { key ->
        deviceRepository.observeDevices(key)
    }

    val scenesFlow: Flow<List<Scene>> = selectedKey.filterNotNull().flatMapLatest { key ->
        sceneRepository.observeScenes(key)
    }


}
