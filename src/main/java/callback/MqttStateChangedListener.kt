package callback

import com.taltatro.mivera.service.MqttMessageService
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener

/**
 * Added by MqttMessageService to the main MQTT session: each time the session is connected again
 * (20003) the service re-attaches its message listener and subscribes wifi/+/DevCommands anew.
 */
class MqttStateChangedListener(private val service: MqttMessageService) : OnMqttStateChangedListener {
    override fun onStateChanged(message: String, messageCode: Int, exception: Throwable?) {
        if (messageCode == 20003) {
            service.resetListener()
        }
    }
}
