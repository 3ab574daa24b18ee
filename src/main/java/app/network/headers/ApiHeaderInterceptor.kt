/*
 * Adds platform, version, JSON and locale headers to every request, then chooses credentials by
 * URL. The listed auth endpoints get Client-ID and Client-Secret from kagi and himitsu, with
 * Authorization removed. All other requests get the stored login token as a bearer, with the
 * client headers removed.
 */
package app.network.headers

import android.util.Log
import app.network.prefs.TokenStore
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class ApiHeaderInterceptor(
    private val tokenHandler: TokenStore,
    private val versionName: String,
    private val kagi: String,
    private val himitsu: String
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
        val urlPath = originalRequest.url.toString()

        requestBuilder.addHeader(HEADER_PLATFORM, PLATFORM)
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("app-version", versionName)
        requestBuilder.addHeader("User-Agent","Android_Selrevel/$versionName")

        val locale = Locale.getDefault()
        // A default locale of English in the US gives "en-US".
        val languageWithCountry = locale.toLanguageTag()

        requestBuilder.addHeader("Accept-Language", languageWithCountry)

        // Matching runs on the full URL string, so any URL that contains one of these substrings
        // anywhere, including in its query, counts as an auth service.
        val authService = urlPath.contains("oauth/signup")
                || urlPath.contains("oauth/login")
                || urlPath.contains("oauth/validate")
                || urlPath.contains("oauth/forgot")
                || urlPath.contains("oauth/refresh-token")
                || urlPath.contains("regions")

        if (!authService) {
            val bearer = "Bearer ${tokenHandler.loginToken}"
            // Client headers copied from the original request are dropped before the bearer is
            // set.
            requestBuilder.removeHeader("Client-ID")
            requestBuilder.removeHeader("Client-Secret")
            val oldBearer = originalRequest.header("Authorization")
            // An existing bearer equal to the stored one is left as it is; a missing or different
            // one is replaced.
            if (oldBearer == null) {
                Log.d("INTERCEPTOR", "BEARER WAS NULL")
                requestBuilder.addHeader("Authorization", bearer)
            } else if (oldBearer != bearer) {
                Log.d("INTERCEPTOR", "BEARER MISMATCH")
                requestBuilder.removeHeader("Authorization")
                requestBuilder.addHeader("Authorization", bearer)
            }
        } else {
            requestBuilder.removeHeader("Authorization")
            requestBuilder.addHeader("Client-ID", kagi)
            requestBuilder.addHeader("Client-Secret", himitsu)
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val PLATFORM = "android"
        private const val HEADER_PLATFORM = "platform"
    }
}
