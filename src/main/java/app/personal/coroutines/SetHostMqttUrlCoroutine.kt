/*
 * Launches in the receiver scope, passes the host ID, URL and port (a String) to the host
 * repository and emits the result on mqttUrlFlow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.HostSettingsMqttUrlViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.setHostMqttUrl(model: HostSettingsMqttUrlViewModel, hostId: String, url: String, port: String) = launch {
    model.mqttUrlFlow.emit(model.hostRepository.setHostMqttUrl(hostId, url, port))
}
