/*
 * Builds a Retrofit client for SoundstripeApi the first time api is read, then reuses it. The
 * three lazies form a chain: api triggers retrofit, which triggers the logging interceptor, so
 * nothing is built at construction. The OkHttp client runs the supplied interceptor, then
 * body-level logging, plus NetworkInterceptor on network calls. It uses 60-second connect, read
 * and write timeouts and decodes responses with Moshi.
 */
package com.fenriro.sdk.garnerex.soundstripe

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.NetworkInterceptor
import unnamed.SoundstripeApi
import java.util.concurrent.TimeUnit

class SoundstripeApiService(private val interceptor: Interceptor) {
    /**
     * Declared before retrofitLazy without harm, because the lambda reads it only when api is
     * first read, after construction has finished.
     */
    private val apiLazy: Lazy<SoundstripeApi> = lazy(LazyThreadSafetyMode.NONE) {
        retrofitLazy.value.create(SoundstripeApi::class.java)
    }

    private val logInterceptorLazy: Lazy<HttpLoggingInterceptor> = lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    private val retrofitLazy: Lazy<Retrofit> = lazy(LazyThreadSafetyMode.NONE) {
        Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(interceptor)
                    .addInterceptor(logInterceptorLazy.value)
                    .addNetworkInterceptor(NetworkInterceptor())
                    .apply {
                        val timeout = 60L
                        val timeoutTimeUnit = TimeUnit.SECONDS

                        connectTimeout(timeout, timeoutTimeUnit)
                            .readTimeout(timeout, timeoutTimeUnit)
                            .writeTimeout(timeout, timeoutTimeUnit)
                    }
                    .build()
            )
            .baseUrl("https://audio-proxy.example")
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    val api: SoundstripeApi
        get() = apiLazy.value
}
