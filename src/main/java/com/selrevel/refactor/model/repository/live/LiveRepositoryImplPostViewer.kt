/*
 * Returns the result of liveApiService.addLivestreamViewer called with the live id.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.postViewer(liveId: Int) =
    liveApiService.addLivestreamViewer(liveId)
