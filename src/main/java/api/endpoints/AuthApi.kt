/*
 * Declares the Retrofit calls for the sign-in lifecycle: region lookup, signup validation and
 * signup, login, token refresh, password reset and logout. Each suspend call returns a Response,
 * so an HTTP error status does not throw. It comes back with isSuccessful false and the payload in
 * errorBody. validateSignup and signup take the same SignupInfo body, so one object can be sent to
 * both.
 */
package api.endpoints

import com.selrevel.datasource.api.data.auth.ForgotPasswordResponse
import com.selrevel.datasource.api.data.auth.validation.ValidatedAuthResponse
import com.selrevel.datasource.api.data.login.ForgotPasswordBody
import com.selrevel.datasource.api.data.login.LoginCredentials
import com.selrevel.datasource.api.data.regions.RegionResponse
import com.selrevel.datasource.api.data.signup.SignupInfo
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthResponse
import app.network.model2.RefreshTokenRequest
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

    @GET("regions")
    suspend fun getRegions(): Response<RegionResponse>

    @POST("oauth/validate")
    suspend fun validateSignup(@Body signupInfo: SignupInfo): Response<ValidatedAuthResponse>

    @POST("oauth/signup")
    suspend fun signup(@Body signupInfo: SignupInfo): Response<AuthResponse>

    @POST("oauth/login")
    suspend fun login(@Body credentials: LoginCredentials): Response<AuthResponse>

    /**
     * Only this call adds the x-no-refresh header, with the value true; every other call here goes
     * out without it.
     */
    @Headers("x-no-refresh:true")
    @POST("oauth/refresh-token")
    suspend fun refreshToken(@Body body: RefreshTokenRequest): Response<AuthResponse>

    @POST("oauth/forgot")
    suspend fun requestPasswordReset(@Body body: ForgotPasswordBody): Response<ForgotPasswordResponse.Success>

    @POST("oauth/logout")
    suspend fun logout(): Response<ResponseBody>
}
