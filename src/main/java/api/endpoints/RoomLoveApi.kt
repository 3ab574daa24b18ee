/*
 * Sends a love to a room, lists rooms filtered by camp and search text page by page, and checks a
 * room's unlock status.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.IsExclusiveRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.RoomsResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.UnlockedResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomLoveApi {
    @POST("dv2/ixnenor2/{room_name}/loves")
    suspend fun loveRoom(
        @Path("room_name") roomName: String
    ): Response<UnlockedResponse>

    /**
     * The parameter named campName is sent as the search query, not as camp_id.
     */
    @GET("dv2/ixnenor2")
    suspend fun getRooms(
        @Query("camp_id") campId: String,
        @Query("search") campName: String,
        @Query("page") page: Int
    ): Response<RoomsResponse>

    @GET("dv2/ixnenor2/{room_name}/unlocked")
    suspend fun getRoomUnlockStatus(
        @Path("room_name") roomName: String
    ): Response<IsExclusiveRoomResponse>
}
