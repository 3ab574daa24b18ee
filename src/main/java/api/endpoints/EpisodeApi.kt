/*
 * Groups Retrofit calls around episodes and the current user: status, loves on an episode, search,
 * a user's episode list, per-episode interactions and view tracking. Every method is a suspend
 * call returning a Retrofit Response, so failures surface as a non-successful status, not an
 * exception. The episode routes sit under plus/episodes and take the numeric video id as a path
 * segment.
 */
package api.endpoints

import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.profile.SyvoViaResponse
import com.selrevel.datasource.api.data.profile.UserStatusResponse
import com.selrevel.refactor.model.data.api.dto.galrebex.EpisodesResponse
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EpisodeApi {
    @GET("users/me/status")
    suspend fun getMyStatus(): Response<UserStatusResponse.Success>

    @POST("plus/episodes/{video_id}/loves")
    suspend fun likeEpisode(
        @Path("video_id") videoId: Int,
        @Body body: GivedLoves
    ): Response<LovesResponse.Success>

    @GET("plus/episodes")
    suspend fun searchEpisodes(
        @Query("search") search: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<EpisodesResponse>

    @GET("users/{user_id}/episodes")
    suspend fun getSyvoVia(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<SyvoViaResponse.Success>

    @GET("plus/episodes/{video_id}/interactions")
    suspend fun getEpisodeInteractions(
        @Path("video_id") videoId: Int
    ): Response<InteractionsResponse>

    /**
     * The body type is Any, so the result is mostly useful for its status code.
     */
    @POST("plus/episodes/{video_id}/viewers")
    suspend fun trackEpisodeView(@Path("video_id") videoId: Int): Response<Any>
}
