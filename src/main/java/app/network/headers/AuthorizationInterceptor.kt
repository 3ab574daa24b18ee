/*
 * Sets Authorization to tokenType and accessToken joined by a space, replacing any existing value;
 * for example, "Bearer" and "abc" give "Bearer abc".
 */
package app.network.headers

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val tokenType: String,
    private val accessToken: String
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()
            .header("Authorization", "$tokenType $accessToken")
            .build()

        return chain.proceed(request)
    }
}
