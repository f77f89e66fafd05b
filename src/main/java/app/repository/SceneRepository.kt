/*
 * Wraps callback-based cloud scene and area SDK calls as suspend functions that return Result, and
 * keeps the local scene table in step. Each request method suspends in suspendCancellableCoroutine
 * and starts the SDK call with a callback that gets the continuation and a fresh
 * CallbackResultHolder. It then stores the returned token on that holder and registers a cancel
 * handler built from the same token. A non-null holder value becomes Success, and anything else
 * becomes a Failure with errorMessage(holder). Only getSceneList and setSceneArea write to the
 * database, and only after a successful reply.
 */
package app.repository

import app.base.BaseRepository
import app.device2.CloudSessionProvider
import app.mqtt.callback.BindSceneCallback
import app.mqtt.callback.BindSceneCancelHandler
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.ControlSceneCallback
import app.mqtt.callback.ControlSceneCancelHandler
import app.mqtt.callback.GetBindScenesCancelHandler
import app.mqtt.callback.ImportRoomObjectCallback
import app.mqtt.callback.ImportRoomObjectCancelHandler
import app.mqtt.callback.ResumeSceneListCallback
import app.mqtt.callback.SceneListCancelHandler
import app.mqtt.callback.SceneSwitchBindCallback
import app.mqtt.callback.StringStatusCallback
import app.mqtt.callback.UnbindSceneCancelHandler
import app.ui.Result
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.model.mapper.toDbScene
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mqtt.sdk.api.AreaApi
import com.taltatro.mqtt.sdk.api.SceneApi
import com.taltatro.mqtt.sdk.bean.scene.SceneList
import com.taltatro.mqtt.sdk.bean.scene.SceneSwitchBind
import com.taltatro.mqtt.sdk.constant.AreaObjectType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Repository for scene operations, caching, and scene topology updates.
 *
 * @property database app database/cache layer
 */
class SceneRepository(
    val database: AppDatabase,
    private val client: CloudSessionProvider
) : BaseRepository() {

    /**
     * Binds one scene to a device.
     */
    suspend fun bindScene(hostId: String, type: Int, sceneId: String, deviceId: String, localId: String): Result<Unit> {
        // The block runs at once, so the request is sent before the coroutine suspends, and it
        // stays suspended until the callback resumes it.
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { c ->
            val pending = CallbackResultHolder<Unit>()
            // The SDK takes deviceId and localId before sceneId, which differs from this method's
            // parameter order, so positional arguments must not be swapped.
            val token = SceneApi.bindScene(hostId, deviceId, localId, sceneId, type, BindSceneCallback(c, pending))
            // The holder keeps the request token next to the result it will receive.
            pending.callbackId = token
            // If the caller is cancelled before a reply arrives, the handler receives this
            // request's token.
            c.invokeOnCancellation(BindSceneCancelHandler(token))
        }
        // A null value means no result arrived, while a Unit value counts as success.
        holder.value?.let{ return Result.Success(it)}
        return Result.Failure(errorMessage(holder), null)
    }

    suspend fun controlScene(hostId: String, sceneId: String): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { c ->
            val pending = CallbackResultHolder<Unit>()
            // Only the host and scene ids are sent, and the reply goes through
            // ControlSceneCallback into the holder.
            val token = SceneApi.control(hostId, sceneId, ControlSceneCallback(c, pending))
            pending.callbackId = token
            c.invokeOnCancellation(ControlSceneCancelHandler(token))
        }
        // Uses the same null-means-failure rule as bindScene.
        return holder.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

    /**
     * Observes the cached scenes of one host.
     */
    fun observeScenes(hostId: String): Flow<List<Scene>> =
        database.sceneDao().observeScenes(hostId)

    /**
     * Reads the scenes bound to a device.
     */
    suspend fun getBindScenes(hostId: String, deviceId: String, type: String): Result<Any> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<SceneSwitchBind.BindSceneRecv>> { continuation ->
            val pending = CallbackResultHolder<SceneSwitchBind.BindSceneRecv>()
            // The token here is named removeId but is used the same way as in the other methods.
            val removeId = SceneApi.getBindScenes(hostId, deviceId, type, SceneSwitchBindCallback(continuation, pending))
            pending.callbackId = removeId
            continuation.invokeOnCancellation(GetBindScenesCancelHandler(removeId))
        }
        // Success carries the raw BindSceneRecv typed as Any, so callers must cast it.
        holder.value?.let { return Result.Success(it) }
        return Result.Failure(errorMessage(holder), null)
    }

    /**
     * Loads scene list and persists it into cache.
     */
    suspend fun getSceneList(hostId: String): Result<List<Scene>> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<SceneList.Recv>> { c ->
            val pending = CallbackResultHolder<SceneList.Recv>()
            val token = SceneApi.getList(hostId, ResumeSceneListCallback(c, pending))
            pending.callbackId = token
            c.invokeOnCancellation(SceneListCancelHandler(token))
        }
        // On failure the method returns before touching the cache, so existing rows stay as they
        // were.
        val holderData = holder.value ?: return Result.Failure(errorMessage(holder), null)
        // Each config entry is mapped with this hostId, so a reply with three entries yields three
        // Scene rows for that host.
        val scenes = holderData.config.map { it.toDbScene(hostId) }
        // Writes through the same DAO that observeScenes reads, passing true as the third
        // argument.
        database.sceneDao().insert(hostId, scenes, true)
        // Returns the mapped list directly rather than reading it back from the database.
        return Result.Success(scenes)
    }

    /**
     * Imports one scene into a room and updates the cached scene.
     */
    suspend fun setSceneArea(
        hostId: String, deviceId: String,
        sceneId: String, localId: String,
        type: String
    ): Result<Unit> {
        val objectType = AreaObjectType.scene
        // The builder is made from sceneId alone, before suspending.
        val builder = AreaApi.AreaObjectBuilder(sceneId)
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { c ->
            val pending = CallbackResultHolder<Unit>()
            // deviceId and type are not sent to the SDK; they are used only in the cache update
            // below.
            val token = AreaApi.importRoomObject(hostId, sceneId, localId, objectType, builder,
                ImportRoomObjectCallback(c, pending)
            )
            pending.callbackId = token
            c.invokeOnCancellation(ImportRoomObjectCancelHandler(token))
        }
        val value = holder.value ?: return Result.Failure(errorMessage(holder), null)
        // Runs only after the SDK reports success, so a failed import leaves the cached scene
        // unchanged.
        database.sceneDao().updateArea(deviceId, localId, "", sceneId, type)
        return Result.Success(value)
    }

    /**
     * Removes the binding of this scene from one device.
     */
    suspend fun unbindScene(hostId: String, type: Int, sceneId: String, deviceId: String): Result<Unit> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { c ->
            val pending = CallbackResultHolder<Unit>()
            // Unlike bindScene, sceneId comes before deviceId here, and the reply is handled by
            // StringStatusCallback.
            val token = SceneApi.unbindScene(hostId, sceneId, deviceId, type, StringStatusCallback(c, pending))
            pending.callbackId = token
            c.invokeOnCancellation(UnbindSceneCancelHandler(token))
        }
        return holder.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(holder), null)
    }

}
