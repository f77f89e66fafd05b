/*
 * Holds the home screen's data for one host and assigns devices and scenes to rooms. Setting
 * hostIdState switches the device, scene and area flows to that host's streams. The one-shot calls
 * launch in viewModelScope, so they are cancelled when the ViewModel is cleared. They push their
 * outcomes through shared flows that the screen collects: the unread count to refreshTriggerFlow,
 * and assignment results to deviceResultFlow or sceneResultFlow.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.AreaRepository
import app.repository.DeviceRepository
import app.repository.MessageRepository
import app.repository.SceneRepository
import app.ui.Result
import com.taltatro.mqtt.sdk.constant.AreaObjectType
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class PendingTaskViewModel constructor(
    private val deviceRepository: DeviceRepository,
    private val sceneRepository: SceneRepository,
    private val areaRepository: AreaRepository,
    private val messageRepository: MessageRepository,
) : ViewModel() {

    /**
     * With no replay and no extra buffer, a value emitted while nothing collects is dropped, and
     * emit suspends until every current collector has taken it.
     */
    private val refreshTrigger: MutableSharedFlow<Int> = MutableSharedFlow()

    val refreshTriggerFlow: SharedFlow<Int> = refreshTrigger.asSharedFlow()

    // result
    private val deviceResult = MutableSharedFlow<Result<Unit>>()

    /**
     * deviceResult and sceneResult also keep no replay, so a result emitted before the screen
     * starts collecting is lost.
     */
    val deviceResultFlow = deviceResult.asRepositoryResultSharedFlow()

    private val sceneResult = MutableSharedFlow<Result<Unit>>()

    val sceneResultFlow = sceneResult.asRepositoryResultSharedFlow()

    // data
    val hostIdState = MutableStateFlow<String?>(null)

    /**
     * filterNotNull keeps the initial null from querying anything. flatMapLatest cancels the
     * previous host's observation when hostIdState changes, so after switching from host A to host
     * B only B's devices arrive. Each collector runs its own query, and setting an equal id again
     * does not restart it because StateFlow skips equal values.
     */
    val devices: Flow<List<Device>> =
        hostIdState
            .filterNotNull()
            .flatMapLatest { id ->
                deviceRepository.database
                    .deviceDao()
                    .observeDevices(id)
            }

    val scenes: Flow<List<Scene>> =
        hostIdState
            .filterNotNull()
            .flatMapLatest { id ->
                sceneRepository.database
                    .sceneDao()
                    .observeAllScenes(id)
            }

    /**
     * Areas come straight from the repository rather than a DAO, but they switch hosts the same
     * way.
     */
    val areas: Flow<List<Area>> =
        hostIdState
            .filterNotNull()
            .flatMapLatest { id ->
                areaRepository.observeAreas(id)
            }

    /**
     * The host's unread message count goes to refreshTriggerFlow (a missing or non-numeric count
     * counts as 0); a failed fetch sends nothing.
     */
    fun unReadCount(hostId: String) {
        // The fetch suspends inside the launched coroutine, so callers never block, and calls made
        // in quick succession may finish out of order.
        viewModelScope.launch {
            val result = messageRepository.getUnReadMessageCount(hostId)
            if (result is Result.Success) {
                refreshTrigger.emit(result.value.count?.toIntOrNull() ?: 0)
            }
        }
    }

    /** Puts the device into the picked room; the outcome goes to deviceResultFlow. */
    fun setDeviceArea(hostId: String, areaId: String, areaParentId: String, areaName: String, device: Device) {
        viewModelScope.launch {
            deviceResult.emit(areaRepository.setDeviceArea(hostId, areaId, areaName, areaParentId, AreaObjectType.device, device.deviceId, device.deviceName))
        }
    }

    /** Puts the scene into the picked room; the outcome goes to sceneResultFlow. */
    fun setSceneArea(hostId: String, scene: Scene, areaId: String, areaParentId: String, areaName: String) {
        viewModelScope.launch {
            // This is the same repository call that devices use; only AreaObjectType.scene and the
            // scene's id and name tell the two apart.
            sceneResult.emit(areaRepository.setDeviceArea(hostId, areaId, areaName, areaParentId, AreaObjectType.scene, scene.id, scene.name))
        }
    }
}
