package mivera.callback

/**
 * Connect state 1 means ready and 2 disconnected, as set by TaltatroDataListener.
 */
interface TaltatroStateListener {
    fun onConnecting(state: Int)
    fun onConnectState(state: Int)
    fun onResponse(data: ByteArray)
}
