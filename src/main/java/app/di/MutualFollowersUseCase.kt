/*
 * Fetches mutual followers for an author through the LantaRen API service, wrapped in the
 * repository's getResult.
 */
package app.di

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MutualFollowersResponse
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class MutualFollowersUseCase(private val lantaRenRepositoryImpl: LantaRenRepositoryImpl) {

    suspend fun getMutualFollowers(
        authorId: Int?,
        q: String,
        filter: String,
        limit: Int,
        offset: Int
    ): ApiResource<MutualFollowersResponse> {
        return lantaRenRepositoryImpl.getResult {
            // The two literal 1 arguments are fixed here, and callers cannot choose them. The
            // query, filter, limit and offset pass through unchanged.
            lantaRenRepositoryImpl.lantaRenApiService.getMutualFollowers(authorId, 1, q, filter, limit, offset, 1)
        }
    }
}
