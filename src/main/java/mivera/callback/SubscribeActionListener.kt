package mivera.callback

import android.util.Log
import com.taltatro.mivera.service.MqttMessageService
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps subscribing to wifi/+/DevCommands until the MQTT client reports success, which is only
 * logged.
 */
internal class SubscribeActionListener(private val service: MqttMessageService) :
    OnMqttActionListener {
    override fun onFailure(throwable: Throwable) {
        // Retry the subscribe after a short pause
        service.scope.launch {
            // Each failure schedules one more attempt on the service scope two seconds later, with
            // no retry cap; cancelling that scope ends the loop.
            delay(2000)
            TaltatroMqtt.getInstance().subscribeAuto(
                "",
                "wifi/+/DevCommands",
                SubscribeActionListener(service)
            )
        }
    }

    override fun onSuccess() {
        Log.d("MqttMessageService", "subscribeTopic::Success")
    }
}
