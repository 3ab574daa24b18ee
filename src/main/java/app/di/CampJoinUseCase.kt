/*
 * Joins a camp by id through the guest repository's getResult, so the caller receives the API
 * result wrapped in an ApiResource.
 */
package app.di

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCampResponse
import app.repo.room.guest.GuestRepository

class CampJoinUseCase(private val repository: GuestRepository) {

    suspend fun joinCamp(roomId: Int): ApiResource<UserCampResponse> {
        return repository.getResult {
            repository.api.joinCamp(roomId)
        }
    }
}
