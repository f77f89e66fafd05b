/*
 * Emits a refresh event on every call, then maps a numeric MQTT state onto the view model's
 * connection state. While connectionStatus is CONNECTED, no code changes it; codes other than the
 * four listed only produce the refresh.
 */
package ui.main

import app.device2.ConnectionState
import com.alnonix.lmiotappv4.ui.main.MainViewModel

/**
 * 发送服务状态
 */
suspend fun MainViewModel.postHostServiceConnectStateValue(mState: Int) {
    _refreshEvents.emit(Unit)
    when (mState) {
        20002 -> {
            //连接中
            if (connectionStatus != ConnectionState.CONNECTED) {
                _conection.value = ConnectionState.CONNECTING
            }
        }
        20011 -> {
            //已连接
            if (connectionStatus != ConnectionState.CONNECTED) {
                // Reached only while connectionStatus is not CONNECTED, so repeated 20011 codes do
                // not restart initialization once connected.
                startInitialization(false)
                _conection.value = ConnectionState.CONNECTED
            }
        }
        20004 -> {
            //连接失败
            if (connectionStatus != ConnectionState.CONNECTED) {
                _conection.value = ConnectionState.FAILURE
            }
        }
        20005 -> {
            //连接丢失
            if (connectionStatus != ConnectionState.CONNECTED) {
                _conection.value = ConnectionState.LOST
            }
        }
    }
}
