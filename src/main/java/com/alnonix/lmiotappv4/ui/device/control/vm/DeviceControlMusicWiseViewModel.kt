/*
 * Loads a zone's song list from DeviceMusicRepository and sends play or pause commands, each in a
 * coroutine on viewModelScope. The song list goes into songs, while play results are emitted to
 * playResults for collectors of playResultsFlow. songs is only filled when the getSongList
 * coroutine finishes, so callers must wait for that before reading it.
 */
package com.alnonix.lmiotappv4.ui.device.control.vm

import androidx.lifecycle.viewModelScope
import app.galririx.task.DeviceControlMusicViewModel
import app.repository.DeviceMusicRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseSongListRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.WiseSong
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DeviceControlMusicWiseViewModel(
    repository: DeviceMusicRepository
) : DeviceControlMusicViewModel(repository) {

    // Set once the song list has been loaded
    lateinit var songs: List<WiseSong>

    val titleResults = MutableSharedFlow<Result<String>>()
    val titleResultsFlow = titleResults.asRepositoryResultSharedFlow()

    val playResults = MutableSharedFlow<Result<Unit>>()
    val playResultsFlow = playResults.asRepositoryResultSharedFlow()

    val stateResults = MutableSharedFlow<Result<String>>()
    val stateResultsFlow = stateResults.asRepositoryResultSharedFlow()

    val nameResults = MutableSharedFlow<Result<String>>()
    val nameResultsFlow = nameResults.asRepositoryResultSharedFlow()

    fun getSongList(
        hostId: String, deviceId: String, deviceType: String, zoneId: String
    ) {
        viewModelScope.launch {
            when (val result = repository.wiseGetSongList(hostId, deviceId, deviceType, zoneId)) {
                is Result.Failure -> songs = emptyList()
                is Result.Success -> songs = result.value.value ?: emptyList()
            }
        }
    }

    fun playOrPause(
        hostId: String, deviceId: String, deviceType: String, zoneId: String,
        play: Boolean
    ) {
        viewModelScope.launch {
            // With MutableSharedFlow defaults (no replay, no extra buffer), a result emitted while
            // nothing collects is lost.
            playResults.emit(repository.playOrPause(hostId, deviceId, deviceType, zoneId, play))
        }
    }
}
