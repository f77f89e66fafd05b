package com.taltatro.mivera

import app.mqtt.MqttServiceImpl
import com.taltatro.mqtt.sdk.ConnectOption
import com.taltatro.mqtt.sdk.TaltatroMqtt
import standin.hosts.Hosts
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The app's main MQTT session on the broker stand-in, set up as the app does. A test that opened
 * it closes it again (other test classes of the same sandbox open their own).
 */
object MainMqttSession {
    /**
     * Returns true (the caller then calls [close]). A session (or server address) another test left
     * behind, under the user id its Application set, is dropped first, so this one is the test user's;
     * so is the cloud session id an earlier login left (the cloud would answer on that session's
     * topic, which this session doesn't subscribe).
     */
    fun open(): Boolean {
        Hosts.start()
        val mqtt = TaltatroMqtt.getInstance()
        mqtt.disconnectMainServer()
        mqtt.cloudSessionId = null
        val states = LinkedBlockingQueue<Int>()
        val messageThread = Executors.newSingleThreadExecutor()
        mqtt.setMqttMessageThreadHandler { messageThread.execute(it) }
        mqtt.setUserId("U0000000001")
        mqtt.setOs("android")
        mqtt.setCompany("taltatro")
        val option = ConnectOption()
        option.setServerUri(System.getProperty("lmiot.mqtt.server"))
        mqtt.connectMainServer(MqttServiceImpl(option)) { _, code, _ -> states.add(code) }
        while (true) {
            val state = states.poll(15, TimeUnit.SECONDS) ?: break
            if (state == 20011) break // connected and the user id topic subscribed: answers without a session reach it
        }
        return true
    }

    /**
     * The next command the app published on [commands]; while none has come in 5 s, the main looper
     * runs 5 s so that a switch screen's status poll, repeated every 5 s until answered, goes out again.
     */
    fun nextCommand(commands: java.util.concurrent.BlockingQueue<String>): String? = commands.poll(5, TimeUnit.SECONDS) ?: run {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        commands.poll(5, TimeUnit.SECONDS)
    }

    fun close(opened: Boolean) {
        if (opened) TaltatroMqtt.getInstance().disconnectMainServer()
        TaltatroMqtt.getInstance().cloudSessionId = null
    }
}
