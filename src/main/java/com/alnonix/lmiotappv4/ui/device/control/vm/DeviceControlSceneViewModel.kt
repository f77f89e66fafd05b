/*
 * Binds, unbinds and lists the scenes attached to a device through SceneRepository, launching each
 * call on viewModelScope. Each repository result is emitted into a MutableSharedFlow, which the UI
 * reads through the matching derived flow. Of these flows, only sceneResults is writable from
 * outside.
 */
package com.alnonix.lmiotappv4.ui.device.control.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SceneRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBind
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DeviceControlSceneViewModel(
    val repository: SceneRepository
) : ViewModel() {

    val sceneResults = MutableSharedFlow<Result<Unit>>()
    val sceneResultsFlow = sceneResults.asRepositoryResultSharedFlow()

    private val bindResults = MutableSharedFlow<Result<Unit>>()
    val bindResultsFlow = bindResults.asRepositoryResultSharedFlow()

    private val unbindResults = MutableSharedFlow<Result<Unit>>()
    val unbindResultsFlow = unbindResults.asRepositoryResultSharedFlow()

    private val bindSceneResults = MutableSharedFlow<Result<SceneSwitchBind.BindSceneRecv>>()
    val bindSceneResultsFlow = bindSceneResults.asRepositoryResultSharedFlow()

    fun bindScene(hostId: String, index: Int, sceneId: String, deviceId: String?, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // A null deviceId is sent to the repository as an empty string.
            bindResults.emit(repository.bindScene(hostId, index, sceneId, deviceId.orEmpty(), deviceType))
        }
    }

    fun getBindScenes(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // The cast changes only the static type. Generics are erased, so nothing is checked at
            // runtime, and a mismatched value would fail only where it is read.
            @Suppress("UNCHECKED_CAST")
            bindSceneResults.emit(repository.getBindScenes(hostId, deviceId, deviceType) as Result<SceneSwitchBind.BindSceneRecv>)
        }
    }

    fun unbindScene(hostId: String, index: Int, deviceId: String?, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // As in bindScene, a null deviceId becomes an empty string. The result reaches only
            // collectors that are active when it is emitted.
            unbindResults.emit(repository.unbindScene(hostId, index, deviceId.orEmpty(), deviceType))
        }
    }

}
