/*
 * Builds the Retrofit Auto Cut API on first access, over an OkHttp client with the given network
 * interceptor, connect, read and write timeouts in seconds (60 by default), and optional logging;
 * Gson converts request and response bodies.
 */
package app.editor.export.autocut

import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Class represents public API to communicate with the Auto Cut server.
 */
class AutoCutClient(
    private val networkAvailabilityInterceptor: Interceptor,
    private val loggingEnabled: Boolean =
        false,
    private val connectTimeoutSeconds: Long = 60L,
    private val readTimeoutSeconds: Long = 60L,
    private val writeTimeoutSeconds: Long = 60L,
) {

    /**
     * The default lazy mode is synchronized, so the client and API are built once even with
     * concurrent first reads.
     */
    val autoCutApi: AutoCutApi by lazy {
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(networkAvailabilityInterceptor)
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
        // Logging is added after the network interceptor, so it only sees requests that
        // interceptor passes on.
        if (loggingEnabled) {
            clientBuilder.addInterceptor(loggingInterceptor)
        }
        Retrofit.Builder()
            // Every request passes its full address through @Url.
            .baseUrl("https://autocut.example/")
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AutoCutApi::class.java)
    }

    /**
     * Unsynchronized lazy suffices because its only read is inside the autoCutApi initializer,
     * which runs under that lazy's lock; BASIC logs request and response lines only.
     */
    private val loggingInterceptor by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = {
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        }
    )

}
