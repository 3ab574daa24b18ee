/*
 * Returns the result of liveApiService.sendLivestreamLike called with the live id.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.postLikes(liveId: Int) =
    liveApiService.sendLivestreamLike(liveId)
