package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.BaseApplication
import app.bell.DataStoreUtils

/**
 * 用户 ID 输入完成回调：写入 DataStore + 重启应用。
 */
val UserIdSaveCallback: (MaterialDialog, CharSequence) -> Unit = { _, content ->
    DataStoreUtils.writeSync(DataStoreUtils.userIdNew, content.toString())
    BaseApplication.instance.restartApp()
}
