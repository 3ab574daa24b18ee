/*
 * Builds three RetrofitClient instances that share a base URL, lenient Gson conversion, an Rx
 * adapter on the io scheduler and one OkHttp setup. It then exposes the main, upload and refresh
 * service interfaces. Construction and setup are split, so createInstance must be used: it runs
 * init, which fills the lateinit service fields before any getter reads them. Every request passes
 * through AuthInterceptor, and on a 401 through TokenAuthenticator.
 */
package com.selrevel.datasource.api.base

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import unnamed.AuthInterceptor
import unnamed.GsonConfig
import unnamed.GsonConverter
import unnamed.RefreshService
import unnamed.RetrofitClient
import unnamed.RxCallAdapterFactory
import unnamed.RxSchedulers
import unnamed.TokenStore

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

    fun getURL(): String {
        return "https://app.backend.example/api/v2/"
    }

    /**
     * Each builder call creates its own Gson and its own OkHttpClient, so the three clients share
     * configuration but no instances.
     */
    private fun getRetrofit(): RetrofitClient {
        val gson = GsonConfig().apply { lenient = true }.create()
        return RetrofitClient.Builder().let {
            it.baseUrl(getURL())
            it.client(getUnsafeOkHttpClient())
            it.converterFactories.add(GsonConverter(gson))
            it.addCallAdapterFactory(RxCallAdapterFactory.createWithScheduler(RxSchedulers.io))
            it.build()
        }
    }

    private fun getRefreshRetrofit(): RetrofitClient {
        val gson = GsonConfig().apply { lenient = true }.create()
        return RetrofitClient.Builder().let {
            it.baseUrl(getURL())
            it.client(getUnsafeOkHttpClient())
            it.converterFactories.add(GsonConverter(gson))
            it.addCallAdapterFactory(RxCallAdapterFactory.createWithScheduler(RxSchedulers.io))
            it.build()
        }
    }

    /**
     * Attaches AuthInterceptor with a TokenStore over appContext, installs the authenticator and
     * sets 5-minute read and write timeouts; any build failure is rethrown wrapped in
     * RuntimeException.
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient {
        return try {
            OkHttpClient.Builder().apply {
                addInterceptor(AuthInterceptor(TokenStore(appContext), appContext))
                // Referencing the object here runs its initialization, which builds a TokenStore
                // from ApplicationState.getInstance().
                TokenAuthenticator.let { authenticator(it) }
                writeTimeout(5, TimeUnit.MINUTES)
                readTimeout(5, TimeUnit.MINUTES)
            }.build()
        } catch (exc: Exception) {
            throw RuntimeException(exc)
        }
    }

    private fun getUploadRetrofit(): RetrofitClient {
        val gson = GsonConfig().apply { lenient = true }.create()
        return RetrofitClient.Builder().let {
            it.baseUrl(getURL())
            it.client(getUnsafeOkHttpClient())
            it.converterFactories.add(GsonConverter(gson))
            it.addCallAdapterFactory(RxCallAdapterFactory.createWithScheduler(RxSchedulers.io))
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
        getRefreshRetrofit().create(RefreshService::class.java).let {
            refreshService = it
        }
        GsonConfig().create().let {
            v1Gson = it
            gsonFactory = GsonConverter(it)
        }
    }

    private lateinit var v2Services: V2Services

    private lateinit var uploadApiService: UploadApiService

    lateinit var refreshService: RefreshService
        private set

    private lateinit var v1Gson: Gson
    private lateinit var gsonFactory: GsonConverter

    fun getv2Services(): V2Services {
        return v2Services
    }

    fun getv2UploadServices(): UploadApiService {
        return uploadApiService
    }

}
