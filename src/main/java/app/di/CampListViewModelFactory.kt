package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.InviteRequest
import okhttp3.ResponseBody

/**
 * Takes GuestRepository, the same type the camp use cases depend on.
 */
class CampListViewModelFactory(private val repository: GuestRepository)
{
    /** Invites users to a camp with the role the request names. */
    suspend operator fun invoke(campId: Int, request: InviteRequest): ApiResource<ResponseBody> =
        repository.getResult { repository.api.inviteToCamp(campId, request) }
}
