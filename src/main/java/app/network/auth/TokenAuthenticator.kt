/*
 * Answers OkHttp authentication challenges by refreshing the token through AuthRepositoryHolder,
 * saving the new tokens in TokenStore and retrying with the new bearer. A RetryCount header caps
 * the refreshes at two for each request chain, and a refresh that yields no access token opens the
 * login deep link.
 */
package app.network.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.network.prefs.TokenStore
import app.auth.AuthRepositoryHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val context: Context,
    private val tokenHandler: TokenStore,
    private val refreshTokenUsecase: AuthRepositoryHolder
) : Authenticator {

    /**
     * Set on the first redirect and never reset here, so later calls on this instance start no
     * activity.
     */
    private var loginRedirectShown = false

    override fun authenticate(route: Route?, response: Response): Request? {
        synchronized(this) {
            var result: Request? = null
            val request = response.request
            // The refresh call itself carries this header, so its own 401 returns null instead of
            // triggering another refresh.
            if (response.request.header("x-no-refresh") != "true") {
                val refreshHeader = response.request.header("Authorization")
                // When the request's bearer differs from the stored one, the else branch retries
                // with the stored token without refreshing.
                if (refreshHeader == "Bearer ${tokenHandler.loginToken}") {
                    val counter =
                        (response.request.header("RetryCount")?.toInt() ?: DEFAULT_RETRY_COUNT) + 1
                    synchronized(this@TokenAuthenticator) {
                        val authenticationResult = Ref.ObjectRef<Request>()
                        if (counter <= 2) {
                            // runBlocking holds OkHttp's thread and the lock until the suspend
                            // refresh ends, so concurrent challenges wait instead of refreshing in
                            // parallel.
                            runBlocking {
                                // refresh the tokens and retry the request with the new bearer
                                val tokens = refreshTokenUsecase.refreshToken()
                                val accessToken = tokens?.accessToken
                                if (accessToken.isNullOrEmpty()) {
                                    redirectToLogin(false)
                                } else {
                                    tokenHandler.saveLoginToken(accessToken)
                                    tokens?.refreshToken?.let { tokenHandler.saveRefreshToken(it) }
                                    authenticationResult.element = request.newBuilder()
                                        .header("Authorization", "Bearer $accessToken")
                                        .header("RetryCount", counter.toString())
                                        .build()
                                }
                            }
                            result = authenticationResult.element
                        }
                    }
                } else {
                    result = request?.newBuilder()
                        ?.removeHeader("Authorization")
                        ?.addHeader("Authorization", "Bearer ${tokenHandler.loginToken}")
                        ?.build()
                }
                return result
            } else {
                return null
            }
        }
    }

    fun redirectToLogin(showBanDialog: Boolean?) {
        if (!loginRedirectShown) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("selrevel://login")
            intent.putExtra("show_ban_dialog", showBanDialog)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            loginRedirectShown = true
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 0
    }
}
