/*
 * Calls liveApiService.updateLivestream with the live id and a default-constructed
 * CloseLivestreamRequest, returning its result.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl
import com.selrevel.refactor.model.data.api.dto.live.CloseLivestreamRequest

suspend fun LiveRepositoryImpl.endLiveStream(liveId: Int) =
    liveApiService.updateLivestream(liveId, CloseLivestreamRequest())
