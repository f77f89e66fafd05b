/*
 * Receives connect progress, connect state, Wi-Fi setup and message results.
 */
package mivera.callback

interface DeviceStateListener {
    fun onConnecting(state: Int)
    fun onConnectState(state: Int)
    fun onConfigWifiResult(state: Int)
    fun onPostMessageResult(state: Int, data: ByteArray)
}
