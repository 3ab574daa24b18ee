/*
 * Builds the Retrofit-backed FeedFmApi that the audio browser calls through. The first read of api
 * builds feedFmRetrofit. That in turn builds an OkHttp client with the supplied interceptor, a
 * disk cache in the app cache directory and header-level logging.
 */
package com.fenriro.sdk.garnerex.feedfm

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class FeedFmApiService(private val context: Context, private val interceptor: Interceptor) {

    val api: FeedFmApi by lazy(LazyThreadSafetyMode.NONE) { feedFmRetrofit.create(FeedFmApi::class.java) }

    /**
     * The supplied interceptor is added before the logging one, so OkHttp runs it first and the
     * log shows the headers it set. 10485760 bytes is a 10 MiB response cache, and each timeout is
     * 20 seconds.
     */
    private val feedFmRetrofit: Retrofit by lazy(LazyThreadSafetyMode.NONE) {
        Retrofit.Builder()
            .client(
                OkHttpClient().newBuilder()
                    .addInterceptor(interceptor)
                    .cache(Cache(File(context.cacheDir, "feedfm_http_cache"), 10485760L))
                    .addInterceptor(logInterceptor)
                    // set timeout values
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl("https://audio-api.example")
            .addConverterFactory(ConverterFactory.create())
            .build()
    }

    /**
     * Level HEADERS logs request and response lines with their headers but no bodies, through
     * HttpLogger.
     */
    private val logInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor(HttpLogger())
            .apply { level = HttpLoggingInterceptor.Level.HEADERS }
    }
}
