package unnamed

import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The editor's Giphy module services (Retrofit interfaces), made on first request. The base URL is the Giphy
 * stickers API, or the system property "giphy.baseUrl" when it is set.
 */
class ServiceLocator private constructor() {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(OkHttpClient.Builder().build())
            .baseUrl(System.getProperty("giphy.baseUrl") ?: "https://api.giphy.com/v1/stickers/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = services.getOrPut(type) { retrofit.create(type) as Any } as T

    companion object {
        @JvmStatic
        val instance: ServiceLocator by lazy { ServiceLocator() }
    }
}
