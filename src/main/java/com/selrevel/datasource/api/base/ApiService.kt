/*
 * Builds three Retrofit instances that share a base URL, lenient Gson conversion, an Rx
 * adapter on the io scheduler and one OkHttp setup. It then exposes the main, upload and refresh
 * service interfaces. Construction and setup are split, so createInstance must be used: it runs
 * init, which fills the lateinit service fields before any getter reads them. Every request passes
 * through ApiHeaderInterceptor, and on a 401 through TokenAuthenticator.
 */
package com.selrevel.datasource.api.base

import android.content.Context
import android.content.pm.PackageManager
import api.endpoints.AuthApi
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiService(private val appContext: Context) {

    companion object {
        /**
         * Calling the constructor alone skips init, and the first getter call then throws
         * UninitializedPropertyAccessException.
         */
        fun createInstance(appContext: Context): ApiService {
            return ApiService(appContext).also { it.init() }
        }
    }

    fun getAppContext(): Context {
        return appContext
    }

    /**
     * The backend's base URL. The system property selrevel.baseUrl, which the tests and the start
     * command set to the local backend stand-in, overrides the app's own.
     */
    fun getURL(): String {
        return System.getProperty("selrevel.baseUrl") ?: "https://app.backend.example/api/v2/"
    }

    /**
     * Builds one of the suspend endpoint interfaces (api.endpoints) on the main client.
     */
    fun <T> createApi(service: Class<T>): T {
        return getRetrofit().create(service)
    }

    /**
     * Each builder call creates its own Gson and its own OkHttpClient, so the three clients share
     * configuration but no instances.
     */
    private fun getRetrofit(): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder().let {
            it.baseUrl(getURL())
            it.client(getUnsafeOkHttpClient())
            it.addConverterFactory(GsonConverterFactory.create(gson))
            it.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            it.build()
        }
    }

    private fun getRefreshRetrofit(): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder().let {
            it.baseUrl(getURL())
            it.client(getUnsafeOkHttpClient())
            it.addConverterFactory(GsonConverterFactory.create(gson))
            it.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            it.build()
        }
    }

    /**
     * Attaches ApiHeaderInterceptor with a TokenStore over appContext, installs the authenticator and
     * sets 5-minute read and write timeouts; any build failure is rethrown wrapped in
     * RuntimeException.
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient {
        return try {
            OkHttpClient.Builder().apply {
                // The client id and secret for the oauth calls are not in the sources.
                addInterceptor(ApiHeaderInterceptor(TokenStore(appContext), versionName(), "", ""))
                TokenAuthenticator.let { authenticator(it) }
                writeTimeout(5, TimeUnit.MINUTES)
                readTimeout(5, TimeUnit.MINUTES)
            }.build()
        } catch (exc: Exception) {
            throw RuntimeException(exc)
        }
    }

    private fun getUploadRetrofit(): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        return Retrofit.Builder().let {
            it.baseUrl(getURL())
            it.client(getUnsafeOkHttpClient())
            it.addConverterFactory(GsonConverterFactory.create(gson))
            it.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            it.build()
        }
    }

    /**
     * Builds each service interface from its own client and stores it; v1Gson is built without
     * lenient mode, unlike the clients' Gson.
     */
    private fun init() {
        getRetrofit().create(V2Services::class.java).let {
            v2Services = it
        }
        getUploadRetrofit().create(UploadApiService::class.java).let {
            uploadApiService = it
        }
        getRefreshRetrofit().create(AuthApi::class.java).let {
            refreshService = it
        }
        GsonBuilder().create().let {
            v1Gson = it
            gsonFactory = GsonConverterFactory.create(it)
        }
    }

    private lateinit var v2Services: V2Services

    private lateinit var uploadApiService: UploadApiService

    lateinit var refreshService: AuthApi
        private set

    private lateinit var v1Gson: Gson
    private lateinit var gsonFactory: GsonConverterFactory

    fun getv2Services(): V2Services {
        return v2Services
    }

    fun getv2UploadServices(): UploadApiService {
        return uploadApiService
    }

    private fun versionName(): String = try {
        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

}
