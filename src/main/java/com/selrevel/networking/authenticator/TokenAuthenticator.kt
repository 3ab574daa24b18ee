/*
 * Lets OkHttp recover from authentication failures: authenticate compares the failed request's
 * bearer token with the stored one, and either retries with the newer stored token or refreshes
 * tokens through the use case's repository. A successful refresh saves the tokens and returns the
 * request with the new header. Any refresh error clears the stored preferences and returns null,
 * so OkHttp gives up on the call, while the user is sent to the welcome screen or the app is
 * restarted. Both entry points are synchronized on this instance, so concurrent failures refresh
 * one at a time.
 */
package com.selrevel.networking.authenticator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.selrevel.networking.model.ApiResource
import unnamed.RefreshTokenUseCase
import unnamed.RefreshTokenRequest
import unnamed.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator (
    private val context: Context,
    private val sessionStore: SessionStore,
    private val refreshTokenUsecase: RefreshTokenUseCase
): Authenticator {

    // guard so the ban dialog is not opened repeatedly
    private var banDialogShown = false

    /**
     * Opens the welcome screen through a deep link, passing whether the ban dialog
     * should be shown. banDialogShown keeps it from being opened again right away.
     */
    private fun showWelcomeScreen(data: Boolean?) {
        if (banDialogShown) return   // do nothing if already opened
        banDialogShown = true

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // deep link / routing hint
            this.data = Uri.parse("selrevel://welcome?show_ban_dialog=$data")

            // start the welcome screen on a fresh task
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        // NEW_TASK is required because context is a plain Context, which may not be an Activity.
        context.startActivity(intent)

        // Allow showing again after 3 seconds
        Handler(Looper.getMainLooper()).postDelayed(
            { banDialogShown = false },
            3000
        )
    }

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request

        val access_token = sessionStore.getAccessToken()
        // If the failed request already carried the current token, that token was rejected and
        // must be refreshed; otherwise another call has already refreshed it, so the request is
        // retried with the stored token and no refresh is made.
        if(response.request.header("Authorization") == "Bearer ${access_token}") {
            return refreshToken(response.request)
        } else {
            val newAccess_token = sessionStore.getAccessToken()

            // append current token to the request
            return request.newBuilder()
                .removeHeader("Authorization")
                .addHeader("Authorization", "Bearer ${newAccess_token}")
                .build()
        }

    }

    @Synchronized
    private fun refreshToken(request: Request): Request? {
        var resultRequest: Request? = null

        // runBlocking is used because authenticate must return synchronously on OkHttp's thread;
        // the refresh call itself runs on Dispatchers.IO.
        runBlocking {
            withContext(Dispatchers.IO) {
                val oldRefresh = sessionStore.preferences().getString("refresh_token", "")
                val response = refreshTokenUsecase.repository.refreshToken(RefreshTokenRequest(oldRefresh.orEmpty()))

                when (response.status) {
                    ApiResource.Status.SUCCESS -> {
                        // new tokens are saved to the session store
                        response.data?.tokens?.accessToken?.let(sessionStore::saveAccessToken)
                        // Each token is saved only when present; the retry header reads back
                        // whatever access token the store holds afterwards.
                        response.data?.tokens?.refreshToken?.let(sessionStore::saveRefreshToken)

                        // append current token to the request
                        resultRequest = request.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer ${sessionStore.getAccessToken()}")
                            .build()
                    }

                    ApiResource.Status.ERROR -> {
                        when (response.code) {
                            // Refresh rejected -> clear the session and open the welcome screen without the ban dialog
                            422, 401 -> {
                                // After clearing, resultRequest stays null, so the original failed
                                // response is returned to the caller.
                                sessionStore.preferences().edit().clear().apply()
                                showWelcomeScreen(false)
                            }

                            // Banned -> clear the session and open the welcome screen with the ban dialog
                            499 -> {
                                sessionStore.preferences().edit().clear().apply()
                                showWelcomeScreen(true)
                                return@withContext
                            }

                            // Default path -> clear the session and restart the app
                            else -> {
                                sessionStore.preferences().edit().clear().apply()
                                val pm = context.packageManager
                                // Restarts from the launcher entry and then ends the process; the
                                // request is never retried.
                                val intent = pm.getLaunchIntentForPackage(context.packageName)!!
                                context.startActivity(Intent.makeRestartActivityTask(intent.component))
                                Runtime.getRuntime().exit(0)
                                return@withContext
                            }
                        }
                    }
                }
            }
        }

        // Null on every error branch, which tells OkHttp not to retry.
        return resultRequest
    }

}
