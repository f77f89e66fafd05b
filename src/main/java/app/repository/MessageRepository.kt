/*
 * Wraps the callback-based CloudApi message calls as suspend functions that each return a Result.
 * Every method builds a fresh CallbackResultHolder and passes it, with the continuation, to a
 * typed callback. It then stores the request id returned by CloudApi in the holder and registers a
 * cancel handler bound to that id. After the coroutine resumes, a holder with non-null data
 * becomes Result.Success and anything else becomes Result.Failure with BaseRepository's
 * errorMessage. The two push-setting writers share one request path and differ only in the object
 * type in their config.
 */
package app.repository

import app.base.BaseRepository
import app.device2.CloudSessionProvider
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.EditNotificationCallback
import app.mqtt.callback.EditNotificationCancelHandler
import app.mqtt.callback.MsgListCallback
import app.mqtt.callback.MsgPushSettingListCallback
import app.mqtt.callback.MsgUnDealCountCallback
import app.mqtt.callback.NotificationStatusCancelHandler
import app.mqtt.callback.ReadAllCallback
import app.mqtt.callback.ReadAllCancelHandler
import app.mqtt.callback.ReadCallback
import app.mqtt.callback.ReadCancelHandler
import app.mqtt.callback.RecordListCancelHandler
import app.mqtt.callback.UnreadCountCancelHandler
import app.ui.Result
import com.taltatro.mqtt.sdk.api.CloudApi
import com.taltatro.mqtt.sdk.bean.msg.Msg
import com.taltatro.mqtt.sdk.bean.msg.MsgDevicePushSettingPublish
import com.taltatro.mqtt.sdk.bean.msg.MsgList
import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList
import com.taltatro.mqtt.sdk.bean.msg.MsgUnDealCount
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps no mutable state of its own, and each suspension gets its own holder and request id.
 */
class MessageRepository(private val dataSource: CloudSessionProvider) : BaseRepository() {
    suspend fun dealAllMessage(hostId: String): Result<Unit> {
        // The request id comes from the return value of the CloudApi call, while the reply is left
        // to ReadAllCallback, which receives both the continuation and the holder.
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            val requestId = CloudApi.editRecordReadAll(hostId, ReadAllCallback(continuation, holder))
            // The id is kept on the holder next to the reply data, and the same id goes to the
            // cancel handler on the next line.
            holder.requestId = requestId
            // If the calling coroutine is cancelled while waiting, ReadAllCancelHandler gets this
            // request id, so the pending cloud request can be identified by it.
            continuation.invokeOnCancellation(ReadAllCancelHandler(requestId))
        }
        // A null data field means failure even for Unit calls, so success needs the callback to
        // have stored a value. The throwable slot of Failure is always null here.
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun dealMessage(hostId: String, msgList: List<Msg>): Result<Unit> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            // msgList is passed on as given, and an empty list is not checked here.
            val requestId = CloudApi.editRecordRead(hostId, msgList, ReadCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(ReadCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun getHostPushConfig(hostId: String): Result<MsgPushSettingList.Recv> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<MsgPushSettingList.Recv>> { continuation ->
            val holder = CallbackResultHolder<MsgPushSettingList.Recv>()
            val requestId = CloudApi.getNotificationStatus(hostId, MsgPushSettingListCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(NotificationStatusCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * pageIndex is passed on unchanged, so any paging base or bounds are decided by CloudApi.
     */
    suspend fun getSystemMessageList(hostId: String, msgType: String, pageIndex: Int): Result<MsgList.Recv> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<MsgList.Recv>> { continuation ->
            val holder = CallbackResultHolder<MsgList.Recv>()
            val requestId = CloudApi.getRecordList(hostId, msgType, pageIndex, MsgListCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(RecordListCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun getUnReadMessageCount(hostId: String): Result<MsgUnDealCount.Recv> {
        val result = suspendCancellableCoroutine<CallbackResultHolder<MsgUnDealCount.Recv>> { continuation ->
            val holder = CallbackResultHolder<MsgUnDealCount.Recv>()
            val requestId = CloudApi.getRecordUnreadCount(hostId, MsgUnDealCountCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(UnreadCountCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun setHostMessagePushConfig(hostId: String, isOpen: Boolean): Result<Unit> {
        // For example, isOpen = true gives msgType alarm, msgConfig yes, objId hostId and objType
        // hostconfig. false only swaps yes for no.
        val config = MsgDevicePushSettingPublish.Config().apply {
            setMsgType("alarm")
            setMsgConfig(if (isOpen) "yes" else "no")
            setObjId(hostId)
            setObjType("hostconfig")
        }
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            val requestId = CloudApi.editNotificationStatus(hostId, config, EditNotificationCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(EditNotificationCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * Same request as setHostMessagePushConfig, with msgType still alarm, except that objType is
     * hostupdate, so it targets a different setting object for the same host.
     */
    suspend fun setHostUpdatePushConfig(hostId: String, isOpen: Boolean): Result<Unit> {
        val config = MsgDevicePushSettingPublish.Config().apply {
            setMsgType("alarm")
            setMsgConfig(if (isOpen) "yes" else "no")
            setObjId(hostId)
            setObjType("hostupdate")
        }
        val result = suspendCancellableCoroutine<CallbackResultHolder<Unit>> { continuation ->
            val holder = CallbackResultHolder<Unit>()
            val requestId = CloudApi.editNotificationStatus(hostId, config, EditNotificationCallback(continuation, holder))
            holder.requestId = requestId
            continuation.invokeOnCancellation(EditNotificationCancelHandler(requestId))
        }
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }
}
