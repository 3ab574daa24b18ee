/*
 * Sends an amount of love to a user in a room.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.GiveLoveBody

/**
 * Give love API call
 */
suspend fun LantaRenRepositoryImpl.giveLove(
    userId: Int, roomId: String, amount: Int
) =
    getResult {
        val body = GiveLoveBody(loves = amount)
        // The service takes roomId before userId, the reverse of this function's parameter order.
        lantaRenApiService.giveLove(
            roomId,
            userId,
            body
        )
    }
