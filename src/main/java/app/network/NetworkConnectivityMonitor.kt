/*
 * Tracks internet connectivity through ConnectivityManager callbacks and sends each change to a
 * listener. Construction registers a callback for networks with the internet capability.
 * onAvailable and onLost each recompute whether any known network has internet and report the
 * result. shutdown unregisters the callback, so it belongs at the end of monitoring.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkConnectivityMonitor(
        private val connectivityManager: ConnectivityManager,
        private val listener: ConnectivityMonitor.Listener): ConnectivityMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateState(network, true)
        }

        override fun onLost(network: Network) {
            updateState(network, false)
        }
    }

    private fun updateState(networkState: Network, changedState: Boolean) {
        // The network named in the event takes the state from the callback rather than a
        // capabilities query, so onLost for the only network reports false.
        val connected = connectivityManager.allNetworks.any {
            if (it == networkState) {
                changedState
            } else {
                hasInternet(it)
            }
        }
        listener.onChanged(connected)
    }

    init {
        val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun isConnected(): Boolean =
            connectivityManager.allNetworks.any { hasInternet(it) }

    /**
     * A network whose capabilities come back null counts as having no internet.
     */
    private fun hasInternet(network: Network): Boolean =
            connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    ?: false

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
