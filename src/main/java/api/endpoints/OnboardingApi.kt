/*
 * Reads and posts the current user's onboarding status.
 */
package api.endpoints

import com.selrevel.datasource.api.data.onboarding.OnboardingResponse
import com.selrevel.datasource.api.data.onboarding.OnboardingStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OnboardingApi {

    @GET("users/me/onboarding")
    suspend fun getOnboarding(): Response<OnboardingResponse>

    /**
     * The last path segment is a constant, so every update goes to the same URL whatever the body
     * holds.
     */
    @POST("users/me/onboarding/1")
    suspend fun updateOnboarding(
        @Body body: OnboardingStatus
    ): Response<OnboardingResponse>
}
