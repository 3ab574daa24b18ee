/*
 * Refreshes the access token and rebuilds a failed request with it. refreshToken runs on the IO
 * dispatcher and sends the stored refresh token through the application's refreshService. On
 * success it saves any returned tokens into headerInfo, then copies the original request with a
 * fresh Bearer header. Codes 422 and 499 go to openLoginWithBan; any other failure wipes login
 * data and restarts the app.
 */
package app.network.api

import app.network.model2.RefreshTokenRequest
import com.selrevel.ui.base.ApplicationState
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Request

object TokenAuthenticator {

    /**
     * Shared token store; it must be assigned before refreshToken runs, or the first read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerInfo: PreferencesHelper

    fun openLoginWithBan(isBan: Boolean?) {
    }

    @Throws(Exception::class)
    suspend fun refreshToken(requestRef: Request, retryCount: Int): Request? {
         var newRequest: Request? = null
         coroutineScope {
             withContext(Dispatchers.IO){
                 val authApi = ApplicationState.instance.apiManager().refreshService
                 val refreshToken = RefreshTokenRequest(refreshToken = headerInfo.preferences().getString("refresh_token", "").orEmpty())
                 val response = authApi.refreshToken(refreshToken)
                 if (response.isSuccessful) {
                     // Each token is saved only if the body contains it; a missing access token
                     // leaves the old one in place for the new header.
                     response.body()?.data?.accessToken?.let { headerInfo.saveAccessToken(it) }
                     response.body()?.data?.refreshToken?.let { headerInfo.saveRefreshToken(it) }
                     // accessToken() is read after the saves, so the header carries the new token
                     // when one arrived; retryCount 2 adds the header RetryCount: 2.
                     newRequest = requestRef.newBuilder()
                         .removeHeader("Authorization")
                         .addHeader("RetryCount", retryCount.toString())
                         .addHeader("Authorization", "Bearer ${headerInfo.accessToken()}").build()
                 } else if (response.code() == 422) {
                     openLoginWithBan(false)
                 } else if (response.code() == 499) {
                     openLoginWithBan(true)

                 } else {
                     // Any other failure clears the session and restarts the app
                     val sessionManager = ApplicationState.instance.preferences
                     sessionManager.clearLoginData()
                     val intent = ApplicationState.instance.packageManager.getLaunchIntentForPackage(ApplicationState.instance.packageName)
                     val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
                     ApplicationState.instance.startActivity(mainIntent)
                     Runtime.getRuntime().exit(0)
                 }
             }

         }
         // Null unless the refresh succeeded, so the 422 and 499 branches also return null.
         return newRequest
    }
}
