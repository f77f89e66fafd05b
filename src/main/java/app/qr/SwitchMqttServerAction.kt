/*
 * Dialog callback that stores new MQTT server settings and then restarts the whole app.
 */
package app.qr

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.data.qr.SwitchMqttServerInfo
import com.alnonix.lmiotappv4.ui.qr.QrScanActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SwitchMqttServerAction(
    private val activity: QrScanActivity,
    private val switchMqttServerInfo: SwitchMqttServerInfo
) : (InputDialog) -> Unit {
    override fun invoke(p1: InputDialog) {
        // Running in the activity's lifecycleScope means the save and restart are cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {
            switchMqttServerInfo.saveInDataStore()
            delay(500)
            BaseApplication.instance.restartApp()
        }
    }
}
