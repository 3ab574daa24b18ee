/*
 * Tracks which networks can really reach the internet for an InternetConnectionManager. When the
 * system reports a network with the internet capability, a blocking HTTP probe runs on an IO
 * coroutine. Only if the probe succeeds is the network added to the manager's availableNetworks
 * and updateState called. A lost network is removed and updateState is called again, so
 * availableNetworks is the state both callbacks share.
 */
package com.fenriro.sdk.ve.data

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import unnamed.AppLogHolder

class InternetConnectionManagerNetworkCallback(
    private val manager: InternetConnectionManager,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // If the manager has no connectivityManager, or no capabilities come back for this
        // network, nothing happens and the network is never added.
        manager.connectivityManager?.getNetworkCapabilities(network)?.let { networkCapabilities ->
            if (networkCapabilities.hasCapability(NET_CAPABILITY_INTERNET)) {
                // The probe runs on Dispatchers.IO because execute() blocks, so onAvailable
                // returns at once and the result arrives later.
                CoroutineScope(Dispatchers.IO).launch {
                    val httpClient = InternetConnectionManager.HttpClientHolder.client

                    // The network only counts as available once a real request gets through
                    try {
                        val request = Request.Builder().url("https://8.8.8.8").build()
                        // use closes the response even when the status check below throws.
                        httpClient.newBuilder().socketFactory(network.socketFactory).build()
                            .newCall(request).execute().use { response ->
                            if (!response.isSuccessful) {
                                // A non-successful status becomes an IOException, so one catch
                                // covers both a failed connection and a bad reply.
                                throw IOException("Unexpected code $response")
                            }
                        }
                    } catch (e: IOException) {
                        Log.w("ConnectionManager", "No internet connection", e)
                        AppLogHolder.logger?.log("ConnectionManager", "No internet connection")
                        // Returning here skips the add, so the network stays unavailable until a
                        // later onAvailable probe succeeds.
                        return@launch
                    }
                    val added = synchronized(manager) {
                        if (manager.connectivityManager?.getNetworkCapabilities(network) == null) {
                            false
                        } else {
                            manager.availableNetworks += network
                            true
                        }
                    }
                    if (added) manager.updateState()
                }
            }
        }
    }

    override fun onLost(network: Network) {
        // The network is removed and updateState runs even when its probe failed and it was never
        // added.
        synchronized(manager) {
            manager.availableNetworks -= network
        }
        manager.updateState()
    }
}
