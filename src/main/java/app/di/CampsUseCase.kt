package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampsResponse

/**
 * [CampsUseCase] -- that provides camps result.
 * */
class CampsUseCase(
    private val repository: GuestRepository
) {
    /**
     * [getCamps] -- fetch all camps
     * @param query, search category,
     * @param page, page number
     * @param isLive, live filter
     * @return ApiResource<CampsResponse?> object
     */
    suspend fun getCamps(
        query: String?,
        page: Int,
        isLive: Int?
    ): ApiResource<CampsResponse?> {
        // page is required, while query and isLive may be null. All three pass to GuestRepository
        // unchanged.
        return repository.getCamps(query, page, isLive)
    }
}
