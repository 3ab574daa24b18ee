/*
 * Declares the episode and series calls as a Retrofit interface, so each suspend method becomes
 * one HTTP request to a path relative to the base URL the Retrofit instance is built with. Every
 * method returns a Response wrapper, so a non-2xx status does not throw; the caller checks
 * isSuccessful and then reads body or errorBody. Two methods post to the same plus/episodes path
 * but send different multipart parts.
 */
package api.endpoints

import com.selrevel.datasource.api.data.galrebex.episodes.EpisodeUpdate
import com.selrevel.datasource.api.data.galrebex.episodes.series.SerieBody
import com.selrevel.datasource.api.data.galrebex.episodes.series.SeriesResponse
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import com.selrevel.refactor.model.data.api.dto.galrebex.YoutubeLinkDataResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface EpisodeApi2 {
    /**
     * Paged with the page and per_page query values, which are both required; the user id is
     * placed into the path.
     */
    @GET("users/{user_id}/series")
    suspend fun getUserSeries(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<SeriesResponse.Success>

    /**
     * Multipart upload made only of four text parts and no file, unlike uploadEpisodeFile on the
     * same path.
     */
    @Multipart
    @POST("plus/episodes")
    suspend fun uploadEpisode(
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("media_platform") mediaPlatform: RequestBody,
        @Part("media_id") mediaId: RequestBody
    ): Response<ResponseBody>

    @POST("plus/episodes/{video_id}")
    suspend fun updateEpisode(
        @Path("video_id") videoId: Int,
        @Body body: EpisodeUpdate,
    ): Response<GalreBexResponse>

    /**
     * Posts to the same path as uploadEpisode but adds file2, whose part name and filename come
     * from the MultipartBody.Part itself, alongside a separate text part named file.
     */
    @Multipart
    @POST("plus/episodes")
    suspend fun uploadEpisodeFile(
        @Part("file") file: RequestBody,
        @Part file2: MultipartBody.Part,
        @Part("is_exclusive") isExclusive: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("create_post") createPost: RequestBody
    ): Response<GalreBexResponse>

    /**
     * Multipart with a single url text part.
     */
    @Multipart
    @POST("plus/link")
    suspend fun getYoutubeLinkData(
        @Part("url") url: RequestBody
    ): Response<YoutubeLinkDataResponse>

    /**
     * The ResponseBody is left unparsed, so the caller must read or close it to release the
     * connection.
     */
    @POST("plus/series")
    suspend fun createSeries(
        @Body body: SerieBody,
    ): Response<ResponseBody>
}
