/*
 * Drives an area detail screen: once selectedArea holds an area, devices and scenes query that
 * area's host database, and flatMapLatest drops the old query whenever the selection changes.
 * Device, room and scene commands run in viewModelScope. Room and scene outcomes go into private
 * shared flows exposed through asRepositoryResultSharedFlow, while the device command's return
 * value is dropped.
 */
package com.alnonix.lmiotappv4.ui.area.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.Scene
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.AreaRepository
import app.repository.DeviceRepository
import app.repository.SceneRepository
import app.ui.Result

@OptIn(ExperimentalCoroutinesApi::class)
open class AreaDetailViewModel(
    private val areaRepository: AreaRepository,
    val deviceRepository: DeviceRepository,
    private val sceneRepository: SceneRepository
) : ViewModel() {

    /**
     * Null until the screen sets an area, so devices and scenes emit nothing before then.
     */
    val selectedArea = MutableStateFlow<Area?>(null)

    val devices: Flow<List<Device>> = selectedArea
        .filterNotNull()
        .flatMapLatest { area ->
            areaRepository.database.deviceDao().getDevicesByArea(area.hostId, area.id)
        }

    /**
     * Scenes are observed for the whole host, then only those whose secondaryAreaId equals the
     * selected area's id are kept.
     */
    val scenes: Flow<List<Scene>> = selectedArea
        .filterNotNull()
        .flatMapLatest { area ->
            areaRepository.database.sceneDao().observeScenes(area.hostId).map { list -> list.filter { it.secondaryAreaId == area.id } }
        }

    /**
     * Created with no replay and no buffer, so a result emitted while nothing is collecting is
     * lost.
     */
    private val scene = MutableSharedFlow<Result<Scene>>()
    val sceneResults = scene.asRepositoryResultSharedFlow()

    private val room = MutableSharedFlow<Result<Unit>>()
    val roomResults = room.asRepositoryResultSharedFlow()

    fun controlDevice(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        controlType: String?,
        controlValue: String?
    ) {
        viewModelScope.launch {
            // Null controlType or controlValue is sent as an empty string, and zoneId is passed as
            // the subtype.
            deviceRepository.controlDeviceByState(
                hostId = hostId,
                devs = deviceId,
                itemType = deviceType,
                subtype = zoneId,
                channel = controlType.orEmpty(),
                state = controlValue.orEmpty()
            )
        }
    }

    fun controlRoom(hostId: String, areaId: String, parentId: String, on: Boolean) {
        viewModelScope.launch {
            // The room is addressed by parentId as primaryId and areaId as switchId.
            val result = areaRepository.controlRoom(
                hostId = hostId,
                primaryId = parentId,
                switchId = areaId,
                switchState = on
            )
            room.emit(result)
        }
    }

    fun controlScene(scene: Scene) {
        viewModelScope.launch {
            // On success the scene passed in is emitted, not anything the repository returned. On
            // failure only the throwable is kept.
            when (val result = sceneRepository.controlScene(scene.hostId, scene.id)) {
                is Result.Failure -> {
                    this@AreaDetailViewModel.scene.emit(Result.Failure(result.throwable, null))
                }

                is Result.Success -> {
                    this@AreaDetailViewModel.scene.emit(Result.Success(scene))
                }
            }
        }
    }
}
