/*
 * Reads one episode, toggles its like with a POST and a DELETE on the same likes path, and records
 * a view. The two like calls both decode into LikePostData.
 */
package api.endpoints

import com.selrevel.datasource.api.data.post.like.LikePostData
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EpisodeLikeApi {
    @GET("plus/episodes/{video_id}")
    suspend fun getEpisode(@Path("video_id") id: Int): Response<GalreBexResponse>

    @POST("plus/episodes/{video_id}/likes")
    suspend fun likeEpisode(@Path("video_id") videoId: Int): Response<LikePostData>

    @DELETE("plus/episodes/{video_id}/likes")
    suspend fun unlikeEpisode(@Path("video_id") videoId: Int): Response<LikePostData>

    /**
     * This is the same route as EpisodeApi.trackEpisodeView, but here the reply is kept as a raw
     * ResponseBody.
     */
    @POST("plus/episodes/{video_id}/viewers")
    suspend fun recordEpisodeView(@Path("video_id") videoId: Int): Response<ResponseBody>
}
