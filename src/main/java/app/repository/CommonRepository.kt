/*
 * Offers two helpers: starting a background APK download through WorkManager while exposing its
 * progress as LiveData, and drawing a QR code bitmap from text on the IO dispatcher.
 */
package app.repository

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.king.zxing.util.CodeUtils
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.service.AppUpdateDownloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommonRepository(private val application: Application) {

    fun download(downloadUrl: String): LiveData<WorkInfo> {
        val workManager = WorkManager.getInstance(application)
        // Cancelling all work with this tag before enqueueing keeps an earlier download started
        // here from running alongside the new one.
        workManager.cancelAllWorkByTag("com.alnonix.lmiotappv4.WORKER_TAG_DOWNLOAD_UPDATE_APK")
        val request = OneTimeWorkRequestBuilder<AppUpdateDownloadWorker>()
            .addTag("com.alnonix.lmiotappv4.WORKER_TAG_DOWNLOAD_UPDATE_APK")
            .setInputData(
                workDataOf(
                    "filePath" to application.getExternalFilesDir(),
                    "downloadUrl" to downloadUrl
                )
            ).build()
        // REPLACE under a fixed unique name drops any existing work with that name, so only the
        // newest request stays queued.
        workManager.enqueueUniqueWork(
            "com.alnonix.lmiotappv4.WORKER_NAME_DOWNLOAD_UPDATE_APK",
            ExistingWorkPolicy.REPLACE,
            request
        )
        // distinctUntilChanged stops observers from receiving repeated equal WorkInfo values for
        // this request's id.
        return workManager.getWorkInfoByIdLiveData(request.id).distinctUntilChanged()
    }

    /**
     * 生成二维码
     */
    suspend fun generateQRCodeBitmap(content: String, size: Int): Bitmap = withContext(Dispatchers.IO) {
        CodeUtils.createQRCode(content, size)
    }
    
}
