/*
 * Drives an unsubscribe-then-subscribe cycle on wifi/+/DevCommands, where + is the MQTT
 * single-level wildcard: a failure retries the unsubscribe, and a success starts a subscribe
 * tracked by SubscribeActionListener.
 */
package mivera.callback

import android.util.Log
import com.taltatro.mivera.service.MqttMessageService
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ReSubscribeActionListener(private val service: MqttMessageService) :
    OnMqttActionListener {
    override fun onFailure(throwable: Throwable) {
        // Retry the unsubscribe after a short pause
        service.scope.launch {
            // Each retry gets a new listener, so retries go on every two seconds, with no limit,
            // until one succeeds.
            delay(2000)
            TaltatroMqtt.getInstance().unsubscribeAuto(
                "",
                "wifi/+/DevCommands",
                ReSubscribeActionListener(service)
            )
        }
    }

    override fun onSuccess() {
        Log.i("MqttMessageService", "unsubscribeTopic::Success")
        TaltatroMqtt.getInstance()
            .subscribeAuto(
                "",
                "wifi/+/DevCommands",
                SubscribeActionListener(service)
            )
    }
}
