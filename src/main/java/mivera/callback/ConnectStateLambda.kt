/*
 * Function object that reports connect state 1 to a DeviceStateListener.
 */
package mivera.callback

internal object ConnectStateLambda : (DeviceStateListener) -> Unit {
    override fun invoke(listener: DeviceStateListener) {
        listener.onConnectState(1)
    }
}
