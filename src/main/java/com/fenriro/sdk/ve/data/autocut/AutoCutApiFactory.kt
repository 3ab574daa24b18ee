/*
 * Builds a new Retrofit AutoCutApi each time the factory is invoked. The OkHttp client it uses is
 * configured from AutoCutClient with a network-availability interceptor and connect, read and
 * write timeouts in seconds. Moshi handles the JSON conversion.
 */
package com.fenriro.sdk.ve.data.autocut

import app.editor.export.autocut.AutoCutApi
import app.editor.export.autocut.AutoCutClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class AutoCutApiFactory(private val config: AutoCutClient) : () -> AutoCutApi {
    override fun invoke(): AutoCutApi {
        val retrofitBuilder = Retrofit.Builder().apply {
            val okHttpBuilder = OkHttpClient.Builder()
                .addInterceptor(config.networkAvailabilityInterceptor)
                .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeoutSeconds, TimeUnit.SECONDS)

            // Interceptors run in the order they were added, so logging follows the availability
            // check, and config.loggingInterceptor.value is only read when logging is enabled.
            if (config.loggingEnabled) {
                okHttpBuilder.addInterceptor(config.loggingInterceptor.value)
            }

            client(okHttpBuilder.build())
            // Retrofit.build throws if no base URL is set, and the URL must end with a slash.
            baseUrl("http://localhost/")
            addConverterFactory(MoshiConverterFactory.create())
        }

        return retrofitBuilder.build().create(AutoCutApi::class.java)
    }
}
