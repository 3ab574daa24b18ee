package com.selrevel.refactor.model.repository.selrevel.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.UserApi
import app.messaging.AppPreferences
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.pusher.MediaSettings
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit on the backend stand-in at baseUrl, sending the stored token as the app sends it. */
fun testRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(
        OkHttpClient.Builder()
            .addInterceptor(ApiHeaderInterceptor(TokenStore(ApplicationProvider.getApplicationContext()), "1.0", "", ""))
            .build()
    )
    .addConverterFactory(GsonConverterFactory.create())
    .build()

/** The user repository on the backend stand-in at baseUrl. */
fun testUserRepository(baseUrl: String, settings: MediaSettings = AppPreferences(ApplicationProvider.getApplicationContext())): UserRepositoryImpl {
    val retrofit = testRetrofit(baseUrl)
    return UserRepositoryImpl(
        ApplicationProvider.getApplicationContext<Context>(),
        retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), settings
    )
}
