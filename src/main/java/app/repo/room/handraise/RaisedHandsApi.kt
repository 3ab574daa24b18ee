/*
 * Declares one suspend call that returns a room's raised hands as an ApiResource list of
 * RaiseHandRequest.
 */
package app.repo.room.handraise

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest

interface RaisedHandsApi {
    suspend fun getRaisedHands(roomId: String): ApiResource<List<RaiseHandRequest>>
}
