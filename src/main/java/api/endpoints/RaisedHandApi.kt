/*
 * Lists the raised hands for a room with GET on the same path that LantaRenApi posts to and
 * deletes from to raise and lower a hand.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface RaisedHandApi {

    @GET("dv2/ixnenor2/{roomName}/raise_hand")
    suspend fun getRaisedHands(
        @Path(value = "roomName") roomName: String,
    ): Response<List<RaiseHandRequest>>

}
