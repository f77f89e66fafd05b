/*
 * Downloads an app update APK as a foreground WorkManager job and then posts a tap-to-install
 * notification. The input data supplies downloadUrl and an optional filePath. setForeground is
 * called before downloadFile, so the long download runs with a visible notification. Each progress
 * callback publishes worker progress and rebuilds that notification under the same id. A non-null
 * file gives success with its path, and a missing URL or null file gives failure.
 */
package com.alnonix.lmiotappv4.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.bell.NotificationHelper
import app.alnonix.client.AppNetworkApi
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.ui.permission.PermissionActivity

class AppUpdateDownloadWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters,
    private val alnonixService: AppNetworkApi
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        val downloadUrl = workerParams.inputData.getString("downloadUrl")
        // Without a filePath input, the extension's directory is used. The file name is fixed, so
        // every download targets update.apk in that folder.
        val filePath = workerParams.inputData.getString("filePath") ?: appContext.getExternalFilesDir()
        val apkPath = "$filePath/update.apk"

        // Checked before any notification is shown, so a missing or empty URL fails without the
        // worker going foreground.
        if (downloadUrl.isNullOrEmpty()) {
            return Result.failure()
        }

        // The millisecond clock narrowed to Int is used only as this run's notification id, and
        // the progress updates reuse it.
        val notificationId = System.currentTimeMillis().toInt()
        val mNotification = NotificationHelper.buildNotification(
            appContext,
            "应用更新",
            "正在下载更新",
            "CHANNEL_ID_APP_UPDATE_APK_DOWNLOAD",
            null,
            false,
            null,
            true,
            100,
            0,
            true,
            false
        )
        val info = ForegroundInfo(notificationId, mNotification)
        setForeground(info)
        val file = alnonixService.downloadFile(downloadUrl, apkPath){ progress ->
            // 返回进度
            setProgress(workDataOf("Progress" to progress))
            // 进度变化时，更新通知
            val update = NotificationHelper.buildNotification(
                appContext,
                "应用更新",
                "正在下载更新 $progress%",
                "CHANNEL_ID_APP_UPDATE_APK_DOWNLOAD",
                null,
                false,
                null,
                true,
                100,
                progress,
                true,
                false
            )
            // Posting under the foreground info's id updates the same notification instead of
            // adding a new one for each progress step.
            NotificationHelper.postNotification(appContext,info.notificationId, update)
        }
        if (file != null) {

            val filePathString = file.absolutePath

            // 通知栏 方式触发页面打开
            val path = filePathString
            val intent = Intent(appContext, PermissionActivity::class.java)
            intent.putExtra("flag", 2)//安装APK
            intent.putExtra("apkPath", path)
            // On API 31 and above a PendingIntent must declare its mutability, so FLAG_MUTABLE is
            // passed there and no flag is passed below that level.
            val pendingFlags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                System.currentTimeMillis().toInt(),
                intent,
                pendingFlags
            )
            NotificationHelper.showNotificationWithDefaults(
                context = appContext,
                title = "应用更新",
                msg = "已下载最新安装包, 点击安装",
                channelId = "CHANNEL_ID_APP_UPDATE_APK_DOWNLOAD",
                intent = pendingIntent)
            return Result.success(workDataOf(
                "update.apk" to filePathString
            ))
        }
        return Result.failure()
    }

}
