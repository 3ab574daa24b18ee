/*
 * Unlocks an exclusive room by its id through RoomRepository and returns an ApiResource of
 * UnlockedResponse.
 */
package app.di

import app.repo.room.RoomRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.UnlockedResponse

class RoomUnlockProvider(
    val repository: RoomRepository
) {

    suspend fun unlockExclusiveRoom(
        roomId: String
    ): ApiResource<UnlockedResponse> {
        return repository.getResult {
            // The room id is passed to the api's loveRoom call as its roomName argument.
            repository.api.loveRoom(roomName = roomId)
        }
    }
}
