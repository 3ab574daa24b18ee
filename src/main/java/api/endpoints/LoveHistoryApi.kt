/*
 * Fetches the love history of an ixneNor room, addressed by its string room name in the path.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory.LoveHistoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LoveHistoryApi {
    @GET("dv2/ixneNor/{roomName}/loves")
    suspend fun getRoomLoveHistory(
        @Path("roomName") roomName: String,
    ): Response<LoveHistoryResponse>
}
