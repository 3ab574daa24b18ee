/*
 * Declares HTTP endpoints for Retrofit to implement as a proxy: each method maps to a relative
 * path under the base URL and returns its call wrapped in a Single. Most methods return
 * Response<ResponseBody>, which leaves status checks and body parsing to callers. Only
 * giveFbPlusLove asks for a converted LovesResponse.Success. Paths have no leading slash, so they
 * resolve against the base URL's own path.
 */
package com.selrevel.datasource.api.base

import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.model.NotificationTokenBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import io.reactivex.Single

interface V2Services {

    @GET("users/me/status")
    fun getUserPlan(): Single<Response<ResponseBody>>

    @POST("users/me/avatar")
    @Multipart
    fun changeUserAvatar(@Part file: MultipartBody.Part): Single<Response<ResponseBody>>

    @POST("users/me/cover")
    @Multipart
    fun changeUserCover(@Part file: MultipartBody.Part): Single<Response<ResponseBody>>

    /**
     * Sends the image part plus a second form part named voice_channel_name, built from a
     * RequestBody.
     */
    @POST("users/me/avatar/dv")
    @Multipart
    fun changeUserDVAvatar(
        @Part file: MultipartBody.Part,
        @Part("voice_channel_name") voiceChannelName: RequestBody
    ): Single<Response<ResponseBody>>

    @DELETE("plus/episodes/{video_id}")
    fun removeVideo(@Path("video_id") video_id: Int): Single<Response<ResponseBody>>

    @GET("users/invitations")
    fun getAvailableInvitations(): Single<Response<ResponseBody>>

    @POST("users/invitations")
    fun sendInvitations(@Body numbers: ArrayList<String>): Single<Response<ResponseBody>>

    @GET("users/me/stats")
    fun getUserStats(): Single<Response<ResponseBody>>

    /**
     * The ids arrive as one pre-built String, so any joining of several ids must happen before the
     * call.
     */
    @POST("users/me/categories")
    fun postUserCategories(@Query("ids") ids: String): Single<Response<ResponseBody>>

    @GET("users/find/{name}")
    fun getUserId(@Path("name") name: String): Single<Response<ResponseBody>>

    @GET("users/me")
    fun getSelfUser(): Single<Response<ResponseBody>>

    @Streaming
    @GET("users")
    fun getUserByName(
        @Query("page") page: Int,
        @Query("name") name: String
    ): Single<Response<ResponseBody>>

    /**
     * isIndexed defaults to null, and Retrofit omits a null query parameter, so the PATCH is then
     * sent with no is_indexed at all.
     */
    @PATCH("posts/{id}")
    fun updatePostIsIndexed(
        @Path("id") postId: Int,
        @Query("is_indexed") isIndexed: Int? = null
    ): Single<Response<ResponseBody>>

    @GET("notifications/new")
    fun getNotificationsAlerts(): Single<Response<ResponseBody>>

    @POST("app/devices")
    fun postUserToken(@Body notificationTokenBody: NotificationTokenBody): Single<Response<ResponseBody>>

    @PATCH("comments/{comment_id}")
    fun pinComment(
        @Path("comment_id") comment_id: Int,
        @Body comment: PostCommentPinBody
    ): Single<Response<ResponseBody>>

    @DELETE("comments/{comment_id}")
    fun removeComment(@Path("comment_id") comment_id: Int): Single<Response<ResponseBody>>

    @GET("comments/{comment_id}/replies")
    fun getCommentReplies(
        @Path("comment_id") comment_id: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage:Int
    ): Single<Response<ResponseBody>>

    @POST("stories/{story_id}/loves")
    fun storyLovesToUnlock(
        @Path("story_id") storyId:Int,
        @Body loves: GivedLoves
    ): Single<Response<ResponseBody>>

    /**
     * Unlike the other methods, this one declares its body type as LovesResponse.Success, so the
     * converter on the Retrofit instance must be able to produce it.
     */
    @POST("plus/episodes/{video_id}/loves")
    fun giveFbPlusLove(
        @Path("video_id") videoId: Int,
        @Body loves: GivedLoves
    ): Single<Response<LovesResponse.Success>>

}
