package repository

import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener

/**
 * Turns the MQTT service's state codes into the main connection's callbacks: 20001 init,
 * 20002 connecting, 20003 connected (20011 connected again after a failed subscription was
 * retried), 20004 connect failure, 20005 connection lost, 20010 disconnected on purpose. The
 * callbacks run on the MQTT message thread; other codes are ignored.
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
            20003, 20011 -> onConnected()
            20004 -> onFailure(message, exception)
            20005 -> onMqttLost(message, exception)
            20010 -> onLostInitiative()
        }
    }
}
