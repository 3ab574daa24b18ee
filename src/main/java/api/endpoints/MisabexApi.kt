/*
 * Uploads, lists, edits and reacts to misabex videos, reads playlists and feeds, and posts
 * activity tracking. Relative paths such as misabex/videos resolve against the base URL, while
 * paths with a leading slash (/api/v3, /api/activity, /api/feed) resolve from the host root, so
 * the two groups can reach different path prefixes on the same host. Ids are Int in most calls but
 * String in getSingleMisabex and deleteMisabex.
 */
package api.endpoints

import app.gallery.model2.ActivityListModel
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexPlaylistForIdResponse
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexPlaylistResponse
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexV3Response
import com.selrevel.refactor.model.data.api.dto.misabex.GetMisabexResponse
import com.selrevel.refactor.model.data.api.dto.misabex.GetSingleMisabexResponse
import com.selrevel.refactor.model.data.api.dto.misabex.PublishMisabexResponse
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface MisabexApi {
    /**
     * video, thumbnail and extra carry their own part names; a null audio_source or audio_id is
     * left out of the body, so a video without audio sends only the caption and the three file
     * parts.
     */
    @Multipart
    @POST("misabex/videos")
    suspend fun uploadMisabex(
        @Part("caption") caption: RequestBody,
        @Part video: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part,
        @Part extra: MultipartBody.Part,
        @Part("audio_source") audio_source: RequestBody?,
        @Part("audio_id") audio_id: RequestBody?
    ): Response<PublishMisabexResponse>

    /**
     * per_page and user_id are sent as strings, and this path keeps its trailing slash, unlike the
     * upload path.
     */
    @GET("misabex/videos/")
    suspend fun getMisabexList(
        @Query("page") page: Int,
        @Query("per_page") prePage: String,
        @Query("max_date") maxDate: String,
        @Query("user_id") userId: String
    ): Response<GetMisabexResponse>

    @GET("misabex/videos/{id}")
    suspend fun getSingleMisabex(
        @Path("id") id: String
    ): Response<GetSingleMisabexResponse>

    /**
     * Shares its path with unlikeMisabex; POST adds the like and DELETE removes it.
     */
    @POST("misabex/videos/{id}/likes")
    suspend fun likeMisabex(
        @Path("id") id: Int
    ): Response<InteractionsResponse>

    @DELETE("misabex/videos/{id}/likes")
    suspend fun unlikeMisabex(
        @Path("id") id: Int
    ): Response<InteractionsResponse>

    @GET("misabex/videos/{id}/interactions")
    suspend fun getMisabexInteractions(
        @Path("id") id: Int,
    ): Response<InteractionsResponse>

    /**
     * Sent as a POST with no body; the reply is parsed as the same InteractionsResponse as the
     * like calls.
     */
    @POST("misabex/videos/{id}/viewers")
    suspend fun getMisabexViewers(
        @Path("id") id: Int,
    ): Response<InteractionsResponse>

    /**
     * Takes the same GivedLoves body as lovePost and loveStory.
     */
    @POST("misabex/videos/{id}/loves")
    suspend fun loveMisabex(
        @Path("id") id: Int,
        @Body body: GivedLoves,
    ): Response<LovesResponse.Success>

    /**
     * The raw ResponseBody must be read or closed by the caller to release the connection.
     */
    @DELETE("misabex/videos/{id}")
    suspend fun deleteMisabex(
        @Path("id") id: String,
    ): Response<ResponseBody>

    /**
     * A null caption or isIndexed is left out of the query.
     */
    @PATCH("misabex/videos/{id}")
    suspend fun updateMisabex(
        @Path("id") id: Int,
        @Query("caption") caption: String?,
        @Query("is_indexed") isIndexed: Int?,
    ): Response<GetSingleMisabexResponse>

    //v3
    @GET("/api/v3/misabex/playlists")
    suspend fun getMisabexPlaylists(
    ): Response<MisabexPlaylistResponse>

    @GET("/api/v3/misabex/playlists/{id}")
    suspend fun getMisabexPlaylist(
        @Path("id") id: Int,
    ): Response<MisabexPlaylistForIdResponse>

    /**
     * The response type is Any, so no specific DTO is parsed for this call.
     */
    @POST("/api/activity/track")
    suspend fun trackActivity(
        @Body body: ActivityListModel,
    ): Response<Any>

    /**
     * page_id is required; a null variant is left out of the query. The feed call returns MisabexV3Response, the same type
     * as getYouMisabex.
     */
    @GET("/api/feed/misabex/discover")
    suspend fun discoverMisabex(
        @Query("page_id") pageId: String?,
        @Query("variant") variant: String?,
    ): Response<MisabexV3Response>

    /**
     * Unlike discoverMisabex it takes no variant; a null pageId is left out, which leaves the
     * request with no query at all.
     */
    @GET("/api/feed/misabex/you")
    suspend fun getYouMisabex(
        @Query("page_id") pageId: String?,
    ): Response<MisabexV3Response>
}
