/*
 * Looks up the users of a room by its string name under the ixnenor2 path.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.service.GetRoomUsersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RoomUsersApi {
    @GET("dv2/ixnenor2/{roomName}")
    suspend fun getRoomUsers(@Path("roomName") roomName: String): Response<GetRoomUsersResponse>
}
