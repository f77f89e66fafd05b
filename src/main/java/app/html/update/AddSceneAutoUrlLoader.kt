/*
 * Stores createMode on the view model, then emits one page URL to urlFlow.
 */
package app.html.update

import com.alnonix.lmiotappv4.extensions.getExternalFilesDir
import com.alnonix.lmiotappv4.ui.html.vm.AddSceneAutoViewModel
import java.io.File

/**
 * 加载场景自动化页面的 URL（本地/远程）
 *
 * 有测试地址时直接使用；否则根据 createMode 选择「新建场景」或「编辑场景」HTML 路径，
 * 本地文件存在时优先使用本地文件。
 */
internal suspend fun AddSceneAutoViewModel.getAddAutoHtmlUrl(createMode: Boolean, textUrl: String) {
    this.createMode = createMode
    val destDir = application.getExternalFilesDir()

    when {
        textUrl.isNotEmpty() ->
            urlFlow.emit(textUrl)
        else -> {
            val path = if (createMode) "/Automation/Automation.html" else "/Automation/EditAutomation.html"
            val localPath = "$destDir/web/scene$path"
            urlFlow.emit(
                if (File(localPath).exists()) {
                    "file://$localPath"
                } else {
                    "https://appassets.androidplatform.net/assets/scene$path"
                }
            )
        }
    }
}
