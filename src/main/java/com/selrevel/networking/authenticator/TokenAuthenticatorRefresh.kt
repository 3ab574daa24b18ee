/*
 * Refreshes the access token with the stored refresh token on the IO dispatcher and reports the
 * outcome through requestRef or app navigation. On success, both returned tokens are saved when
 * present. requestRef then receives a copy of request with a RetryCount header and a Bearer header
 * read back from the store. Error code 422 or 499 redirects to login, 0 changes nothing, and any
 * other code clears the store and restarts the app.
 */
package com.selrevel.networking.authenticator

import android.content.Intent
import com.selrevel.networking.model.ApiResource
import app.network.model2.RefreshTokenRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun refreshToken(
    tokenAuthenticator: TokenAuthenticator,
    requestRef: Ref.ObjectRef<Request>,
    request: Request,
    retryCount: Int
) = withContext(Dispatchers.IO) {
    // A missing stored refresh token is sent as an empty string, so the call is still made.
    tokenAuthenticator.refreshTokenUseCase(
        request = RefreshTokenRequest(
            refreshToken = tokenAuthenticator.tokenStore.refreshToken ?: ""
        )
    ).let {
        // Statuses other than SUCCESS and ERROR fall to the empty else branch, which leaves
        // requestRef unchanged.
        when (it.status) {
            ApiResource.Status.SUCCESS -> {
                // Store new access and refresh token from the response.
                it.data?.data?.accessToken?.let { token ->
                    tokenAuthenticator.tokenStore.saveAccessToken(token)
                }
                it.data?.data?.refreshToken?.let { token ->
                    tokenAuthenticator.tokenStore.saveRefreshToken(token)
                }

                // Mark requestRef for retry.
                requestRef.element = request.newBuilder()
                    // first Remove the existing header
                    .removeHeader("Authorization")
                    .addHeader(
                        "RetryCount", retryCount.toString()
                    )
                    .addHeader(
                        "Authorization",
                        "Bearer ${tokenAuthenticator.tokenStore.accessToken}"
                    )
                    .build()
            }
            ApiResource.Status.ERROR -> {
                when (it.errorCode) {
                    422 -> {
                        tokenAuthenticator.redirectToLogin(franchiseNotSelected = false)
                    }
                    499 -> {
                        tokenAuthenticator.redirectToLogin(franchiseNotSelected = true)
                    }
                    // No HTTP status: the session is kept and requestRef is left untouched.
                    0 -> {}
                    else -> {
                        // Clear the stored session and restart the app.
                        tokenAuthenticator.tokenStore.clear()
                        // The launch intent is force-unwrapped, so this throws if the package has
                        // no launcher activity.
                        val intent = tokenAuthenticator.context.packageManager
                            .getLaunchIntentForPackage(tokenAuthenticator.context.packageName)!!
                            .run {
                                // makeRestartActivityTask builds an intent that clears the
                                // existing task and starts the launcher component at its root.
                                Intent.makeRestartActivityTask(
                                    component
                                )
                            }
                        tokenAuthenticator.context.startActivity(intent)
                        // The process ends right after the restart is requested, so no code after
                        // this call runs in this process.
                        Runtime.getRuntime().exit(0)
                    }
                }
            }
            else -> {}
        }
    }
}
