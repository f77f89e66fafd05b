/*
 * Turns the cloud SDK's callback-based user calls into suspend functions that return Result; the
 * calls are phone bind and unbind, user id lookup by phone, phone info and verification code. Each
 * method suspends on a cancellable coroutine and creates a result holder. It hands the
 * continuation and the holder to an SDK callback object and stores the request id that the SDK
 * call returns. If the coroutine is cancelled, a remover object receives that request id. After
 * resuming, a non-null data field becomes Success, and anything else becomes Failure with text
 * from errorMessage.
 */
package app.repository

import app.base.BaseRepository
import app.device2.CloudSessionProvider
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.RemoveCallbackOnCancel2
import app.mqtt.callback.RemoveCallbackOnCancelC
import app.mqtt.callback.RemoveCallbackOnCancelThirteenth
import app.mqtt.callback.CallbackCanceller4
import app.mqtt.callback.CallbackRemover2
import app.mqtt.callback.PhoneUserIdCallback
import app.mqtt.callback.UserBindUnbindCallback
import app.mqtt.callback.UserBindUnbindCallback2
import app.mqtt.callback.UserInfoCallback
import app.mqtt.callback.UserVerificationCodeCallback
import app.ui.Result
import com.taltatro.mqtt.sdk.api.CloudApi
import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind
import com.taltatro.mqtt.sdk.bean.user.UserGetIdByPhoneNumber
import com.taltatro.mqtt.sdk.bean.user.UserInfo
import com.taltatro.mqtt.sdk.bean.user.UserVerificationCode
import kotlinx.coroutines.suspendCancellableCoroutine

class UserRepository(private val remote: CloudSessionProvider) : BaseRepository() {

    suspend fun bindPhone(content: String): Result<UserBindUnbind.Recv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<UserBindUnbind.Recv>> { continuation ->
            val holder = CallbackResultHolder<UserBindUnbind.Recv>()
            // The request id is stored before the cancellation handler is built, because the
            // handler takes the id's value at the moment it is constructed.
            holder.requestId = CloudApi.bindPhone(content, UserBindUnbindCallback(continuation, holder))
            // Each method uses its own remover class, even where two methods share a result type.
            continuation.invokeOnCancellation(RemoveCallbackOnCancelThirteenth(holder.requestId))
        }
        // The holder checked here is the one the continuation resumed with, not the local one
        // built inside the block.
        val data = holder.data
        // The Failure message comes from errorMessage reading the holder, and the second argument
        // is always null, so no cause is passed on.
        return if (data != null) Result.Success(data) else Result.Failure(errorMessage(holder), null)
    }

    /**
     * The content string goes to the SDK unchanged, with no checks in this method.
     */
    suspend fun getUserIdByPhoneNumber(content: String): Result<UserGetIdByPhoneNumber.Recv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<UserGetIdByPhoneNumber.Recv>> { continuation ->
            val holder = CallbackResultHolder<UserGetIdByPhoneNumber.Recv>()
            holder.requestId = CloudApi.getUserId(content, PhoneUserIdCallback(continuation, holder))
            continuation.invokeOnCancellation(CallbackRemover2(holder.requestId))
        }
        val data = holder.data
        return if (data != null) Result.Success(data) else Result.Failure(errorMessage(holder), null)
    }

    /**
     * This follows the same pattern as bindPhone but takes no argument and yields UserInfo.Recv.
     */
    suspend fun getUserPhoneNumber(): Result<UserInfo.Recv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<UserInfo.Recv>> { continuation ->
            val holder = CallbackResultHolder<UserInfo.Recv>()
            holder.requestId = CloudApi.getPhoneInfo(UserInfoCallback(continuation, holder))
            continuation.invokeOnCancellation(CallbackCanceller4(holder.requestId))
        }
        val data = holder.data
        return if (data != null) Result.Success(data) else Result.Failure(errorMessage(holder), null)
    }

    suspend fun getVerificationCode(content: String): Result<UserVerificationCode.Recv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<UserVerificationCode.Recv>> { continuation ->
            val holder = CallbackResultHolder<UserVerificationCode.Recv>()
            holder.requestId = CloudApi.getCheckCode(content, UserVerificationCodeCallback(continuation, holder))
            continuation.invokeOnCancellation(RemoveCallbackOnCancel2(holder.requestId))
        }
        val data = holder.data
        return if (data != null) Result.Success(data) else Result.Failure(errorMessage(holder), null)
    }

    /**
     * It shares UserBindUnbind.Recv with bindPhone but uses a separate callback class and
     * canceller.
     */
    suspend fun unbindPhone(): Result<UserBindUnbind.Recv> {
        val holder = suspendCancellableCoroutine<CallbackResultHolder<UserBindUnbind.Recv>> { continuation ->
            val holder = CallbackResultHolder<UserBindUnbind.Recv>()
            holder.requestId = CloudApi.unbindPhone(UserBindUnbindCallback2(continuation, holder))
            continuation.invokeOnCancellation(RemoveCallbackOnCancelC(holder.requestId))
        }
        val data = holder.data
        return if (data != null) Result.Success(data) else Result.Failure(errorMessage(holder), null)
    }
}
