/*
 * Listens for MQTT messages and turns them into callbacks on BleMeshManager.listeners. onCreate
 * calls setMqttServiceListener, which polls every two seconds until the injected client exposes a
 * main service, then records it, re-registers this service as message listener when its states
 * value is 20003, and attaches a state-change listener. onMessageArrived tries up to three parses
 * in order: a wifi_config opcode under body.datas[0], a wifi_qry opcode at the same place, then a
 * top-level opcmd. Each pass sits in its own try, so a message that fits no shape, or any
 * exception thrown inside a pass, falls through to the next pass and is otherwise dropped.
 */
package com.taltatro.mivera.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import callback.MqttStateChangedListener
import mivera.callback.ReSubscribeActionListener
import com.google.gson.JsonParser
import com.taltatro.mivera.data.bean.DeviceManualReset
import com.taltatro.mivera.data.bean.DeviceReportReset
import com.taltatro.mqtt.sdk.IMqttService
import com.taltatro.mqtt.sdk.TaltatroMqtt
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import com.taltatro.mqtt.sdk.callback.OnMessageArrivedListener
import com.taltatro.mivera.mesh.BleMeshManager
import app.util.JsonUtil
import app.session.UserSession

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MqttMessageService : Hilt_MqttMessageService(), OnMessageArrivedListener {
    val scope = CoroutineScope(Dispatchers.Default)
    private val binder = MqttServiceBinder(this)

    @Inject
    lateinit var mqtt: TaltatroMqtt

    var mainService: IMqttService? = null

    /**
     * Removing before adding keeps this service registered only once even when called repeatedly;
     * the unsubscribe uses the MQTT single-level wildcard "+" in its topic filter and passes a
     * ReSubscribeActionListener as its action listener.
     */
    fun resetListener() {
        Log.d("MqttMessageService", "resetListener");
        mqtt.mainService.removeOnMessageArrivedListener(this)
        mqtt.mainService.addOnMessageArrivedListener(this)
        TaltatroMqtt.getInstance().unsubscribeAuto("", "wifi/+/DevCommands", ReSubscribeActionListener(this))
    }

    fun setMqttServiceListener() {
        val server = mqtt.mainService
        if (server == null) {
            // retry until the main service is available
            scope.launch {
                delay(2000)
                setMqttServiceListener()
            }
            return
        }
        mainService = server

        if (mqtt.mainService.states == 20003) {
            resetListener()
        }
        // A new MqttStateChangedListener is added on every run of this method that finds a
        // non-null service.
        server.addOnStateChangedListener(MqttStateChangedListener(this))
    }

    class MqttServiceBinder(service: MqttMessageService) : Binder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        setMqttServiceListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MqttMessageService", "onDestroy")
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onMessageArrived(serverIp: String, topic: String, message: String) {
        Log.v(
            "MqttMessageService",
            "topic::$topic message:$message"
        )
        try {
            val jsonObject = JsonParser.parseString(message).asJsonObject
            val body = jsonObject.get("body").asJsonObject
            val datas = body.get("datas").asJsonArray
            // Only the first entry of datas is examined; an empty array throws and the message
            // moves on to the next pass.
            val data = datas[0].asJsonObject
            val opCode = data.get("opcode").asString
            Log.i("MqttMessageReporter", "opCode :: $opCode")
            if (opCode == "wifi_config") {
                val adminiId = data.get("admin_id").asString
                Log.i("MqttMessageReporter", "wifiConfig :: $adminiId")
                // the callback depends on whether the current user issued the config
                if (adminiId != UserSession.getUserId()) {
                    BleMeshManager.listeners.forEach {
                        it.onWifiConfigByOther(message)
                    }
                } else if (adminiId == UserSession.getUserId()) {
                    BleMeshManager.listeners.forEach {
                        it.onWifiConfigBySelf(message)
                    }
                }
                // Returning here keeps a wifi_config message from reaching the later passes.
                return
            }
        } catch (ignored: Exception) {
        }
        try {
            val jsonObject = JsonParser.parseString(message)
            val body = jsonObject.asJsonObject.get("body").asJsonObject
            val data = body.get("datas").asJsonArray.get(0).asJsonObject
            if (data.get("opcode").asString == "wifi_qry") {
                // Only the datas[0] object, not the whole message, is mapped onto
                // WifiDeviceList.Recv.
                val wifiDeviceObj = JsonUtil.gson.fromJson(data, WifiDeviceList.Recv::class.java)
                BleMeshManager.listeners.forEach {
                    it.onWifiDeviceList(wifiDeviceObj)
                }
                return
            }
        } catch (ignored: Exception) {
        }
        try {
            val jsonObject = JsonParser.parseString(message)
            // This pass expects opcmd at the top level, so {"opcmd":"rpt_status",...} reaches
            // onDeviceStatus; a message without opcmd throws and is dropped.
            val opcmd = jsonObject.asJsonObject["opcmd"].asString
            when (opcmd) {
                "rpt_reset" -> {
                    // Here the whole message, not a nested object, is mapped onto
                    // DeviceReportReset.Recv.
                    val deviceReportReset =
                        JsonUtil.gson.fromJson(
                            message,
                            DeviceReportReset.Recv::class.java
                        )
                    BleMeshManager.listeners.forEach {
                        it.onDeviceReportReset(deviceReportReset)
                    }
                }
                "rpt_status",
                "get_status" -> {
                    BleMeshManager.listeners.forEach {
                        it.onDeviceStatus(message)
                    }
                }
                "manual_reset" -> {
                    val deviceManualReset =
                        JsonUtil.gson.fromJson(
                            message,
                            DeviceManualReset.Recv::class.java
                        )
                    BleMeshManager.listeners.forEach {
                        it.onDeviceManualReset(deviceManualReset)
                    }
                }
                else -> {
                    //ignore
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
