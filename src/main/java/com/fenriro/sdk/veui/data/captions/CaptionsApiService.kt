/*
 * Holds the captions endpoint URLs and API key read from a Bundle, and lazily builds a Retrofit
 * client and a CaptionsApi from them. restoreState must run before captionsApi is first read. The
 * chain captionsApi → captionsRetrofit is computed only once, so a read while either URL is null
 * or blank caches null for the life of the instance, and later restoreState calls do not rebuild
 * it.
 */
package com.fenriro.sdk.veui.data.captions

import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.camera.control2.isNetworkUri
import app.editor.captions.CaptionsApi
import app.editor.captions.CaptionsLogger
import app.media.util.StateRestorable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class CaptionsApiService(
    private val networkAvailabilityInterceptor: Interceptor
) : StateRestorable {

    /**
     * NONE skips locking, so concurrent first access could run this initializer more than once.
     */
    private val logInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor(CaptionsLogger.INSTANCE).setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    internal var uploadUrl: String? = null
    internal var transcribeUrl: String? = null
    internal var apiKey: String? = null


    // Built only once restoreState has supplied both endpoint URLs
    private val captionsRetrofit by lazy {
        val localUrl = uploadUrl
        val request = transcribeUrl
        if(!localUrl.isNullOrBlank() && !request.isNullOrBlank()) {
            // Connect, read and write timeouts are each 300 seconds; the interceptors are added in
            // the order shown, with network availability first.
            Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(networkAvailabilityInterceptor)
                        .addInterceptor(logInterceptor)
                        .connectTimeout(300, TimeUnit.SECONDS)
                        .readTimeout(300, TimeUnit.SECONDS)
                        .writeTimeout(300, TimeUnit.SECONDS)
                        .build())
                .baseUrl("http://localhost/")
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
        } else {
            Log.w("CaptionsApi", "Cannot create captions service: not initialized")
            null
        }
    }

    internal val captionsApi by lazy { captionsRetrofit?.create(CaptionsApi::class.java) }

    override fun restoreState(extras: Bundle) {
        // A missing key yields an empty string rather than null.
        apiKey = extras.getString("ARG_API_KEY", "")

        // Each URL is kept only when it parses and passes isNetworkUri; a missing key is parsed
        // from an empty string, and any thrown error or rejected scheme stores null and logs a
        // warning.
        uploadUrl = try {
            val u = Uri.parse(extras.getString("ARG_CAPTIONS_UPLOAD_URL", ""))
            if (u.isNetworkUri()) {
                u.toString()
            } else {
                Log.w("CaptionsApi", "Cannot find Caption Upload API Url: invalid scheme")
                null
            }
        } catch (e: Throwable) {
            Log.w("CaptionsApi", "Cannot find Caption Upload API Url: parsing")
            null
        }

        transcribeUrl = try {
            val u = Uri.parse(extras.getString("ARG_CAPTIONS_TRANSCRIBE_URL", ""))
            if (u.isNetworkUri()) {
                u.toString()
            } else {
                Log.w("CaptionsApi", "Cannot find Caption Transcribe API Url: invalid scheme")
                null
            }
        } catch (e: Throwable) {
            Log.w("CaptionsApi", "Cannot find Caption Transcribe API Url: parsing")
            null
        }
        // The key itself is never logged: it shows as *** when non-empty and as nothing otherwise.
        Log.i("CaptionsApi",
            StringBuilder("Initialized: uploadUrl = ").append(uploadUrl)
                .append(", transcribeUrl = ").append(transcribeUrl).append(", apiKey = ")
                .append(if (apiKey.isNullOrEmpty()) "" else "***").toString())
    }


}
