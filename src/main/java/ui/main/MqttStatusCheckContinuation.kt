/*
 * After a 3 s wait, any main service state other than 20003 triggers a full disconnect and
 * reconnect.
 */
package ui.main

import com.alnonix.lmiotappv4.ui.main.MainViewModel
import com.taltatro.mqtt.sdk.TaltatroMqtt
import kotlinx.coroutines.delay

/**
 * 当发现状态是未连接，则通过调用重新连接断开再次连接
 */
suspend fun MainViewModel.checkMqttConnectionStatus(){
    delay(3000)
    // A missing main service falls back to 20005, which also counts as disconnected.
    if (TaltatroMqtt.getInstance().mainService?.states ?: 20005 != 20003) {
        //主服务未连接，则直接断开再次连接,断开网关的所有连接
        TaltatroMqtt.getInstance().disconnectMainServer()
        TaltatroMqtt.getInstance().disconnectAllHostServer()
        delay(2000)
        connectMqtt()
    }
}
