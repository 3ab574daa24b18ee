/*
 * Hands both the live id and viewer id to liveApiService.removeLivestreamViewer unchanged.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.disconnectViewer(liveId: Int, viewerId: Int) =
    liveApiService.removeLivestreamViewer(liveId, viewerId)
