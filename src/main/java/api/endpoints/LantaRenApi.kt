/*
 * Holds the Retrofit suspend calls behind a live room: previewing, creating, joining and leaving
 * rooms, raising and lowering hands, moderator and master-moderator permissions, pinned links,
 * invitations, loves, follows and upcoming schedules. Most room routes put a room name or channel
 * id string as a path segment under dv2/ixnenor2, while user routes take a numeric user id. Calls
 * typed as ResponseBody hand back the raw reply unparsed, so callers that need data from them must
 * decode it themselves. A non-2xx status returns normally with no parsed body.
 */
package api.endpoints

import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.pingusers.InviteUsersBody
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomParams
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.GiveLoveBody
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.JoinRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.LeaveRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MutualFollowersResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkBody
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PreviewRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.RaisedHandStatusResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserLovesResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher.LoveResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model.UpcomingRoomResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LantaRenApi {
    /**
     * The request carries no user id in its path or body. The same path answers DELETE in
     * lowerHand and GET in RaisedHandApi.
     */
    @POST("dv2/ixnenor2/{roomName}/raise_hand")
    suspend fun raiseHand(
        @Path("roomName") roomName: String,
    ): Response<RaiseHandRequest>

    /**
     * This is the same path as joinRoom without the trailing /join, read with GET.
     */
    @GET("dv2/ixnenor2/{channel_id}")
    suspend fun previewRoom(
        @Path("channel_id") channelId: String
    ): Response<PreviewRoomResponse>

    /**
     * master_moderate and moderateUser's moderate differ only in this last segment, and both
     * decode into HashPermission.
     */
    @POST("dv2/ixnenor2/{roomName}/{userId}/master_moderate")
    suspend fun masterModerateUser(
        @Path("roomName") roomName: String,
        @Path("userId") userId: Int,
    ): Response<HashPermission>

    @GET("users/{user_id}")
    suspend fun getUserProfile(
        @Path("user_id") userId: Int,
    ):Response<ProfileResponse.Success>

    @POST("dv2/ixnenor2/{roomName}/{userId}/moderate")
    suspend fun moderateUser(
        @Path(value = "roomName") roomName: String,
        @Path(value = "userId") userId: Int
    ): Response<HashPermission>

    /**
     * A null campId drops camp_id entirely, because Retrofit omits null query values; the other
     * parameters are always sent. mutualFollowers and useDVAvatar are Ints, so flags go out as
     * numbers, for example 1 rather than true.
     */
    @GET("users")
    suspend fun getMutualFollowers(
        @Query("camp_id") campId: Int?,
        @Query("mutual_followers") mutualFollowers: Int,
        @Query("voiceChannelName") voiceChannelName: String,
        @Query("name") name: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("useDVAvatar") useDVAvatar: Int,
    ): Response<MutualFollowersResponse>

    /**
     * The Int id fills the {pinnedLink} segment. updatePinnedLink posts a new body to this same
     * path, and pinLink posts to the collection path without an id.
     */
    @DELETE("dv2/ixnenor2/{roomName}/pinnedLink/{pinnedLink}")
    suspend fun removePinnedLink(
        @Path("roomName") roomName: String,
        @Path("pinnedLink") pinnedLinkId: Int
    ): Response<ResponseBody>

    @DELETE("dv2/ixnenor2/{roomName}/raise_hand")
    suspend fun lowerHand(
        @Path("roomName") roomName: String,
    ): Response<ResponseBody>

    @POST("dv2/ixnenor2/{roomName}/pinnedLink")
    suspend fun pinLink(
        @Path("roomName") roomName: String,
        @Body pinnedLink: PinLinkBody
    ): Response<PinLinkResponse>

    @POST("dv2/ixnenor2")
    suspend fun createRoom(
        @Body params: CreateRoomParams
    ): Response<CreateRoomResponse>

    /**
     * Unlike most room routes here, this one, updateRoomTopic and removeUserFromRoom use the
     * dv2/ixneNor prefix rather than dv2/ixnenor2, so they reach a different path.
     */
    @POST("dv2/ixneNor/{roomName}/users")
    suspend fun inviteUsers(
        @Path("roomName") roomName: String,
        @Body body: InviteUsersBody
    ): Response<ResponseBody>

    @GET("dv2/ixnenor2/{roomName}/me/moderate")
    suspend fun getMyModerationStatus(
        @Path("roomName") roomName: String,
    ): Response<ResponseBody>

    /**
     * The parameter named userId fills the {raise_hand_id} segment, so whatever id is passed
     * becomes the raise-hand id in the URL.
     */
    @DELETE("dv2/ixnenor2/{roomName}/raise_hand/{raise_hand_id}")
    suspend fun removeRaisedHand(
        @Path("roomName") roomName: String,
        @Path("raise_hand_id") userId: Int,
    ): Response<ResponseBody>

    /**
     * A POST on moderate/raise_hand returns the statuses. clearRaisedHandStatuses sends DELETE to
     * the same path and decodes the same response type.
     */
    @POST("dv2/ixnenor2/{roomName}/moderate/raise_hand")
    suspend fun getRaisedHandStatuses(
        @Path(value = "roomName") roomName: String,
    ): Response<RaisedHandStatusResponse>

    /**
     * setMyMasterPermissions and setMyPermissions send a HashPermission body to me/master_moderate
     * and me/moderate respectively, and both decode ChannelPermissions. getMyModerationStatus
     * reads me/moderate with GET.
     */
    @POST("dv2/ixnenor2/{roomName}/me/master_moderate")
    suspend fun setMyMasterPermissions(
        @Path(value = "roomName") roomName: String,
        @Body body: HashPermission,
    ): Response<ChannelPermissions>

    @POST("dv2/ixnenor2/{roomName}/pinnedLink/{pinnedLink}")
    suspend fun updatePinnedLink(
        @Path(value = "roomName") roomName: String,
        @Path(value = "pinnedLink") pinnedLinkId: Int,
        @Body pinnedLink: PinLinkBody
    ): Response<PinLinkResponse>

    @POST("dv2/ixnenor2/{roomName}/leave")
    suspend fun leaveRoom(
        @Path(value = "roomName") roomName: String,
    ): Response<LeaveRoomResponse>

    /**
     * The topic travels as a query parameter, not a body, and Retrofit percent-encodes it, so
     * spaces and symbols reach the server encoded.
     */
    @PATCH("dv2/ixneNor/{roomName}")
    suspend fun updateRoomTopic(
        @Path(value = "roomName") roomName: String,
        @Query(value = "topic") topic: String
    ): Response<ResponseBody>

    /**
     * This is the same users/me/status path as getMyStatus in EpisodeApi and UserProfileApi,
     * decoded here as UserLovesResponse, so each interface reads that reply through its own model.
     */
    @GET("users/me/status")
    suspend fun getMyLoves(): Response<UserLovesResponse>

    /**
     * A null isAudience omits is_audience from the query string.
     */
    @POST("dv2/ixnenor2/{roomName}/me/demote")
    suspend fun demoteSelf(
        @Path(value = "roomName") roomName: String,
        @Query(value = "is_audience") isAudience: Int?,
    ): Response<ResponseBody>

    @POST("dv2/ixnenor2/{roomName}/me/moderate")
    suspend fun setMyPermissions(
        @Path(value = "roomName") roomName: String,
        @Body body: HashPermission,
    ): Response<ChannelPermissions>

    /**
     * userId is a String here, unlike the Int ids in the other user routes.
     */
    @DELETE("dv2/ixneNor/{roomName}/users/{userId}")
    suspend fun removeUserFromRoom(
        @Path(value = "roomName") roomName: String,
        @Path(value = "userId") userId: String,
    ): Response<ResponseBody>

    @POST("dv2/ixnenor2/{roomName}/{userId}/loves")
    suspend fun giveLove(
        @Path(value = "roomName") roomName: String,
        @Path(value = "userId") userId: Int,
        @Body body: GiveLoveBody,
    ): Response<LoveResponse>

    @DELETE("dv2/ixnenor2/{roomName}/moderate/raise_hand")
    suspend fun clearRaisedHandStatuses(
        @Path(value = "roomName") roomName: String,
    ): Response<RaisedHandStatusResponse>

    /**
     * Follow state uses one path, users/{user_id}/follow, with POST to follow, GET to read and
     * DELETE to unfollow.
     */
    @POST("users/{user_id}/follow")
    suspend fun followUser(
        @Path("user_id") userId: Int
    ): Response<ResponseBody>

    @GET("users/{user_id}/follow")
    suspend fun getFollowStatus(
        @Path("user_id") userId: Int
    ): Response<FollowResponse.Success>

    @DELETE("users/{user_id}/follow")
    suspend fun unfollowUser(
        @Path("user_id") userId: Int
    ): Response<ResponseBody>

    /**
     * Reads users/{user_id}/subscribe with GET and decodes the same FollowResponse.Success model
     * as getFollowStatus.
     */
    @GET("users/{user_id}/subscribe")
    suspend fun subscribeToUser(
        @Path("user_id") userId: Int
    ): Response<FollowResponse.Success>

    /**
     * channelId is the same string key that previewRoom takes.
     */
    @POST("dv2/ixnenor2/{channel_id}/join")
    suspend fun joinRoom(
        @Path("channel_id") channelId: String
    ): Response<JoinRoomResponse>

    /**
     * The rooms the user has scheduled (upcoming), each with its next date.
     */
    @GET("dv2/ixnenor2/upcoming")
    suspend fun getUpcomingRooms(
        @Query("user_id") userId: String
    ): Response<UpcomingRoomResponse>
}
