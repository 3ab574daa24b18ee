/*
 * Requests post recommendations for an owner and a location through the search-post repository's
 * getResult.
 */
package app.di

import app.repo.searchpost.SearchPostRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.SearchPostResponse

/**
 * UseCase for searchpost recommendations operations.
 */
class RecommendationsUseCase(val searchPostRepository: SearchPostRepository) {

    /**
     * placeId may be null, and lat and lng are typed Int, so callers must convert fractional
     * coordinates before calling.
     */
    suspend fun getRecommendations(
        ownerId: Int,
        placeId: String?,
        lat: Int,
        lng: Int
    ): ApiResource<SearchPostResponse> {
        return searchPostRepository.getResult {
            searchPostRepository.api.getPostRecommendations(ownerId, placeId, lat, lng)
        }
    }
}
