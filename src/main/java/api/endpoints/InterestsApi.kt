package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface InterestsApi {
    /**
     * The category id fills the interest_id segment; both calls parse into the same
     * InterestsResponse type.
     */
    @GET("interestCategories/{interest_id}/interests")
    suspend fun getInterestsByCategory(@Path("interest_id") categoryId: Int): Response<InterestsResponse>

    @GET("interestCategories")
    suspend fun getInterestCategories(): Response<InterestsResponse>
}
