package com.selrevel.refactor.model.repository.selrevel.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.endpoints.AuthApi
import api.endpoints.UserApi
import app.gallery.model2.CategoryItem
import app.network.headers.ApiHeaderInterceptor
import app.network.prefs.TokenStore
import app.pusher.MediaSettings
import com.selrevel.core.models.User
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
fun testUserRepository(baseUrl: String, settings: MediaSettings = MemorySettings()): UserRepositoryImpl {
    val retrofit = testRetrofit(baseUrl)
    return UserRepositoryImpl(
        ApplicationProvider.getApplicationContext<Context>(),
        retrofit.create(UserApi::class.java), retrofit.create(AuthApi::class.java), settings
    )
}

/** Keeps the user and password that login stores; the repository uses nothing else of it. */
class MemorySettings : MediaSettings() {
    private var stored = User()
    var storedPassword = ""
    override val user get() = stored
    override fun setUser(userInfo: User) { stored = userInfo }
    override fun setPassword(password: String) { storedPassword = password }

    override val slotsAvailable get() = false
    override val suggestions get() = mutableListOf<String>()
    override val emailValidationDaysLeft get() = 0
    override val skinTone get() = 0
    override val isEmailValidationPeriodActive get() = false
    override val isVerified get() = false
    override val isFirstInstall get() = false
    override val shouldShowUpsell get() = false
    override val isMediaSoundEnabled get() = false
    override val categories get() = ArrayList<CategoryItem>()
    override fun setSlotsAvailable(value: Boolean) {}
    override fun setIsVerified(value: Boolean) {}
    override fun setCategories(categories: ArrayList<CategoryItem>) {}
    override fun setSkinTone(skinTone: Int) {}
    override fun setMediaSoundEnabled(value: Boolean) {}
    override fun setEmailValidationDaysLeft(days: Int) {}
    override fun addSuggestion(suggestion: String) {}
    override fun popTalvodorId(): String? = null
    override fun setEmailValidationPeriodActive(value: Boolean) {}
    override fun removeSuggestion(suggestion: String) {}
    override fun markFirstInstallDone() {}
    override fun setTalvodorId(id: String) {}
    override fun setUploadedMisabexId(id: String) {}
    override fun setRoomNameIsCreator(isCreator: String) {}
    override fun setSingleCategory(categories: String) {}
    override fun incrementUpsellCount() {}
    override fun clearLoginData() {}
}
