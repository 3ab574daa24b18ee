/*
 * Appends the configured api_key query parameter to each request passing through this OkHttp
 * interceptor.
 */
package app.editor.network

import okhttp3.Interceptor
import okhttp3.Response

internal class ApiKeyInterceptor(
    private val apiKey: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Appending keeps any api_key already in the URL.
        val url = request.url.newBuilder()
            .addQueryParameter("api_key", apiKey)
            .build()

        return chain.proceed(request.newBuilder().url(url).build())
    }
}
