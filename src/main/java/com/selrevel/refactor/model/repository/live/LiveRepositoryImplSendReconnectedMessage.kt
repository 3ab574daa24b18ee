/*
 * Calls liveApiService.closeLivestream with the live id and a CloseLivestreamRequest built from
 * "reconnected", returning the result.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl
import com.selrevel.refactor.model.data.api.dto.live.CloseLivestreamRequest

suspend fun LiveRepositoryImpl.sendReconnectedMessage(liveId: Int) =
    liveApiService.closeLivestream(liveId, CloseLivestreamRequest("reconnected"))
