package app.repository

import app.device2.CloudSessionProvider
import app.mqtt.callback.BackgroundMusicPlayStateCallback
import app.mqtt.callback.BackgroundMusicSbkCallback
import app.mqtt.callback.BackgroundMusicSongInfoCallback
import app.mqtt.callback.BackgroundMusicSongListCallback
import app.mqtt.callback.BackgroundMusicStateCallback
import app.mqtt.callback.BackgroundMusicWiseCallback
import app.mqtt.callback.GetLoopModeCancelHandler
import app.mqtt.callback.ModeAckCallback
import app.mqtt.callback.NextSongCallback
import app.mqtt.callback.NextSongCancelHandler
import app.mqtt.callback.PlayOrPauseCallback
import app.mqtt.callback.PlayOrPauseCancelHandler
import app.mqtt.callback.PlaySceneCallback
import app.mqtt.callback.PlaySongCallback
import app.mqtt.callback.PrevSongCallback
import app.mqtt.callback.PrevSongCancelHandler
import app.mqtt.callback.SbkPlayOneCancelHandler
import app.mqtt.callback.SbkPlaySceneCancelHandler
import app.mqtt.callback.SbkScenesCancelHandler
import app.mqtt.callback.SbkSongInfoCancelHandler
import app.mqtt.callback.SbkSongListCancelHandler
import app.mqtt.callback.SetLoopModeCallback
import app.mqtt.callback.SetLoopModeCancelHandler
import app.mqtt.callback.SetVolumeCallback
import app.mqtt.callback.SetVolumeCancelHandler
import app.mqtt.callback.SingerCallback
import app.mqtt.callback.SongNameCallback
import app.mqtt.callback.WisePlaySongCancelHandler
import app.mqtt.callback.WisePlayStatusCancelHandler
import app.mqtt.callback.WiseSingerCancelHandler
import app.mqtt.callback.WiseSongListCancelHandler
import app.mqtt.callback.WiseSongNameCancelHandler
import app.mqtt.callback.CallbackResultHolder
import app.ui.Result
import com.taltatro.mqtt.sdk.api.BackgroundMusicApi
import com.taltatro.mqtt.sdk.api.SbkBackgroundMusicApi
import com.taltatro.mqtt.sdk.api.WiseBackgroundMusicApi
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKCurrentSongInfoRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKSongListRecv
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseSongListRecv
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Handles requests for: MUSIC.
 */
