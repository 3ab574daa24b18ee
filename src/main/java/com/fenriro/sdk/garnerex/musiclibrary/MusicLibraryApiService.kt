/*
 * Builds a Retrofit client on first use and exposes MusicLibraryApi from it, with Moshi for JSON.
 * The OkHttpClient runs the caller's interceptor, then body-level logging through NetworkLogger,
 * and finally a SessionInterceptor over sessionStore at network level.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.MusicLibraryApi
import unnamed.SessionInterceptor
import unnamed.SessionStore

class MusicLibraryApiService(
    interceptor: Interceptor,
    sessionStore: SessionStore
) {

    /**
     * Each of the three lazy values is built once on first access, with no locking.
     */
    private val logInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor(NetworkLogger()).setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Application interceptors run in the order they were added, so logging sees each request
     * after the caller's interceptor. The session interceptor runs at network level, after a
     * connection is chosen.
     */
    private val retrofit by lazy(LazyThreadSafetyMode.NONE) {
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor(interceptor)
            .addInterceptor(logInterceptor)
            .addNetworkInterceptor(SessionInterceptor(sessionStore))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl("http://localhost/")
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }
    val musicLibraryApi: MusicLibraryApi by lazy(LazyThreadSafetyMode.NONE) {
        retrofit.create(MusicLibraryApi::class.java)
    }
}
