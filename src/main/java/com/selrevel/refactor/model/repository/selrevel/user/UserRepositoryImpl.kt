/*
 * Wraps the user and auth API services so callers get ApiResource results instead of raw
 * responses. Most calls go through BaseRepository's getResult, while updatePassword reads the
 * response itself. Login and signup share one path: on SUCCESS they save both tokens in a
 * TokenStore built from the context, then pass the user and the plain password to the
 * MediaSettings instance.
 */
package com.selrevel.refactor.model.repository.selrevel.user

import android.content.Context
import api.endpoints.AuthApi
import api.endpoints.UserApi
import app.chat.listeners.JsonParser
import app.network.prefs.TokenStore
import app.pusher.MediaSettings
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.datasource.api.data.signup.SignupInfo
import com.selrevel.model.PasswordResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthResponse
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import com.selrevel.refactor.model.data.api.dto.feed.FeedResponse
import com.google.gson.GsonBuilder

/**
 * The services are public vals so this package's top-level call functions can reach
 * userApiService.
 */
class UserRepositoryImpl(
    val context: Context,
    val userApiService: UserApi,
    val loginApiService: AuthApi,
    val androidServiceManager: MediaSettings
) : BaseRepository() {


    /**
     * Returns SUCCESS with the parsed body, ERROR with the error body's errorMessage, or a network
     * error when a body is missing or the call throws.
     */
    suspend fun updatePassword(req: String): ApiResource<PasswordResponse> {

        try {
            val response = userApiService.changePassword(req)

            GsonBuilder().create()

            if (response.isSuccessful) {
                // A successful response with no body becomes a network error carrying the HTTP
                // message and status code.
                response.body()?.let {
                    return ApiResource(ApiResource.Status.SUCCESS, it, null, 0)
                } ?: return createNetworkError(response.message(), response.code())
            } else {
                response.errorBody()?.let {
                    // If the error body does not parse to a PasswordResponse, a default
                    // PasswordResponse supplies errorMessage.
                    val errResponse = JsonParser.fromJson(it.string(), PasswordResponse::class.java, "UserRepositoryImp.PasswordResponse.15") as PasswordResponse?
                    val errMessage = (errResponse ?: PasswordResponse()).errorMessage
                    return ApiResource(ApiResource.Status.ERROR, null, errMessage, null)
                } ?: return createNetworkError(
                    response.message(),
                    response.code()
                )

            }
        } catch (e: Exception) {
            // Code 0 is used because no HTTP status exists here, and the message falls back to the
            // exception's string form.
            return createNetworkError(e.message ?: e.toString(), 0)
        }
    }


    suspend fun login(username: String, password: String): ApiResource<AuthResponse> {
        val response = getResult { loginApiService.login(LoginCredentials(username, password)) }
        // Storage happens only on SUCCESS with a non-null body, and the !! reads assume the body
        // carries both data and included.
        if (response.status == ApiResource.Status.SUCCESS) {
            response.data?.let {
                val tokenStore = TokenStore(context)
                tokenStore.saveLoginToken(it.data!!.accessToken)
                tokenStore.saveRefreshToken(it.data!!.refreshToken)
                androidServiceManager.setUser(it.included!!.user)
                androidServiceManager.setPassword(password)
            }
        }
        return response
    }


     /**
      * Follows the same storing path as login, taking the password from signupInfo.
      */
     suspend fun signup(signupInfo: SignupInfo): ApiResource<AuthResponse> {
        val response = getResult { loginApiService.signup(signupInfo) }
        if (response.status == ApiResource.Status.SUCCESS) {
            response.data?.let {
                val tokenStore = TokenStore(context)
                tokenStore.saveLoginToken(it.data!!.accessToken)
                tokenStore.saveRefreshToken(it.data!!.refreshToken)
                androidServiceManager.setUser(it.included!!.user)
                androidServiceManager.setPassword(signupInfo.password)
            }
        }
        return response
    }


    suspend fun getStatus(): ApiResource<UserStatusResponse> = getResult {
        userApiService.getMyStatus()
    }

    /** A page of the user's content, for the profile's all-content tab. */
    suspend fun getUserContent(userId: Int, pageSize: Int, cursor: String?): ApiResource<FeedResponse> = getResult {
        // Differs from getFanContent only in passing false as the last argument, and a null cursor
        // is passed on unchanged.
        userApiService.getUserContents(userId, pageSize, cursor, false)
    }

    /** A page of the user's exclusive content, the all-content tab's fan side. */
    suspend fun getFanContent(userId: Int, pageSize: Int, cursor: String?): ApiResource<FeedResponse> = getResult {
        userApiService.getUserContents(userId, pageSize, cursor, true)
    }





}
