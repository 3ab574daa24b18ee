package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DeleteCampResponse

/**
 * Deletes a camp through the guest repository it receives.
 */
class CampInviteUseCase(private val repository: GuestRepository) {
    suspend operator fun invoke(campId: Int): ApiResource<DeleteCampResponse> =
        repository.getResult { repository.api.deleteCamp(campId) }
}
