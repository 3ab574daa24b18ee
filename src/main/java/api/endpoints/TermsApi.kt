/*
 * Reads and records terms acceptance on the single users/me/tos path: GET reads it and a POST with
 * no body accepts.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import okhttp3.ResponseBody

interface TermsApi {
    @GET("users/me/tos")
    suspend fun getAcceptedTerms(): Response<AcceptTermsAndCondResponse>

    /**
     * Retrofit sends an empty body here; the raw ResponseBody must be closed by the caller.
     */
    @POST("users/me/tos")
    suspend fun acceptTerms(): Response<ResponseBody >
}
