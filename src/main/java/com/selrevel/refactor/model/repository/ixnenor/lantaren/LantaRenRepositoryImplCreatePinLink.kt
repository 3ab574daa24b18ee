/*
 * Pins a link in a room, building the request body with toPinLinkBody(true), where updatePinLink
 * passes false.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData

/**
 * Create pin link API call
 */
suspend fun LantaRenRepositoryImpl.createPinLink(roomId: String, pinLinkData: PinLinkData) =
    getResult {
        val pinLinkBody = pinLinkData.toPinLinkBody(true)
        lantaRenApiService.pinLink(roomId, pinLinkBody)
    }
