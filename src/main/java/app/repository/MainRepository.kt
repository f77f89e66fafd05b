/*
 * Turns callback-based CloudApi calls into suspend functions that return Result values, and
 * converts between cloud host-list backups and local Host objects. Each remote call creates a
 * CallbackResultHolder, stores the request id that CloudApi returns, passes the holder and
 * continuation to a callback that resumes the coroutine, and registers a remover for that id in
 * case the coroutine is cancelled. When the holder's value is still null after resumption,
 * errorMessage(response) turns it into a Failure. Reading a backup lists backup ids and then
 * downloads the first one; writing serializes hosts with a shared, lazily created Gson, uploads
 * them and then schedules a WorkManager cleanup job.
 */
package app.repository

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.BaseRepository
import app.bell.DateFormats
import app.bell.GsonAdapters
import app.bell.StringAdapterFactory
import app.device2.CloudSessionProvider
import app.mqtt.callback.BackupDetailCallbackRemover
import app.mqtt.callback.BackupListCallbackRemover
import app.mqtt.callback.BackupUploadCallbackRemover
import app.mqtt.callback.CallbackResultHolder
import app.mqtt.callback.CloudBackupDownloadCallback
import app.mqtt.callback.CloudHostListCallback
import app.mqtt.callback.CloudLoginCallback
import app.mqtt.callback.CloudRegisterCallback
import app.mqtt.callback.HostListCallbackRemover
import app.mqtt.callback.LoginCallbackRemover
import app.mqtt.callback.RegisterCallbackRemover
import app.mqtt.callback.ResumeCheckRecvCallback
import app.mqtt.callback.ResumeUploadRecvCallback
import app.ui.Result
import com.google.gson.GsonBuilder
import com.alnonix.lmiotappv4.data.host.HostBackup
import com.alnonix.lmiotappv4.data.host.HostBackupData
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.model.mapper.toDbHost
import com.alnonix.lmiotappv4.service.HostListBackupRedundantDeleteWorker
import com.taltatro.mqtt.sdk.api.CloudApi
import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup
import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList
import com.taltatro.mqtt.sdk.bean.cloud.CloudLogin
import com.taltatro.mqtt.sdk.bean.cloud.CloudRegister
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date

/**
 * Remote centric repository
 *
 */
