package com.fenriro.sdk.garnerex.data

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import app.garnerex.state.NetworkConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.IOException

/**
 * Custom NetworkCallback implementation for monitoring internet connectivity changes.
 * 
 * This class is responsible for:
 * - Monitoring when networks become available for internet access.
 * - Monitoring when networks are lost.
 * - Verifying that networks with internet connectivity capability are truly functional.
 * - Updating the NetworkConnectionManager's active networks list based on connectivity changes.
 * 
 * Actual internet connectivity is verified with an HTTP request,
 * rather than relying solely on network capabilities.
 * 
 * @property connectionManager The NetworkConnectionManager instance to notify about connectivity changes.
 */
class ConnectionNetworkCallback(private val connectionManager: NetworkConnectionManager) : ConnectivityManager.NetworkCallback() {

    // Networks whose verification is still running and that have not been lost since.
    private val pendingNetworks = mutableSetOf<Network>()

    /**
     * Called when a network becomes available.
     * 
     * This method:
     * - Checks if the network has the NET_CAPABILITY_INTERNET capability.
     * - If it does, verifies actual internet connectivity using an HTTP request.
     * - If successful, adds the network to the active networks list.
     * 
     * @param network The network that became available.
     */
    override fun onAvailable(network: Network) {
        // A null connectivity manager or null capabilities leaves hasInternetCapability false, so
        // that network is never verified or added.
        val capabilities: NetworkCapabilities? = connectionManager.connectivityManager?.getNetworkCapabilities(network)
        val hasInternetCapability = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        
        // Only verify networks with internet capability
        if (hasInternetCapability) {
            synchronized(pendingNetworks) { pendingNetworks.add(network) }
            // Launch a coroutine to verify actual internet connectivity asynchronously
            CoroutineScope(Dispatchers.IO).launch {
                val result = try {
                    // Simple connectivity check - try to connect to 8.8.8.8 (Google's public DNS)
                    val request = Request.Builder()
                        .url("https://8.8.8.8")
                        .build()
                    
                    // use closes the response even when the status check below throws.
                    NetworkConnectionManager.HttpClientHolder.httpClient.newBuilder().socketFactory(network.socketFactory).build().newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            // Non-success HTTP codes become an IOException so that a single catch
                            // handles them together with transport failures.
                            throw IOException("Unexpected code $response")
                        }
                    }
                    true
                } catch (e: IOException) {
                    Log.e("ConnectionManager", "No internet connection", e)
                    // Only IOException maps to false; a failed check adds nothing and skips the
                    // re-check.
                    false
                }
                
                // If connectivity is verified, add the network to active networks list
                val stillPending = synchronized(pendingNetworks) {
                    val pending = pendingNetworks.remove(network)
                    if (pending && result) connectionManager.activeNetworks.add(network)
                    pending
                }
                if (result && stillPending) {
                    // The re-check runs only after a network was actually added.
                    NetworkConnectionManager.checkValidNetworks2(connectionManager)
                }
            }
        }
    }

    /**
     * Called when a network is lost.
     * 
     * This method:
     * - Removes the network from the active networks list.
     * - Lets the NetworkConnectionManager re-check its active networks.
     * 
     * @param network The network that was lost.
     */
    override fun onLost(network: Network) {
        // Removal runs whether or not this network ever passed verification in onAvailable.
        synchronized(pendingNetworks) {
            pendingNetworks.remove(network)
            connectionManager.activeNetworks.remove(network)
        }
        // Re-check after removal so the manager sees the reduced list.
        NetworkConnectionManager.checkValidNetworks2(connectionManager)
    }
}
