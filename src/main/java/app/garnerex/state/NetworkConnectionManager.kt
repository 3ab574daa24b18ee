/*
 * Publishes internet connectivity as a StateFlow by registering a ConnectivityManager callback for
 * networks with the internet capability. Each network gain or loss updates a set, and the state is
 * then recomputed from whether that set is empty. stopListening unregisters the callback, empties
 * the set and so publishes DISCONNECTED, even when no callback was ever registered. A nested
 * holder supplies an OkHttpClient.
 */
package app.garnerex.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import com.fenriro.sdk.garnerex.data.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import java.util.HashSet
import java.util.concurrent.TimeUnit

class NetworkConnectionManager(private val context: Context): ConnectionMonitor {
    /**
     * Stays UNDEFINED until a callback or stopListening first sets a definite state.
     */
    private val connectionState: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.UNDEFINED)
    /**
     * This is null when the service is not a ConnectivityManager. Registration is then skipped, so
     * the state stays UNDEFINED until stopListening.
     */
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
    private val activeNetworks: MutableSet<Network> = HashSet()
    /**
     * Kept so that the same instance can be unregistered later.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun checkValidNetworks() {
        Log.d(TAG, "checkValidNetworks(); connections = ${activeNetworks.size}")

        // If two networks are up and one is lost, the size is still 1, so the state stays
        // CONNECTED.
        connectionState.value =
            if (activeNetworks.size > 0) ConnectionState.CONNECTED
            else ConnectionState.DISCONNECTED
    }

    // Tracks available networks and refreshes the connection state on every change
    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            activeNetworks.add(network)
            checkValidNetworks()
        }

        override fun onLost(network: Network) {
            activeNetworks.remove(network)
            checkValidNetworks()
        }
    }

    override fun startListening() {
        Log.d(TAG, "startListenConnectionChanges()")
        networkCallback = createNetworkCallback()
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        networkCallback?.let {
            connectivityManager?.registerNetworkCallback(
                builder.build(),
                it
            )
        }
    }

    override fun stopListening() {
        Log.d(TAG, "stopListenConnectionChanges()")
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
        }
        // No callbacks arrive after unregistering, so the set is cleared here to stop earlier
        // networks from keeping the state CONNECTED.
        activeNetworks.clear()
        checkValidNetworks()
        networkCallback = null
    }

    override fun getConnectionState(): StateFlow<ConnectionState> {
        return connectionState
    }

    // Shared HTTP client with short timeouts
    object HttpClientHolder {
        /**
         * Created on first access to the object and shared by every manager instance, with
         * connect, write, read and call timeouts all at 1500 ms.
         */
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1500L, TimeUnit.MILLISECONDS)
            .writeTimeout(1500L, TimeUnit.MILLISECONDS)
            .readTimeout(1500L, TimeUnit.MILLISECONDS)
            .callTimeout(1500L, TimeUnit.MILLISECONDS)
            .build()
    }

    companion object {
        private const val TAG = "ConnectionManager"
    }
}
