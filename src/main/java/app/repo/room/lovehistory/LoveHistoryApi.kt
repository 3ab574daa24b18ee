/*
 * Declares one suspend call that returns a room's LoveHistoryResponse, looked up by String room id
 * and wrapped in ApiResource.
 */
package app.repo.room.lovehistory

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory.LoveHistoryResponse

interface LoveHistoryApi {
    suspend fun getLoveHistory(roomId: String): ApiResource<LoveHistoryResponse>
}
