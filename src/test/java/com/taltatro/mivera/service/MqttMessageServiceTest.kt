/*
 * Checks that MqttMessageService, running on the main MQTT session, hands messages published on a
 * device's DevCommands topic to listeners registered with BleMeshManager. A separate Paho client
 * publishes a status, a reset and a Wi-Fi-config message. The listener turns each callback into a
 * tagged string on a queue that the test polls. Cleanup in finally unregisters the listener,
 * destroys the service and closes the session, since BleMeshManager and the session persist beyond
 * this test.
 */
package com.taltatro.mivera.service

import com.taltatro.mivera.MainMqttSession
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mivera.mesh.BleMeshManager
import com.taltatro.mivera.mesh.MessageListener
import com.taltatro.mqtt.sdk.TaltatroMqtt
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** MqttMessageService on the main MQTT session hands wifi/+/DevCommands to BleMeshManager's listeners. */
@RunWith(RobolectricTestRunner::class)
class MqttMessageServiceTest {

    @Test
    fun devCommandsReachTheMeshListeners() {
        val opened = MainMqttSession.open()
        val mqtt = TaltatroMqtt.getInstance()
        val controller = Robolectric.buildService(MqttMessageService::class.java)
        val service = controller.get()
        // the program's component fills its session in
        controller.create()
        // The service's injected session must equal the SDK's shared instance that MainMqttSession
        // just connected.
        assertEquals(mqtt, service.mqtt)

        val got = LinkedBlockingQueue<String>()
        val listener = object : MessageListener {
            override fun onDeviceStatus(message: String) { got.add("status $message") }
            override fun onDeviceReportReset(recv: DeviceReportReset.Recv) { got.add("reset ${recv.mac}") }
            override fun onWifiConfigByOther(message: String) { got.add("config by other") }
        }
        BleMeshManager.register(listener)
        // nanoTime keeps the client id distinct, since a broker drops an existing connection that
        // shares a client id.
        val publisher = MqttClient("tcp://" + System.getProperty("lmiot.mqtt.server"), "ble-test-device-" + System.nanoTime(), MemoryPersistence())
        publisher.connect()
        try {
            val status = """{"opcmd":"rpt_status","mac":"240AC4112231","ble_mac":"240AC4000001","ep_status":[{"ep":"1","onoff":"1"}]}"""
            // the service subscribes once the session is up: repeat until the first message comes through
            var first: String? = null
            // 40 tries of 250 ms give the subscription about 10 s to take effect.
            for (i in 0 until 40) {
                publisher.publish("wifi/240AC4112231/DevCommands", MqttMessage(status.toByteArray()).apply { qos = 0 })
                first = got.poll(250, TimeUnit.MILLISECONDS)
                if (first != null) break
            }
            assertEquals("status $status", first)
            // a mesh service an earlier test left on the session hands each message on too: the next of its kind
            fun next(kind: String) = generateSequence { got.poll(5, TimeUnit.SECONDS) }.firstOrNull { it.startsWith(kind) }
            publisher.publish("wifi/240AC4112231/DevCommands", MqttMessage("""{"opcmd":"rpt_reset","mac":"240AC4112231"}""".toByteArray()).apply { qos = 0 })
            assertEquals("reset 240AC4112231", next("reset"))
            // This message has no opcmd; its admin_id differs from the user id MainMqttSession
            // sets, and the config-by-other callback is expected.
            publisher.publish("wifi/240AC4112231/DevCommands",
                MqttMessage("""{"body":{"datas":[{"opcode":"wifi_config","admin_id":"U0000000002"}]}}""".toByteArray()).apply { qos = 0 })
            assertEquals("config by other", next("config"))
        } finally {
            // The publisher disconnects first, so no message arrives after the listener is
            // unregistered.
            publisher.disconnect()
            BleMeshManager.unregister(listener)
            controller.destroy()
            MainMqttSession.close(opened)
        }
    }
}
