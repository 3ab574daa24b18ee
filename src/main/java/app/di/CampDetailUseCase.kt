package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse

/**
 * [CampDetailUseCase] -- that provides camp detail result.
 * */
class CampDetailUseCase(
    private val repository: GuestRepository
) {
    /**
     * [getCampDetail] -- fetch camp detail.
     * @param campId, camp Identifier,
     * @return ApiResource<CampDetailResponse?> object
     */
    suspend fun getCampDetail(campId: Int): ApiResource<CampDetailResponse?> {
        // Passes campId straight to GuestRepository and returns its ApiResource unchanged, without
        // mapping.
        return repository.getResult { repository.api.getCamp(campId) }
    }
}
