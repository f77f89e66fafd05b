/*
 * Asks the server for update info keyed by the OEM's updateMark and compares it with the installed
 * version code. It returns needUpdate, message and downloadUrl as output data, and a null reply
 * fails the work.
 */
package com.alnonix.lmiotappv4.service

import android.content.Context
import android.content.pm.PackageInfo
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.device2.DeviceIdentity
import app.alnonix.client.AppNetworkApi

class CheckAppUpdateWorker(
    private val appContext: Context,
    params: WorkerParameters,
    private val alnonixService: AppNetworkApi
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        val companyCode = DeviceIdentity.mOEM.getCompanyConfig().updateMark
        val update = alnonixService.getAppUpdate(companyCode)
        if (update != null) {
            val pm = appContext.packageManager
            var pi: PackageInfo
            // Stays 0 if the package lookup throws, because the exception is swallowed, so
            // checkUpdate then compares against 0.
            var verCode = 0
            try {
                pi = pm.getPackageInfo(appContext.packageName, 0)
                verCode = pi.versionCode
            } catch (e: Exception) {
            }

            val needUpdate = update.checkUpdate(verCode)
            // downloadUrl uses the same key that AppUpdateDownloadWorker reads from its input
            // data.
            val updateInfo = workDataOf(
                "needUpdate" to needUpdate,
                "message" to update.getUpdateMessage(),
                "downloadUrl" to update.downloadUrl,
            )
            return Result.success(updateInfo)
        }

        return Result.failure()
    }

}