class MainRepository(
    private val application: Application,
    val cloudGateway: CloudSessionProvider
) : BaseRepository() {
    /**
     * Suspends until CloudLoginCallback resumes the continuation with the filled holder; the
     * coroutine never resumes on its own.
     */
    suspend fun loginCloud(): Result<CloudLogin.Recv> {
        val response = suspendCancellableCoroutine<CallbackResultHolder<CloudLogin.Recv>> { cont ->
            val holder = CallbackResultHolder<CloudLogin.Recv>()
            // requestId must be set before invokeOnCancellation, because the remover is built with
            // the id's value at that point.
            holder.requestId = CloudApi.login("123456", CloudLoginCallback(cont, holder))
            cont.invokeOnCancellation(LoginCallbackRemover(holder.requestId))
        }
        // A holder with a value becomes Success; a null value becomes Failure using the holder's
        // error details.
        return response.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(response))
    }

    suspend fun registerCloud(): Result<CloudRegister.Recv> {
        val response = suspendCancellableCoroutine<CallbackResultHolder<CloudRegister.Recv>> { cont ->
            val holder = CallbackResultHolder<CloudRegister.Recv>()
            holder.requestId = CloudApi.register("123456", CloudRegisterCallback(cont, holder))
            cont.invokeOnCancellation(RegisterCallbackRemover(holder.requestId))
        }
        return response.value?.let { Result.Success(it) } ?: Result.Failure(errorMessage(response))
    }

    /**
     * Login runs only after registration succeeds; a registration failure is passed on without
     * calling login, and the !! expects that failure to carry a throwable.
     */
    suspend fun registerAndLoginCloud(): Result<CloudLogin.Recv> = when (val registerResult = registerCloud()) {
        is Result.Success -> {
            loginCloud()
        }
        is Result.Failure -> {
            Result.Failure(registerResult.throwable!!)
        }
    }

    suspend fun getHostList(): Result<List<Host>> {
        val response = suspendCancellableCoroutine<CallbackResultHolder<CloudHostList.Recv>> { cont ->
            val holder = CallbackResultHolder<CloudHostList.Recv>()
            holder.requestId = CloudApi.getHostList(CloudHostListCallback(cont, holder))
            cont.invokeOnCancellation(HostListCallbackRemover(holder.requestId))
        }
        // The early return skips the mapping when the callback left no value.
        val recv = response.value ?: return Result.Failure(errorMessage(response))
        return Result.Success(
            recv.hostList.map { remoteHost ->
                remoteHost.toDbHost()
            }
        )
    }


    /**
     * The cleanup work is scheduled in both branches, so it runs whether or not the upload
     * succeeded.
     */
    suspend fun backupHostList(list: List<Host>): Result<Unit> =
        when (val uploadResult = uploadHostListBackup(list)) {
            is Result.Success -> {
                scheduleBackupRedundantDelete()
                Result.Success(Unit)
            }
            is Result.Failure -> {
                scheduleBackupRedundantDelete()
                Result.Failure(uploadResult.throwable!!)
            }
        }


    /**
     * Every failure path collapses to Success(emptyList()), so callers cannot tell "no backups"
     * apart from a failed list or download call.
     */
    suspend fun getBackupHostList(): Result<List<Host>> =
        when (val backupIds = getHostListBackupIds()) {
            is Result.Success -> {
                if (backupIds.value.isEmpty()) {
                    Result.Success(emptyList())
                } else {
                    // Only the first id, in the order the server returned, is downloaded.
                    val id = backupIds.value[0]
                    when (val hostListDetail = getHostListBackupDetails(id)) {
                        is Result.Success -> {
                            Result.Success(hostListDetail.value)
                        }
                        is Result.Failure -> {
                            Result.Success(emptyList())
                        }
                    }
                }
            }
            is Result.Failure -> {
                Result.Success(emptyList())
            }
        }


    suspend fun getHostListBackupIds(): Result<List<String>> {
        val response = suspendCancellableCoroutine<CallbackResultHolder<CloudBackup.CheckRecv>> { cont ->
            val holder = CallbackResultHolder<CloudBackup.CheckRecv>()
            holder.requestId =
                CloudApi.getBackupDataList("host_list", ResumeCheckRecvCallback(cont, holder))
            cont.invokeOnCancellation(BackupListCallbackRemover(holder.requestId))
        }
        val recv = response.value ?: return Result.Failure(errorMessage(response))
        val list = recv.backupList
        // A response whose backupList is null is also treated as a Failure, even though the call
        // itself returned a value.
        return list?.let { backupList ->
            Result.Success(
                backupList.map { backup ->
                    backup.backupId
                }
            )
        } ?: Result.Failure(errorMessage(response))
    }


    suspend fun getHostListBackupDetails(id: String): Result<List<Host>> {
        val response = suspendCancellableCoroutine<CallbackResultHolder<CloudBackup.DownloadRecv>> { cont ->
            val holder = CallbackResultHolder<CloudBackup.DownloadRecv>()
            holder.requestId =
                CloudApi.getBackupDataDetail(id, CloudBackupDownloadCallback(cont, holder))
            cont.invokeOnCancellation(BackupDetailCallbackRemover(holder.requestId))
        }
        val recv = response.value ?: return Result.Failure(errorMessage(response))
        val detailJson = recv.content
        // Both missing content and a parse exception leave data null, and both end in the Failure
        // at the next check.
        val data = if (detailJson == null) {
            null
        } else {
            try {
                // Shared Gson instance, created on first use
                var gson = GsonAdapters.gson
                if (gson == null) {
                    val builder = GsonBuilder()
                    // Registering StringAdapterFactory here, as the upload path also does, means
                    // whichever path runs first builds the same Gson configuration for both.
                    builder.registerTypeAdapterFactory(StringAdapterFactory())
                    gson = builder.create()
                    GsonAdapters.gson = gson
                }
                gson!!.fromJson(detailJson, HostBackup::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (data == null) {
            return Result.Failure(errorMessage(response))
        }
        val hostList = data.data
        val dbHostList = ArrayList<Host>()
        // Copies id, name, userTypeCode and accountCount into a fresh Host; any other Host fields
        // keep their defaults.
        for (backupHost in hostList) {
            val dbHost = Host()
            dbHost.id = backupHost.id
            dbHost.name = backupHost.name
            dbHost.userTypeCode = backupHost.userTypeCode
            dbHost.accountCount = backupHost.accountCount
            dbHostList.add(dbHost)
        }
        return Result.Success(dbHostList)
    }


    suspend fun uploadHostListBackup(list: List<Host>): Result<Unit> {
        val hostBackupList = ArrayList<HostBackupData>()
        for (host in list) {
            val id = host.id
            val name = host.name
            val userTypeCode = host.userTypeCode
            // A null accountCount is stored as "0", so the uploaded JSON never holds null for it.
            val accountCount = host.accountCount ?: "0"
            val hostIp = host.hostIp
            hostBackupList.add(
                HostBackupData(
                    id, name, userTypeCode, accountCount, hostIp
                )
            )
        }
        // The "host_list" type matches the key that getHostListBackupIds queries, so uploaded
        // backups appear in that listing.
        val data = HostBackup(DateFormats.run { Date().formatDateTime() }, "host_list", "10", hostBackupList)
        val time = System.currentTimeMillis()
        // The id comes from the current epoch milliseconds: a time of 1700000000000 gives
        // "host_list_1700000000000", so ids differ between uploads made in different milliseconds.
        val backupId = "host_list_$time"
        // Shared Gson instance, created on first use
        var gson = GsonAdapters.gson
        if (gson == null) {
            val builder = GsonBuilder()
            builder.registerTypeAdapterFactory(StringAdapterFactory())
            gson = builder.create()
            GsonAdapters.gson = gson
        }
        // Serialization runs before the coroutine suspends, so an exception thrown by Gson
        // propagates out of this function instead of becoming a Failure.
        val json = gson!!.toJson(data)
        val response = suspendCancellableCoroutine<CallbackResultHolder<CloudBackup.UploadRecv>> { cont ->
            val holder = CallbackResultHolder<CloudBackup.UploadRecv>()
            holder.requestId = CloudApi.uploadBackupData(
                "host_list", backupId, json,
                ResumeUploadRecvCallback(cont, holder)
            )
            cont.invokeOnCancellation(BackupUploadCallbackRemover(holder.requestId))
        }
        // Only the presence of a value is checked; the UploadRecv contents are not inspected.
        if (response.value == null) {
            return Result.Failure(errorMessage(response))
        }
        return Result.Success(Unit)
    }

    /**
     * The unique work name is the worker's class name, which also serves as its tag. Cancelling
     * and then enqueueing with REPLACE leaves at most one pending request under that name, however
     * often backupHostList is called.
     */
    fun scheduleBackupRedundantDelete() {
        WorkManager.getInstance(application)
            .apply {
                val name = HostListBackupRedundantDeleteWorker::class.java.name
                cancelUniqueWork(name)
                val request = OneTimeWorkRequest.Builder(HostListBackupRedundantDeleteWorker::class.java)
                    .addTag(name)
                    .build()
                enqueueUniqueWork(
                    name,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
            }
    }
}
