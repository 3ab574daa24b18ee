/*
 * Declares the token refresh call; its x-no-refresh header makes TokenAuthenticator return null on
 * a 401 rather than refresh again.
 */
package app.network.remote.api

import app.network.model2.RefreshTokenRequest
import app.network.model2.TokenEnvelope
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {
    @POST("oauth/refresh-token")
    @Headers("x-no-refresh:true")
    suspend fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Response<TokenEnvelope>
}
