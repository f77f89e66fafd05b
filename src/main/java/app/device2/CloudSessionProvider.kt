/*
 * Turns the callback-based AreaApi calls of the MQTT SDK into suspend functions. Each call builds
 * a CallbackResultHolder and hands the SDK a callback holding both the continuation and that
 * holder. It stores the id the SDK returns in the holder and registers a CallbackRemover for that
 * id to run if the coroutine is cancelled. The floor-list query resumes with the list type, while
 * every write command goes through the shared ack helper.
 */
package app.device2

import app.mqtt.callback.AreaPrimaryListCallback
import app.mqtt.callback.CallbackRemover
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.UnitAckCallback
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.api.AreaApi
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList
import com.taltatro.mqtt.sdk.constant.AreaObjectType
import kotlinx.coroutines.suspendCancellableCoroutine

class CloudSessionProvider {
    /**
     * Read from the SDK singleton on every access, so it reflects the current session rather than
     * a value captured at construction.
     */
    val cloudSessionId: String?
        get() = TaltatroMqtt.getInstance().cloudSessionId

    /** Area list of a host (AreaApi.getFloorList); the holder's value is null on failure. */
    suspend fun getFloorList(hostId: String): CallbackResultHolder<AreaPrimaryList.Recv> =
        suspendCancellableCoroutine { c ->
            val holder = CallbackResultHolder<AreaPrimaryList.Recv>()
            holder.callbackId = AreaApi.getFloorList(hostId, AreaPrimaryListCallback(c, holder))
            // The id must be stored before this handler is built, because CallbackRemover receives
            // the value holder.callbackId has at this point.
            c.invokeOnCancellation(CallbackRemover(holder.callbackId))
        }

    suspend fun importRoomObject(hostId: String, floorId: String, roomId: String, type: AreaObjectType, builder: AreaApi.AreaObjectBuilder) =
        ack { AreaApi.importRoomObject(hostId, floorId, roomId, type, builder, it) }

    suspend fun importRoomObjects(hostId: String, floorId: String, roomId: String, type: AreaObjectType, builders: List<AreaApi.AreaObjectBuilder>) =
        ack { AreaApi.importRoomObjects(hostId, floorId, roomId, type, builders, it) }

    suspend fun deleteRoomObjects(hostId: String, floorId: String, roomId: String, type: AreaObjectType, objectId: String) =
        ack { AreaApi.deleteRoomObjects(hostId, floorId, roomId, type, objectId, it) }

    suspend fun editRoom(hostId: String, builder: AreaApi.AreaBuilder) =
        ack { AreaApi.editRoom(hostId, builder, it) }

    suspend fun deleteRoom(hostId: String, id: String, floorId: String) =
        ack { AreaApi.deleteRoom(hostId, id, floorId, it) }

    suspend fun controlRoom(hostId: String, floorId: String, roomId: String, isOpen: Boolean) =
        ack { AreaApi.controlRoom(hostId, floorId, roomId, isOpen, it) }

    /** Sends one write command; the holder's value is Unit once the gateway acknowledges it. */
    private suspend fun ack(send: (UnitAckCallback<Unit>) -> Long): CallbackResultHolder<Unit> =
        suspendCancellableCoroutine { c ->
            val holder = CallbackResultHolder<Unit>()
            // send issues the request with the given callback and returns the SDK's id for it,
            // which the cancellation handler below needs.
            holder.callbackId = send(UnitAckCallback(c, holder))
            c.invokeOnCancellation(CallbackRemover(holder.callbackId))
        }
}
