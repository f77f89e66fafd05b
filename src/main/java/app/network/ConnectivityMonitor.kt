/*
 * Contract for checking network availability and receiving connectivity changes.
 */
package app.network

interface ConnectivityMonitor {
    fun isConnected(): Boolean
    fun shutdown()

    interface Listener {
        fun onChanged(connected: Boolean)
    }
}
