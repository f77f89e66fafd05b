/*
 * Downloads the add-device HTML files into the external files directory off the main thread. Only
 * on success with a non-empty deviceName does it store deviceName as the device HTML version,
 * signal successFlow and reload the page URL.
 */
package app.html.update

import androidx.lifecycle.viewModelScope
import app.bell.DataStoreUtils
import app.repository.UpdateAddDeviceHtmlFilesContinuation
import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.ui.html.vm.AddDeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 从服务器下载并更新本地 HTML 资源文件
 *
 * 下载成功且版本号不为空时写入版本号，通知成功并重新加载页面地址。
 */
internal suspend fun AddDeviceViewModel.updateAddDeviceLocalHtmlFiles(downloadUrl: String) {
    val destDir = application.getExternalFilesDir()
    // Each progress value is emitted from its own viewModelScope coroutine, so the download
    // callback does not wait on emit.
    val success = withContext(
        Dispatchers.IO,
        UpdateAddDeviceHtmlFilesContinuation(
            destDir,
            repository,
            downloadUrl,
            { progress: Int ->
                viewModelScope.launch { progressFlow.emit(progress) }
            },
            null
        )
    ) as Boolean

    if (success && deviceName.length > 0) {
        DataStoreUtils.write(DataStoreUtils.deviceHtmlVersion, deviceName)
        successFlow.emit(true)
        loadAddDeviceHtmlUrl("")
    }
}
