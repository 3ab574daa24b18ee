package com.fenriro.sdk.garnerex.mubert

import app.garnerex.mubert.MubertApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * The music service's API; its base URL is the system property "mubert.baseUrl" when it is set (the
 * service's stand-in sets it), else the service's own.
 */
class MubertApiService(private val networkAvailabilityInterceptor: Interceptor) {

    /**
     * NONE skips locking, so first access must not race across threads, or more than one client
     * may be built.
     */
    private val mubertRetrofit by lazy(LazyThreadSafetyMode.NONE) {
        // Connect, read and write each time out after 10 seconds. The interceptor runs on every
        // request made through this client.
        OkHttpClient.Builder()
            .addInterceptor(networkAvailabilityInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
            .run {
                Retrofit.Builder()
                    .client(this)
                    .baseUrl(System.getProperty("mubert.baseUrl") ?: "https://api-b2b.mubert.com/v2/")
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
            }
    }

    val mubertApi: MubertApi by lazy(LazyThreadSafetyMode.NONE) {
        mubertRetrofit.create(MubertApi::class.java)
    }
}
