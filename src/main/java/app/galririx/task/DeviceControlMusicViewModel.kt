package app.galririx.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import app.ui.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.repository.DeviceMusicRepository

/**
 * Each action runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Its result
 * goes to the matching request flow and reaches observers through the paired results flow.
 */
open class DeviceControlMusicViewModel(
    val repository: DeviceMusicRepository
) : ViewModel() {
    /**
     * Request flows use MutableSharedFlow defaults: no replay and no buffer. Emit suspends until
     * every collector takes the value, and a value emitted while nobody collects is lost.
     */
    val playOrPauseRequests = MutableSharedFlow<Result<Unit>>()

    /**
     * result shared flow.
     *
     * @see playOrPauseRequests
     *
     * @see asRepositoryResultSharedFlow
     */
    val playOrPauseResults = playOrPauseRequests
        .asRepositoryResultSharedFlow()

    /**
     * requests next events.
     */
    val nextRequests = MutableSharedFlow<Result<Unit>>()

    /**
     * result shared flow.
     *
     * @see next
     * @see nextRequests
     *
     * @see asRepositoryResultSharedFlow
     */
    val nextResults = nextRequests
        .asRepositoryResultSharedFlow()

    /**
     * requests prev events.
     */
    val prevRequests = MutableSharedFlow<Result<Unit>>()
    /**
     * result shared flow.
     *
     * @see prev
     * @see prevRequests
     *
     * @see asRepositoryResultSharedFlow
     */
    val prevResults = prevRequests
        .asRepositoryResultSharedFlow()

    /**
     * requests volume events.
     */
    val volumeRequests = MutableSharedFlow<Result<Unit>>()
    /**
     * result shared flow.
     *
     * @see setVolume
     * @see volumeRequests
     *
     * @see asRepositoryResultSharedFlow
     */
    val volumeResults = volumeRequests
        .asRepositoryResultSharedFlow()

    /**
     * requests loop mode events.
     */
    val loopModeRequests = MutableSharedFlow<Result<String>>()
    /**
     * result shared flow.
     *
     * @see getLoopModeCoroutine
     * @see loopModeRequests
     *
     * @see asRepositoryResultSharedFlow
     */
    val loopModeResults = loopModeRequests
        .asRepositoryResultSharedFlow()

    /**
     * requests switch loop mode events.
     */
    val switchLoopRequests = MutableSharedFlow<Result<Unit>>()
    /**
     * result shared flow.
     *
     * @see switchLoopMode
     * @see switchLoopRequests
     *
     * @see asRepositoryResultSharedFlow
     */
    val switchLoopResults = switchLoopRequests
        .asRepositoryResultSharedFlow()

    /**
     * next events.
     */
    fun next(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        // Nothing orders these launches, so repeated calls run concurrently and their results may
        // arrive out of order.
        viewModelScope.launch {
            val result = repository.nextSong(hostId, deviceId, deviceType, zoneId)
            nextRequests.emit(result)
        }
    }

    /**
     * prev events.
     */
    fun prev(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            val result = repository.prevSong(hostId, deviceId, deviceType, zoneId)
            prevRequests.emit(result)
        }
    }

    /**
     * volume events.
     */
    fun setVolume(hostId: String, deviceId: String, deviceType: String, zoneId: String, volume: String) {
        viewModelScope.launch {
            // The volume string is passed on as given, with no range check here.
            val result = repository.setVolume(hostId, deviceId, deviceType, zoneId, volume)
            volumeRequests.emit(result)
        }
    }

    /**
     * switch loop mode events.
     */
    fun switchLoopMode(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
        viewModelScope.launch {
            val result = repository.switchLoopMode(hostId, deviceId, deviceType, zoneId)
            switchLoopRequests.emit(result)
        }
    }
}