class DeviceMusicRepository(val deviceClient: CloudSessionProvider) :
    BaseDeviceRepository() {
    /**
     * Queries the current loop model.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun getLoopMode(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<BackgroundMusicPlayStateRecv> {
        // The coroutine stays suspended until cont is resumed. Only the callback object receives
        // cont here, so this call returns once the SDK callback resumes it or the caller is
        // cancelled. Every method below follows the same shape.
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicPlayStateRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicPlayStateRecv>()
            // All four identifiers are passed on as given, nulls included, and nothing here checks
            // them. The returned id identifies this request to the cancel handler.
            val callbackId = BackgroundMusicApi.getLoopModel(
                productKey, deviceName, deviceSecret, iotId, BackgroundMusicStateCallback(cont, resultHolder)
            )
            // The id is stored on the holder only after the SDK call has returned, since the id
            // does not exist before then.
            resultHolder.callbackId = callbackId
            // Drop the pending callback when the coroutine is cancelled
            cont.invokeOnCancellation(GetLoopModeCancelHandler(callbackId))
        }
        // Success needs non-null data. A holder left with null data, for any reason, becomes a
        // Failure carrying the holder's message and no cause. The loop mode comes back in the
        // play-state type, not a type of its own.
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Plays the next song.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun nextSong(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<Unit> {
        // For Unit results, success depends on the callback storing Unit in data. An empty holder
        // is reported as a Failure.
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            val callbackId = BackgroundMusicApi.nextSong(
                productKey, deviceName, deviceSecret, iotId, NextSongCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            // kotlinx allows only one invokeOnCancellation handler per continuation, and a second
            // registration throws. Any extra cleanup must go into this handler. If the coroutine
            // is already cancelled, the handler runs at once.
            cont.invokeOnCancellation(NextSongCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Plays or pauses the current song.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     * @param start Play or pause flag passed to the device
     */
    suspend fun playOrPause(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?,
        start: Boolean
    ): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            // No current state is read first, so the caller picks the direction with start.
            val callbackId = BackgroundMusicApi.playOrPause(
                productKey, deviceName, deviceSecret, iotId, start, PlayOrPauseCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(PlayOrPauseCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Plays the previous song.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun prevSong(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            val callbackId = BackgroundMusicApi.prevSong(
                productKey, deviceName, deviceSecret, iotId, PrevSongCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(PrevSongCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Queries information about the current song.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun sbkGetCurrentPlaySongInfo(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<BackgroundMusicSBKCurrentSongInfoRecv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicSBKCurrentSongInfoRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicSBKCurrentSongInfoRecv>()
            // This uses the SBK API, not BackgroundMusicApi. Each cancel handler class is paired
            // with the API call made in its method, so change the two together.
            val callbackId = SbkBackgroundMusicApi.getSongInfo(
                productKey, deviceName, deviceSecret, iotId, BackgroundMusicSongInfoCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(SbkSongInfoCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Queries the available scenes.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun sbkGetScene(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<BackgroundMusicSBKSongListRecv> {
        // Scenes come back in the same song-list type as sbkGetSongList, but through a different
        // callback class.
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicSBKSongListRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicSBKSongListRecv>()
            val callbackId = SbkBackgroundMusicApi.getScenes(
                productKey, deviceName, deviceSecret, iotId, BackgroundMusicSongListCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(SbkScenesCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Queries the available songs.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun sbkGetSongList(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<BackgroundMusicSBKSongListRecv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicSBKSongListRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicSBKSongListRecv>()
            // This uses BackgroundMusicSbkCallback, while sbkGetScene uses
            // BackgroundMusicSongListCallback, although both yield BackgroundMusicSBKSongListRecv.
            val callbackId = SbkBackgroundMusicApi.getSongList(
                productKey, deviceName, deviceSecret, iotId, BackgroundMusicSbkCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(SbkSongListCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Starts playing a song on the SBK.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     * @param songId Song ID
     * @param mode SBK mode
     */
    suspend fun sbkPlay(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?,
        songId: String?,
        mode: String?
    ): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            // songId and mode are passed on unchecked, and the reply is handled by
            // ModeAckCallback.
            val callbackId = SbkBackgroundMusicApi.playOne(
                productKey, deviceName, deviceSecret, iotId, songId, mode, ModeAckCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(SbkPlayOneCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Plays an SBK scene.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     * @param sceneId Scene ID
     * @param sceneList SBK song scenes
     */
    suspend fun sbkSetScene(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?,
        sceneId: String?,
        sceneList: String?
    ): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            // sceneList goes through as a single string, not as a list.
            val callbackId = SbkBackgroundMusicApi.playScene(
                productKey, deviceName, deviceSecret, iotId, sceneId, sceneList, PlaySceneCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(SbkPlaySceneCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Sets the volume.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     * @param volume Value to set
     */
    suspend fun setVolume(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?,
        volume: String?
    ): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            // volume is a String, and no numeric or range check is made here.
            val callbackId = BackgroundMusicApi.setVolume(
                productKey, deviceName, deviceSecret, iotId, volume, SetVolumeCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(SetVolumeCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Switches the loop mode.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun switchLoopMode(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            // No target mode is passed, only device identifiers, so this call cannot choose a
            // particular mode.
            val callbackId = BackgroundMusicApi.setLoopModel(
                productKey, deviceName, deviceSecret, iotId, SetLoopModeCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(SetLoopModeCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Queries the current singer
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun wiseGetArtist(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<BackgroundMusicPlayStateRecv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicPlayStateRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicPlayStateRecv>()
            // The singer comes back in the play-state type, the same type used by wiseGetPlayState
            // and wiseGetSongName.
            val callbackId = WiseBackgroundMusicApi.getSinger(
                productKey, deviceName, deviceSecret, iotId, SingerCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(WiseSingerCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Gets the current play state.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun wiseGetPlayState(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<BackgroundMusicPlayStateRecv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicPlayStateRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicPlayStateRecv>()
            val callbackId = WiseBackgroundMusicApi.getPlayStatus(
                productKey, deviceName, deviceSecret, iotId, BackgroundMusicPlayStateCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(WisePlayStatusCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Queries available songs.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun wiseGetSongList(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?
    ): Result<BackgroundMusicWiseSongListRecv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicWiseSongListRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicWiseSongListRecv>()
            val callbackId = WiseBackgroundMusicApi.getSongLis(
                productKey, deviceName, deviceSecret, iotId, BackgroundMusicWiseCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(WiseSongListCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Queries the name of the current play song.
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     */
    suspend fun wiseGetSongName(productKey: String?, deviceName: String?, deviceSecret: String?, iotId: String?): Result<BackgroundMusicPlayStateRecv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<BackgroundMusicPlayStateRecv>> { cont ->
            val resultHolder = CallbackResultHolder<BackgroundMusicPlayStateRecv>()
            val callbackId = WiseBackgroundMusicApi.getSongName(productKey, deviceName, deviceSecret, iotId, SongNameCallback(cont, resultHolder))
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(WiseSongNameCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Plays a song.
     *
     * @param productKey Product key
     * @param deviceName Device name
     * @param deviceSecret Device secret
     * @param iotId IoT device ID
     * @param index Song index
     */
    suspend fun wisePlay(
        productKey: String?,
        deviceName: String?,
        deviceSecret: String?,
        iotId: String?,
        index: String?
    ): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { cont ->
            val resultHolder = CallbackResultHolder<Unit>()
            // index is a String and is neither converted nor range-checked here.
            val callbackId = WiseBackgroundMusicApi.playSongWithIndex(
                productKey, deviceName, deviceSecret, iotId, index, PlaySongCallback(cont, resultHolder)
            )
            resultHolder.callbackId = callbackId
            cont.invokeOnCancellation(WisePlaySongCancelHandler(callbackId))
        }
        return holder.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }
}
