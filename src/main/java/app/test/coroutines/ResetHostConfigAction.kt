/*
 * Resets the stored host connection settings after a dialog confirmation and then restarts the
 * app. A loading dialog is shown first, and the writes run in a coroutine tied to the activity's
 * lifecycle. After a short pause, the dialog is dismissed and the app restarts.
 */
package app.test.coroutines

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity
import app.bell.DataStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Lambda

/**
 * 重置主机配置后重启 App。
 */
class ResetHostConfigAction(
    private val activity: TestEntranceActivity
) : Lambda<Unit>(1), Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        activity.showLoadingDialog()
        activity.lifecycleScope.launch {
            // Marks the server as not cloud-registered but user-custom, then blanks the IP, user
            // id, password and host mark.
            DataStoreUtils.write(DataStoreUtils.mqttServerCloudRegistered, false)
            DataStoreUtils.write(DataStoreUtils.mqttServerUserCustom, true)
            DataStoreUtils.write(DataStoreUtils.mqttServerIp, "")
            DataStoreUtils.write(DataStoreUtils.mqttServerUserId, "")
            DataStoreUtils.write(DataStoreUtils.mqttServerUserPwd, "")
            DataStoreUtils.write(DataStoreUtils.hostMark, "")
            // Waits one second after the writes before restarting.
            delay(1000)
            // Dismissal and restart switch to Main so that they run on the UI thread.
            withContext(Dispatchers.Main) {
                activity.dismissLoadingDialog()
                BaseApplication.instance.restartApp()
            }
        }
    }
}
