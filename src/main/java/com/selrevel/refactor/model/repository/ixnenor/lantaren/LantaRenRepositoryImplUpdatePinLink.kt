/*
 * Edits an existing pinned link in a room.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData

/**
 * Update pin link API call
 */
suspend fun LantaRenRepositoryImpl.updatePinLink(roomId: String, pinLinkData: PinLinkData) =
    getResult {
        // The id is sent separately from the body, which toPinLinkBody builds with false, where
        // createPinLink passes true.
        val pinLinkId: Int = pinLinkData.pinLinkId
        val pinLinkBody = pinLinkData.toPinLinkBody(false)
        lantaRenApiService.updatePinnedLink(roomId, pinLinkId, pinLinkBody)
    }
