package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import app.garnerex.library.LibraryApi
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import kotlin.LazyThreadSafetyMode
import java.util.concurrent.TimeUnit

/**
 * Builds one Retrofit stack on first use; every request passes through the supplied interceptor
 * first. The base URL is the system property "musiclibrary.baseUrl" when it is set (the music
 * library stand-in sets it), else the SDK's own.
 */
class MusicLibraryApiService(
    private val networkAvailabilityInterceptor: Interceptor
) {
    /**
     * NONE skips locking, so concurrent first access could build two clients; keep first use on
     * one thread.
     */
    private val musicLibraryRetrofit: Retrofit by lazy(LazyThreadSafetyMode.NONE) {
        val client = OkHttpClient().newBuilder()
            .addInterceptor(networkAvailabilityInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("musiclibrary.baseUrl") ?: "http://localhost/")
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }
    val musicLibraryApi: LibraryApi by lazy(LazyThreadSafetyMode.NONE) {
        musicLibraryRetrofit.create(LibraryApi::class.java)
    }
}
