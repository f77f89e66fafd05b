package repository

import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener

/**
 * Turns the MQTT session's state codes into the six callbacks MainViewModel gives: 20001 init,
 * 20002 connecting, 20003 connected, 20004 failed, 20005 lost, 20010 closed by the app. The
 * user-id subscription codes (20011/20012) are not passed on.
 */
class MqttConnectCallback(
    private val onInit: () -> Unit,
    private val onConnecting: () -> Unit,
    private val onConnected: () -> Unit,
    private val onFailure: (String, Throwable?) -> Unit,
    private val onMqttLost: (String, Throwable?) -> Unit,
    private val onLostInitiative: () -> Unit
) : OnMqttStateChangedListener {
    override fun onStateChanged(message: String, messageCode: Int, exception: Throwable?) {
        when (messageCode) {
            20001 -> onInit()
            20002 -> onConnecting()
            20003 -> onConnected()
            20004 -> onFailure(message, exception)
            20005 -> onMqttLost(message, exception)
            20010 -> onLostInitiative()
        }
    }
}
