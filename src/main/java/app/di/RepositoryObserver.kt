package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Answers a camp invitation (accepted or denied) through the guest repository.
 */
class RepositoryObserver(
    val repository: GuestRepository
) {
    suspend fun updateInvitation(campId: Int, method: RequestBody, status: RequestBody): ApiResource<ResponseBody> =
        repository.getResult { repository.api.updateInviteStatus(campId, method, status) }
}
