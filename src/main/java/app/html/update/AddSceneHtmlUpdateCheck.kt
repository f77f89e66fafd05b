/*
 * Fetches the remote scene HTML version off the main thread and emits its download URL to
 * lastUrlFlow when it differs from the stored version.
 */
package app.html.update

import app.bell.DataStoreUtils
import app.repository.FetchAddSceneHtmlVersionContinuation
import com.alnonix.lmiotappv4.network.http.bean.alnonix.H5PageUpdate
import com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查场景 HTML 资源是否有新版本
 *
 * 与本地已存储的版本号比较（忽略大小写），不同时发出下载地址。
 */
internal suspend fun AddSceneAutoViewModel.checkAddSceneHtmlUpdate() {
    val remoteVersion = withContext(
        Dispatchers.IO,
        FetchAddSceneHtmlVersionContinuation(repository, null)
    ) as H5PageUpdate?

    if (remoteVersion == null) return

    // A null fetch result returns before this point. The body runs for each value the
    // stored-version flow emits, and the comparison ignores case, so 1.0A matches 1.0a.
    DataStoreUtils.observe(DataStoreUtils.sceneHtmlVersion).collect { localVersion ->
        sceneName = remoteVersion.version
        if (!sceneName.equals(localVersion, ignoreCase = true)) {
            lastUrlFlow.emit(remoteVersion.downloadUrl)
        }
    }
}
