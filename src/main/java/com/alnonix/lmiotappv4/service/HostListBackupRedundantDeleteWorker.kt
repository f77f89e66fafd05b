/*
 * Trims the cloud backups stored under "host_list". It runs only when an MQTT cloud session id is
 * present, fetches the backup list and deletes the surplus entries one at a time. Each request
 * hands its continuation to a callback, so the worker stays suspended until that callback resumes
 * it. Cancelling the worker passes the request id to a cancel handler. Every path, including a
 * missing session, empty data or a short list, returns Result.success().
 */
package com.alnonix.lmiotappv4.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.mqtt.callback.BackupDeleteCallback
import app.mqtt.callback.BackupDeleteCancelHandler
import app.mqtt.callback.BackupListCancelHandler
import app.mqtt.callback.ResumeCheckRecvCallback
import com.taltatro.mqtt.sdk.api.CloudApi
import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import app.device2.CloudSessionProvider
import app.mqtt.callback.CallbackResultHolder as MqttResponse

class HostListBackupRedundantDeleteWorker(
    context: Context,
    params: WorkerParameters,
    private val mqtt: CloudSessionProvider
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val cloudSessionId = mqtt.cloudSessionId
        if (cloudSessionId.isNullOrEmpty()) {
            return Result.success()
        }

        val result = suspendCancellableCoroutine<MqttResponse<CloudBackup.CheckRecv>> { continuation ->
            val response = MqttResponse<CloudBackup.CheckRecv>()
            response.requestId = CloudApi.getBackupDataList("host_list", ResumeCheckRecvCallback(continuation, response))
            // The id is read only after getBackupDataList has returned it, so the cancel handler
            // is given the id of this request.
            val requestId = response.requestId
            continuation.invokeOnCancellation(BackupListCancelHandler(requestId))
        }
        val checkRecv = result.data ?: return Result.success()

        val list = checkRecv.backupList ?: return Result.success()
        if (list.isEmpty()) return Result.success()

        val size = list.size
        // With 7 backups, subList(4, 6) deletes indices 4 and 5 and keeps 0–3 and 6. With exactly
        // 5 backups, subList(4, 4) is empty and nothing is deleted.
        if (size < 5) return Result.success()

        // Backups from index 4 up to, but not including, the last one are removed.
        val ids = list.subList(4, size - 1).map { it.backupId }
        for (id in ids) {
            suspendCancellableCoroutine<MqttResponse<String>> { continuation ->
                val response = MqttResponse<String>()
                response.requestId = CloudApi.deleteBackupData(id, BackupDeleteCallback(continuation, response))
                val requestId = response.requestId
                continuation.invokeOnCancellation(BackupDeleteCancelHandler(requestId))
            }
            // The delete response is never examined, so the loop goes on to the next id whatever
            // came back. The 3 s pause follows every delete, including the last.
            delay(3000L)
        }

        return Result.success()
    }
}
