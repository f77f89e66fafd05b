/*
 * Lifecycle states of a connection: initial, connecting, connected, lost or failed.
 */
package app.device2

enum class ConnectionState {
    INIT,
    CONNECTING,
    CONNECTED,
    LOST,
    FAILURE
}
