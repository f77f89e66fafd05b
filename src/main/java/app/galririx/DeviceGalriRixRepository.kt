/*
 * Turns each lock-user operation into an MQTT publish bean and waits for its answer as a Result.
 * Each public method builds its bean with the current user id and hands it to request, along with
 * a callback mark, the reply type and a lambda naming the ReportDispatcher fields to fill. It then
 * runs the returned suspend function at once. request registers one callback with both the
 * dispatcher and the SDK and resumes on whichever call comes first. Text acknowledgements become
 * Result<Unit> through unit, while getCachedUser keeps the parsed GalriRixPasswordRecv.
 */
package app.galririx

import app.mqtt.dispatch.ReportDispatcher
import app.ui.Result
import com.taltatro.mqtt.sdk.BaseApi
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixAddPasswordPublish
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixFreezePublish
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixGetPasswordPublish
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixPasswordRecv
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixRemovePasswordPublish
import com.taltatro.mqtt.sdk.bean.device.galririx.GalriRixSyncUserDataPublish
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import com.taltatro.mqtt.sdk.constant.CallbackMark
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * GalriRix (JD zigbee) lock users through the gateway: each request is published as cmd 1010 and
 * answered by the lock's report, which ReportDispatcher hands to the slot set here (the slot keeps
 * the last request's callback and id, so the dispatcher can drop that request once answered).
 */
class DeviceGalriRixRepository {

    /**
     * Returns a suspend lambda instead of suspending itself, so each caller runs it with a
     * trailing (). type selects the SDK callback type through getCallbackType, and mark is the key
     * the SDK files the callback under.
     */
    private fun <T> request(
        mark: Int,
        type: Class<T>,
        publish: Any,
        hostId: String,
        slot: (ReportDispatcher, IBaseCallback<T>?, String?) -> Unit
    ): suspend () -> Result<T> = {
        suspendCancellableCoroutine { continuation ->
            val dispatcher = ReportDispatcher.InstanceHolder.INSTANCE
            val callback = object : IBaseCallback<T> {
                override fun onSuccess(t: T, code: Int, msg: String?) {
                    // The same callback object sits in the dispatcher slot and in the SDK table,
                    // so it can be called more than once. isActive drops every call after the
                    // first resume and any call after cancellation, because resuming twice throws.
                    if (continuation.isActive) continuation.resume(Result.Success(t))
                }

                override fun onFailure(code: Int, msg: String?) {
                    // The error text joins code and message with a space: code 500 with message
                    // "busy" gives "500 busy", and a null message gives "500 null".
                    if (continuation.isActive) continuation.resume(Result.Failure(Exception("$code $msg")))
                }
            }
            // The callback is in place before the request leaves, so a quick report finds it.
            slot(dispatcher, callback, null)
            val id = BaseApi.publish(hostId, "1010", publish)
            // The request id exists only once publish returns, so the slot is filled a second time
            // with it as a string.
            slot(dispatcher, callback, id.toString())
            BaseApi.addCallback(mark, id, callback, BaseApi.getCallbackType(type))
            // Cancelling the waiting caller drops the SDK registration for this id.
            continuation.invokeOnCancellation { BaseApi.removeCallback(id) }
        }
    }

    /**
     * "addAdmin" maps to mode 1, and every other permission string, including an empty one, maps
     * to 2.
     */
    private fun mode(permission: String) = if (permission == "addAdmin") 1 else 2

    suspend fun addUser(
        hostId: String, deviceId: String, deviceType: String, zoneId: String, password: String,
        permission: String, startTime: String, endTime: String
    ): Result<Unit> {
        val publish = GalriRixAddPasswordPublish.Builder(BaseApi.getUserId(), hostId, deviceId, deviceType, zoneId)
            .setPermission(permission).setMode(mode(permission)).setPassword(password)
            .setStartTime(startTime).setEndTime(endTime).build()
        // The trailing () runs the request, and unit then replaces the String acknowledgement with
        // Unit.
        return unit(request(CallbackMark.JD_LOCK_ADD_USER, String::class.java, publish, hostId) { d, c, id ->
            d.additionCallback = c; d.additionRequestId = id
        }())
    }

    suspend fun deleteUser(
        hostId: String, deviceId: String, deviceType: String, zoneId: String, permission: String,
        lockUserId: String
    ): Result<Unit> {
        val publish = GalriRixRemovePasswordPublish(
            BaseApi.getUserId(), hostId, deviceId, deviceType, zoneId, permission, mode(permission), lockUserId
        )
        return unit(request(CallbackMark.JD_LOCK_REMOVE_USER, String::class.java, publish, hostId) { d, c, id ->
            d.deleteCallback = c; d.deleteRequestId = id
        }())
    }

    suspend fun getCachedUser(hostId: String, deviceId: String, deviceType: String, zoneId: String): Result<GalriRixPasswordRecv> {
        val publish = GalriRixGetPasswordPublish(BaseApi.getUserId(), hostId, deviceId, deviceType, zoneId)
        // Unlike the other operations, the parsed reply is returned as it is.
        return request(CallbackMark.JD_LOCK_GET_USER_DATA, GalriRixPasswordRecv::class.java, publish, hostId) { d, c, id ->
            d.galriRixPasswordCallback = c; d.galriRixRequestId = id
        }()
    }

    suspend fun setFreeze(
        hostId: String, deviceId: String, deviceType: String, zoneId: String, freeze: Boolean,
        lockUserId: String
    ): Result<Unit> {
        val publish = GalriRixFreezePublish(BaseApi.getUserId(), hostId, deviceId, deviceType, zoneId, freeze, lockUserId)
        return unit(request(CallbackMark.JD_LOCK_FREEZE, String::class.java, publish, hostId) { d, c, id ->
            d.freezeCallback = c; d.freezeRequestId = id
        }())
    }

    suspend fun syncUserData(hostId: String, deviceId: String, deviceType: String, zoneId: String): Result<Unit> {
        val publish = GalriRixSyncUserDataPublish(BaseApi.getUserId(), hostId, deviceId, deviceType, zoneId)
        return unit(request(CallbackMark.JD_LOCK_SYNC_USER_DATA, String::class.java, publish, hostId) { d, c, id ->
            d.configCallback = c; d.configRequestId = id
        }())
    }

    /**
     * Success payloads are discarded, and a Failure keeps its throwable, so the "code message"
     * text built in request reaches the caller unchanged.
     */
    private fun unit(result: Result<String>): Result<Unit> = when (result) {
        is Result.Success -> Result.Success(Unit)
        is Result.Failure -> Result.Failure(result.throwable)
    }
}
