/*
 * Builds the Retrofit EffectsApi on first use, with configurable timeouts, optional body logging
 * and a network-availability interceptor.
 */
package app.alvevo.data.source.remote

import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class EffectsApiService(
    val networkAvailabilityInterceptor: Interceptor,
    val loggingEnabled: Boolean = false,
    val connectTimeoutSeconds: Long = 30L,
    val readTimeoutSeconds: Long = 30L,
    val writeTimeoutSeconds: Long = 30L,
) {
    /**
     * NONE mode initializes without locking.
     */
    val loggingInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor().apply {
            // BODY logs request and response headers and bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    val effectsApi by lazy {
        Retrofit.Builder()
            .client(OkHttpClient.Builder().apply {
                // Timeout values are read in seconds.
                connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                if (loggingEnabled) {
                    // Added first, so it runs before the availability check and wraps it.
                    addInterceptor(loggingInterceptor)
                }
                // Runs on every call, so offline requests fail here before any connection is
                // attempted.
                addInterceptor(networkAvailabilityInterceptor)
            }.build())
            .baseUrl("https://localhost.example/") // Will be overwritten by @Url anyway.
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(EffectsApi::class.java)
    }
}
