/*
 * Builds the Retrofit-backed EffectsApi each time it is invoked. It makes an OkHttp client with
 * the config's network-availability interceptor and connect, read and write timeouts. It adds the
 * logging interceptor only when logging is enabled, then registers a converter factory and creates
 * the API proxy.
 */
package com.fenriro.sdk.alvevo.data.source.remote

import app.helpers.common.AppHelpers
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class EffectsApiServiceEffectsApi2(
    private val config: EffectsApiService
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val builder = Retrofit.Builder()
        val okHttpBuilder = AppHelpers.newHttpClientBuilder()
            .addInterceptor(config.networkAvailabilityInterceptor)
            .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeoutSeconds, TimeUnit.SECONDS)
        if (config.loggingEnabled) {
            // The configured logging value is cast, so anything other than an
            // HttpLoggingInterceptor fails here with ClassCastException.
            val loggingInterceptor = config.loggingInterceptor.value as HttpLoggingInterceptor
            okHttpBuilder.addInterceptor(loggingInterceptor)
        }
        builder.client(okHttpBuilder.build())
        builder.baseUrl("http://localhost/")
        builder.converterFactories().add(f0.d0.b.a.c())
        val retrofit = builder.build()
        return retrofit.create(EffectsApi::class.java)
    }
}
