/*
 * OkHttp interceptor that lets a request proceed only when the active network reports Wi-Fi,
 * cellular, Ethernet or Bluetooth transport; otherwise the NetworkGuard throws.
 */
package app.alvevo.net

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import app.alvevo.data.source.remote.NetworkGuard
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for failing fast if there is no network access.
 */
class NetworkAvailabilityInterceptor(
    private val connectivityManager: ConnectivityManager,
    private val exceptionProvider: NetworkGuard,
) : Interceptor {
    /**
     * A missing active network, missing capabilities or none of the four transports all reach
     * throwIfOffline, whose Nothing type lets the elvis branch stand in for a Response.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        connectivityManager.activeNetwork?.let(connectivityManager::getNetworkCapabilities)
            ?.takeIf {
                // Any one of these transports counts as online.
                it.hasTransport(TRANSPORT_WIFI) || it.hasTransport(TRANSPORT_CELLULAR) || it.hasTransport(
                    TRANSPORT_ETHERNET
                ) || it.hasTransport(TRANSPORT_BLUETOOTH)
            }
            ?.let { chain.proceed(chain.request()) }
            ?: exceptionProvider.throwIfOffline()
}
