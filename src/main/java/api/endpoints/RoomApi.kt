/*
 * Retrofit endpoints for rooms addressed by name: a POST that updates the room type, and a DELETE
 * that leaves the room and returns LeaveRoomResponse.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.LeaveRoomResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface RoomApi {

    @POST("dv2/ixneNor/{roomName}/typeRoom")
    suspend fun updateRoomType(
        @Path("roomName") roomName: String
    ): Response<ResponseBody>

    @DELETE("dv2/ixnenor2/{roomName}")
    suspend fun leaveRoom(
        @Path("roomName") roomName: String
    ): Response<LeaveRoomResponse>
}
