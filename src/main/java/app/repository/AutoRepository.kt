/*
 * Turns the callback-based AutoApi calls for a gateway's autos (listing, enabling or disabling,
 * renaming, deleting) into suspend functions that return Result. Every method follows the same
 * order: suspend, send the request with a callback that holds the continuation and a fresh result
 * holder, store the returned request id on the holder, register a cancel handler for that id, and
 * map the holder to Success or Failure once resumed.
 */
package app.repository

import app.base.BaseRepository
import app.device2.CloudSessionProvider
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.DeleteAutoCallback
import app.mqtt.callback.DeleteAutoCancelHandler
import app.mqtt.callback.EditAutoNameCallback
import app.mqtt.callback.EditAutoNameCancelHandler
import app.mqtt.callback.EditAutoStatusCallback
import app.mqtt.callback.EditAutoStatusCancelHandler
import app.mqtt.callback.GetAutoListCallback
import app.mqtt.callback.GetAutoListCancelHandler
import app.ui.Result
import com.taltatro.mqtt.sdk.api.AutoApi
import com.taltatro.mqtt.sdk.bean.auto.AutoList
import kotlinx.coroutines.suspendCancellableCoroutine

class AutoRepository(private val dataSource: CloudSessionProvider) : BaseRepository() {

    suspend fun getAutoList(
        gatewayId: String
    ): Result<AutoList.Recv> {
        // The only reference to the continuation goes to GetAutoListCallback, so this call returns
        // only when that callback resumes it, and it returns the holder the callback received.
        val result = suspendCancellableCoroutine<CallbackResultHolder<AutoList.Recv>> { continuation ->
            val holder = CallbackResultHolder<AutoList.Recv>()
            val requestId = AutoApi.getList(gatewayId, GetAutoListCallback(continuation, holder))
            holder.requestId = requestId
            // The cancel handler gets the id of this request, so cancelling the calling coroutine
            // is tied to this request rather than to other pending ones.
            continuation.invokeOnCancellation(GetAutoListCancelHandler(requestId))
        }
        // Any holder whose data is null becomes a Failure with the message errorMessage builds
        // from it and no cause attached.
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * The enable flag goes straight to editAutoStatus, so one method covers both switching on and
     * switching off.
     */
    suspend fun enableAuto(
        gatewayId: String,
        auto: String,
        enable: Boolean
    ): Result<Unit> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            val requestId = AutoApi.editAutoStatus(gatewayId, auto, enable, EditAutoStatusCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(EditAutoStatusCancelHandler(requestId))
        }
        // For these Unit calls, Success needs the callback to have put a non-null Unit into the
        // holder; data still null is reported as Failure.
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun renameAuto(
        gatewayId: String,
        auto: String,
        alias: String
    ): Result<Unit> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            val requestId = AutoApi.editName(gatewayId, auto, alias, EditAutoNameCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(EditAutoNameCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun removeAuto(
        gatewayId: String,
        auto: String,
    ): Result<Unit> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            val requestId = AutoApi.delete(gatewayId, auto, DeleteAutoCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(DeleteAutoCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

}
