/*
 * Confirm callback that splits the company config's serverIp at ':' into address and port, then
 * sends both for the activity's host through setHostMqttUrl in the view model scope.
 */
package app.personal

import app.personal.coroutines.setHostMqttUrl

import androidx.lifecycle.viewModelScope
import app.device2.DeviceIdentity
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.main.fragment.personal.HostSettingsMqttUrlActivity
import kotlinx.coroutines.launch

/**
 * 对话框确认回调：把 OEM 配置中的 MQTT 地址（"host:port"）设置到主机，格式不对时提示未知错误。
 */
internal class HostMqttUrlSaveAction(
    private val activity: HostSettingsMqttUrlActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val parts = DeviceIdentity.mOEM.getCompanyConfig().serverIp.split(":")
        // Example: "h:1883" yields url "h" and port "1883"; a value with no ':' yields one part,
        // so only the error toast shows. Parts after the second are ignored.
        if (parts.size < 2) {
            activity.toast(R.string.unknown_error)
            return
        }
        val url = parts[0]
        val port = parts[1]
        val viewModel = activity.viewModel
        val hostId = activity.mHostId
        viewModel.viewModelScope.launch {
            setHostMqttUrl(viewModel,
                hostId, url, port
            )
        }
    }
}
