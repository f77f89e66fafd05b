/*
 * Must run in a coroutine; it stops only once service.mqtt.mainService is non-null and differs
 * from service.mainService.
 */
package mivera.callback

import com.taltatro.mivera.service.MqttMessageService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

// Polls until the MQTT main service changes, then re-registers the listener
internal suspend fun TryResetMqttConnectCoroutine(service: MqttMessageService) {
    if (service.mqtt.mainService != null
        && service.mqtt.mainService != service.mainService) {
        service.setMqttServiceListener()
    } else {
        delay(1000)
        // Each retry is a new IO coroutine, so this call returns instead of nesting.
        service.scope.launch(Dispatchers.IO) {
            TryResetMqttConnectCoroutine(service)
        }
    }
}
