package provider

import app.mqtt.MqttServiceImpl
import app.mqtt.dispatch.MqttServiceFactory
import com.taltatro.mqtt.sdk.ConnectOption
import com.taltatro.mqtt.sdk.IMqttService

/**
 * The factory UdpApi uses to open an MQTT session to each gateway it finds on the LAN.
 */
class MqttServiceProviderImpl : MqttServiceFactory {
    override fun createService(connectOption: ConnectOption): IMqttService = MqttServiceImpl(connectOption)
}
