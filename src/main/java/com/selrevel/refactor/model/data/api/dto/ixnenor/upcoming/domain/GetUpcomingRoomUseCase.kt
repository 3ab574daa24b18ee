/*
 * Exposes the repository's upcoming-room fetch for a user id as one callable step.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.domain

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model.UpcomingRoomResponse
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

class GetUpcomingRoomUseCase(
    private val lantaRenRepositoryImplementation: LantaRenRepositoryImpl,
) {
    /**
     * The operator form lets callers write useCase(userId), and the repository's ApiResource
     * result is passed back unchanged.
     */
    suspend operator fun invoke(userId: String): ApiResource<UpcomingRoomResponse> {
        return lantaRenRepositoryImplementation.fetchUpcomingRooms(userId)
    }

}
