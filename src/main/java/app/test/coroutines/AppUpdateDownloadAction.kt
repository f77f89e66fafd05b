/*
 * Confirms an app update from a dialog by showing a background-download toast and then passing the
 * update's install URL to the repository held by the activity's view model.
 */
package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.network.http.bean.alnonix.FirTestAppUpdate
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity
import kotlin.jvm.internal.Lambda

/**
 * 更新对话框确认回调：提示后台下载并开始下载安装包。
 */
class AppUpdateDownloadAction(
    private val activity: TestEntranceActivity,
    private val update: FirTestAppUpdate
) : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {
    /**
     * The dialog argument is unused, and all data comes from the captured update.
     */
    override fun invoke(it: MaterialDialog) {
        activity.toast("正在后台下载")
        activity.viewModel.commonRepository.download(update.installUrl)
    }
}
