package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Remove pin link API call
 */
suspend fun LantaRenRepositoryImpl.removePinLink(
    roomId: String, pinLinkId: Int
) =
    getResult { lantaRenApiService.removePinnedLink(roomId, pinLinkId) }
