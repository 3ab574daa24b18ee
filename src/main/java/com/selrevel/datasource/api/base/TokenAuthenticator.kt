/*
 * Handles authentication failures that OkHttp reports. If another call already refreshed the
 * token, it retries with the stored one; otherwise it calls the refresh endpoint, saves both
 * tokens and retries. A RetryCount header caps each request chain at two refreshes. A failed
 * refresh sends the user to the welcome screen or clears the session and relaunches, and both
 * paths exit the process.
 */
package com.selrevel.datasource.api.base

import android.content.Intent
import android.os.Bundle
import com.selrevel.refactor.welcome.WelcomeActivity
import com.selrevel.ui.base.ApplicationState
import com.uxcam.UXCam
import app.network.model2.RefreshTokenRequest
import app.network.prefs.TokenStore
import app.analytics.getFirebaseAnalytics
import app.singleton.Holder
import com.instabug.library.logging.InstabugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

object TokenAuthenticator : Authenticator {

    /**
     * The running ApplicationState's session, looked up on each use.
     */
    private val tokenHandler get() = TokenStore(ApplicationState.instance)

    /**
     * Replaces rather than appends Authorization; a null request gives null.
     */
    private fun applyFreshToken(request: Request?) = request
        ?.newBuilder()
        ?.removeHeader("Authorization")
        ?.addHeader("Authorization", "Bearer ${tokenHandler.loginToken}")
        ?.build()

    /**
     * Object lock: concurrent failures wait for one refresh, and refreshToken re-enters the same
     * lock.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val originalRequest = response.request
        // Requests marked x-no-refresh: true get null, which makes OkHttp give up and return the
        // failure.
        if (!isEligibleForRefresh(response)) return null

        // The stored token was already rejected: refresh it; otherwise retry with the stored one.
        return response.request.let {
            if (response.request.header("Authorization") == "Bearer ${tokenHandler.loginToken}") {
                refreshToken(it, retryCount(it) + 1)
            } else {
                applyFreshToken(originalRequest)
            }
        }
    }

    private fun isEligibleForRefresh(originalResponse: Response) = originalResponse
        .request
        .header("x-no-refresh") != "true"

    @Synchronized
    private fun refreshToken(request: Request, retryCount: Int): Request? {
        var data: Request? = null
        // Example: with no header, the count is 0+1=1 and a refresh runs; the retry carries 1, so
        // the next failure passes 2, and a third failure passes 3 and gets null.
        if (retryCount > 2) return null
        // authenticate must return synchronously, so the OkHttp thread blocks until the
        // io-dispatcher refresh completes.
        runBlocking {
            withContext(Dispatchers.IO) {
                ApplicationState.instance.apiService.refreshService.refreshToken(
                    RefreshTokenRequest(
                        tokenHandler.preferences.getString("refresh_token", "") ?: ""
                    )
                ).let {
                    if (it.isSuccessful) {
                        it
                            .body()
                            ?.data
                            ?.accessToken
                            ?.let { tokenHandler.saveLoginToken(it) }
                        it
                            .body()
                            ?.data
                            ?.refreshToken
                            ?.let { tokenHandler.saveRefreshToken(it) }

                        // addHeader keeps older RetryCount values, but header() reads the last
                        // one, so the newest count wins.
                        data = request
                            .newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("RetryCount", retryCount.toString())
                            .addHeader("Authorization", "Bearer ${tokenHandler.loginToken}").build()
                    } else {
                        // 499 opens the welcome screen with showBanDialog true and 422 opens it
                        // without; other codes clear the session and relaunch.
                        when (it.code()) {
                            499 -> goToLogin(true)
                            422 -> goToLogin()
                            else -> restartApp()
                        }
                    }
                }
            }
        }
        return data
    }

    /**
     * A request without the header counts as zero retries.
     */
    private fun retryCount(request: Request): Int = request
        .header("RetryCount")?.toInt() ?: 0

    private fun goToLogin(showBanDialog: Boolean = false) {
        val i = WelcomeActivity.newIntent(ApplicationState.instance, showBanDialog)
        ApplicationState.instance.startActivity(i)
        Runtime.getRuntime().exit(0)
    }

    /**
     * Records a logout event in analytics, the app log and UXCam, clears the session, then
     * relaunches the launcher activity as a new task and exits.
     */
    private fun restartApp() {
        Holder.getFirebaseAnalytics().logEvent("logout", Bundle().apply {
            putString("screen_name", "base_token_authenticator")
        })
        InstabugLog.d("User Logged Out in base_token_authenticator")
        val params = HashMap<String, Any>()
        params["screen_name"] = "base_token_authenticator"
        UXCam.logEvent("logout", params)
        ApplicationState.instance.preferences.clearLoginData()
        val packageManager = ApplicationState.instance.packageManager
        val intent = packageManager.getLaunchIntentForPackage(ApplicationState.instance.packageName)
        val componentName = intent!!.component
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        ApplicationState.instance.startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }
}
