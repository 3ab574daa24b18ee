/*
 * Lists interest categories and their interests, saves chosen interests, and manages a
 * not-interested mark per interest. That mark sits on one path where POST sets it, DELETE removes
 * it and PUT replaces it with a body.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.interests.AddInterestsBody
import com.selrevel.refactor.model.data.api.dto.interests.InterestsGroupedResponse
import com.selrevel.refactor.model.data.api.dto.interests.NotInterestedUpdateBody
import com.selrevel.refactor.model.data.api.dto.ixnenor.interests.InterestsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface InterestsApi {
    /**
     * The placeholder is named interest_id but is filled from categoryId; it returns the same
     * InterestsResponse type as the category list.
     */
    @GET("interestCategories/{interest_id}/interests")
    suspend fun getInterestsByCategory(@Path("interest_id") categoryId: Int): Response<InterestsResponse>

    @GET("interestCategories")
    suspend fun getInterestCategories(): Response<InterestsResponse>

    @GET("interests/grouped")
    suspend fun getGroupedInterests(): Response<InterestsGroupedResponse>

    @POST("interests")
    suspend fun setInterests(@Body body: AddInterestsBody): Response<ResponseBody>

    /**
     * The id is a String placed into the path encoded, so a value such as a/b is sent as a%2Fb.
     */
    @POST("interests/{id}/notInterested")
    suspend fun notInterested(@Path("id") id: String): Response<ResponseBody>

    @DELETE("interests/{id}/notInterested")
    suspend fun undoNotInterested(@Path("id") id: String): Response<ResponseBody>

    @PUT("interests/{id}/notInterested")
    suspend fun notInterestedUpdate(@Path("id") id: String, @Body body: NotInterestedUpdateBody): Response<ResponseBody>
}
