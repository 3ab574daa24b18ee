/*
 * Rewrites each outgoing request's URL to append three fixed-name query parameters, one of them
 * read from the stored preferences on every call, then passes the rebuilt request down the chain.
 */
package app.net.ssl

import app.network.prefs.TokenStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class QueryParamInterceptor(
    private val tokenStore: TokenStore
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalHttpUrl = chain.request().url

        val url = originalHttpUrl.newBuilder()
            .addQueryParameter("sourcePlatform", "android")
            .addQueryParameter("uniqueId", tokenStore.preferences.getString("braze_id", "") ?: "")
            .addQueryParameter("apikey", "YOUR_API_KEY")
            .build()

        val requestBuilder = chain.request().newBuilder().url(url)

        return chain.proceed(requestBuilder.build())
    }
}
