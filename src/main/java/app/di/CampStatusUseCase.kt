package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DeleteCampResponse

/**
 * Takes a user out of a camp (the user leaving, or removed by the camp's leaders).
 */
class CampStatusUseCase(private val repository: GuestRepository) {
    suspend operator fun invoke(campId: Int, userId: Int): ApiResource<DeleteCampResponse> =
        repository.getResult { repository.api.removeCampUser(campId, userId) }
}
