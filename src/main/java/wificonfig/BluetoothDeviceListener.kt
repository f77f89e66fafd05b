package wificonfig

/**
 * Gets BluetoothHelper's events of a BluFi link. Connect state: 0 connecting, 1 connected, 2 ready,
 * 3 disconnecting, 4 disconnected. Wi-Fi config result: 0 failure, 1 success.
 */
interface BluetoothDeviceListener {
    fun onConfigWifiResult(state: Int)
    fun onConnectState(state: Int)
    fun onPostMessageResult(state: Int, data: ByteArray)
    fun onReceiveResponse(state: Int, data: ByteArray)
}
