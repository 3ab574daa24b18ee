/*
 * Invites users into an ixneNor room by its string id and searches users page by page with
 * optional filters.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends.InviteFriendsBody
import com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends.InviteFriendsResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends.SearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IxneNorSearchApi {
    @POST("dv2/ixneNor/{room}/users")
    suspend fun inviteFriends(
        @Path("room") roomId: String,
        @Body body: InviteFriendsBody
    ): Response<InviteFriendsResponse>

    /**
     * Same users path as UserApi.searchUsers, with more filters; a null campId makes Retrofit
     * leave camp_id out of the query instead of sending an empty value.
     */
    @GET("users")
    suspend fun searchFriends(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("name") name: String,
        @Query("mutual_followers") mutualFollowers: Int,
        @Query("useDVAvatar") useDvAvatar: Int,
        @Query("camp_id") campId: Int?,
    ): Response<SearchResponse>
}
