package provider

import app.mqtt.MqttServiceImpl
import app.mqtt.dispatch.MqttServiceFactory
import com.taltatro.mqtt.sdk.ConnectOption
import com.taltatro.mqtt.sdk.IMqttService

/**
 * Gives UdpApi the MQTT service it connects to a gateway found on the LAN: the same Paho-backed
 * service the main connection uses.
 */
class MqttServiceProviderImpl : MqttServiceFactory {
    override fun createService(connectOption: ConnectOption): IMqttService = MqttServiceImpl(connectOption)
}
