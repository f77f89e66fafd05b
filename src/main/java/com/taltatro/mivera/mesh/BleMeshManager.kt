package com.taltatro.mivera.mesh

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners of the BLE/Wi-Fi device messages that MqttMessageService receives. A removal done
 * on this phone reaches them the same way as a reported one.
 */
object BleMeshManager {

    val listeners = CopyOnWriteArrayList<MessageListener>()

    fun register(listener: MessageListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregister(listener: MessageListener) {
        listeners.remove(listener)
    }

    fun removeDevice(deviceId: String) {
        listeners.forEach { it.onDeviceRemoveReport(deviceId) }
    }
}
