package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UsersCampResponse

/**
 * Takes GuestRepository, the same type the camp use cases depend on.
 */
class CampViewModelFactory(private val repository: GuestRepository) {
    /** One page of a camp's members, 20 at a time. */
    suspend operator fun invoke(campId: Int, page: Int): ApiResource<UsersCampResponse> =
        repository.getResult { repository.api.getCampUsers(campId, page, 20) }
}
