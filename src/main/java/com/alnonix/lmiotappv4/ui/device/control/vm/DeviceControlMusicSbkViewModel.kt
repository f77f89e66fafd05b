/*
 * Backs the SBK music screen. The read calls go to the repository directly and map its answer:
 * scenes go to songListEvents, the current song goes to currentSongEvents, and local songs are
 * only stored in localSongs. Loop mode, scene, play or pause, and song playback are handed to
 * functions of the task package, and each receives this view model. Each call launches its own
 * coroutine, so two quick calls may finish in either order.
 */
package com.alnonix.lmiotappv4.ui.device.control.vm

import androidx.lifecycle.viewModelScope
import app.galririx.task.DeviceControlMusicViewModel
import app.galririx.task.PlayMusicCoroutine
import app.galririx.task.getLoopModeCoroutine
import app.galririx.task.playOrPauseCoroutine
import app.galririx.task.setSceneCoroutine
import app.repository.DeviceMusicRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKSong
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.SBKSongState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * SBK background music (SBKMusicFragment): its scenes, the current song, the local songs, and the
 * play, scene and loop commands of DeviceControlMusicViewModel.
 */
class DeviceControlMusicSbkViewModel(
    val repository2: DeviceMusicRepository
) : DeviceControlMusicViewModel(repository2) {

    // Local songs of the player, filled by getLocalMusicList.
    var localSongs: List<SBKSong> = emptyList()

    /**
     * Carries the scene list from getScene, despite its name. The local songs are not sent here;
     * they are stored in localSongs.
     */
    val songListEvents = MutableSharedFlow<Result<List<SBKSong>>>()
    val songListResults = songListEvents.asRepositoryResultSharedFlow()

    val currentSongEvents = MutableSharedFlow<Result<SBKSongState?>>()
    val currentSongResults = currentSongEvents.asRepositoryResultSharedFlow()

    // Scene changes.
    val controlEvents = MutableSharedFlow<Result<Unit>>()
    /**
     * Has no replay, like the other flows here. A result emitted before a collector starts is not
     * seen by that collector.
     */
    val controlResults = controlEvents.asRepositoryResultSharedFlow()

    // Play or pause.
    val actionEvents = MutableSharedFlow<Result<Unit>>()
    val actionResults = actionEvents.asRepositoryResultSharedFlow()

    fun getScene(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // The repository wraps its payload, so result.value.value is the list itself. A null
            // list is sent as Success(emptyList()), so collectors get an empty list, not null.
            when (val result = repository2.sbkGetScene(hostId, deviceId, deviceType, zoneId)) {
                is Result.Failure -> songListEvents.emit(Result.Failure(result.throwable))
                is Result.Success -> songListEvents.emit(Result.Success(result.value.value ?: emptyList()))
            }
        }
    }

    fun getCurrentSong(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // Unlike getScene, a null song state is passed on as Success(null). Collectors must
            // handle the case of no current song.
            when (val result = repository2.sbkGetCurrentPlaySongInfo(hostId, deviceId, deviceType, zoneId)) {
                is Result.Failure -> currentSongEvents.emit(Result.Failure(result.throwable))
                is Result.Success -> currentSongEvents.emit(Result.Success(result.value.value))
            }
        }
    }

    fun getLocalMusicList(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            val result = repository2.sbkGetSongList(hostId, deviceId, deviceType, zoneId)
            // On failure nothing is emitted, and localSongs keeps its previous list.
            if (result is Result.Success) {
                // The list is replaced as a whole, not merged. A null list from the repository
                // clears it.
                localSongs = result.value.value ?: emptyList()
            }
        }
    }

    fun getLoopMode(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            // The helper runs inside this launch, so clearing the view model cancels it while it
            // is waiting.
            getLoopModeCoroutine(this@DeviceControlMusicSbkViewModel, hostId, deviceId, deviceType, zoneId)
        }
    }

    fun setScene(hostId: String, deviceId: String, deviceType: String, zoneId: String, sceneId: String, sceneName: String) {
        viewModelScope.launch {
            setSceneCoroutine(this@DeviceControlMusicSbkViewModel, hostId, deviceId, deviceType, zoneId, sceneId, sceneName)
        }
    }

    fun playOrPause(hostId: String, deviceId: String, deviceType: String, zoneId: String, play: Boolean) {
        viewModelScope.launch {
            playOrPauseCoroutine(this@DeviceControlMusicSbkViewModel, hostId, deviceId, deviceType, zoneId, play)
        }
    }

    fun playMusic(hostId: String, deviceId: String, deviceType: String, zoneId: String, songId: String, songName: String) {
        viewModelScope.launch {
            PlayMusicCoroutine(this@DeviceControlMusicSbkViewModel, hostId, deviceId, deviceType, zoneId, songId, songName)
        }
    }
}
