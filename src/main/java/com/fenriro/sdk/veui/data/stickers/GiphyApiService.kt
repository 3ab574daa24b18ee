/*
 * Builds, on first use, a Retrofit client for the sticker API and exposes the StickersApi it
 * generates. Each request passes the network-availability interceptor, then the key interceptor,
 * then BASIC logging, in the order they are added, with 60-second connect, read and write
 * timeouts. The base URL is the "giphy.baseUrl" system property when set, otherwise the default.
 */
package com.fenriro.sdk.veui.data.stickers

import app.editor.network.ApiKeyInterceptor
import app.editor.network.GiphyLogger
import app.editor.network.StickersApi
import app.editor.network.StickersConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

internal class GiphyApiService(private val networkAvailabilityInterceptor: Interceptor, private val stickerKeyProvider: StickersConfig) {
    /**
     * Reads giphyRetrofit, which is declared below; the lazy delegates defer both until this
     * property is first read.
     */
    val giphyStickerApi: StickersApi by lazy { giphyRetrofit.create(StickersApi::class.java) }

    private val giphyRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(networkAvailabilityInterceptor)
                    .addInterceptor(giphyApiKeyInterceptor)
                    .addInterceptor(loggInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(System.getProperty("giphy.baseUrl") ?: "https://api.giphy.com/v1/stickers/")
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    /**
     * This lazy is unsynchronized, but it is read only inside giphyRetrofit's initializer, which
     * the default synchronized lazy runs once.
     */
    private val giphyApiKeyInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        ApiKeyInterceptor(stickerKeyProvider.serverUrl)
    }

    private val loggInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor(GiphyLogger.INSTANCE).setLevel(HttpLoggingInterceptor.Level.BASIC)
    }
}
