/*
 * Passes the live id, lastDate string and page size positionally to
 * liveApiService.getLivestreamCommentsSince.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.getLiveCommentsByDate(liveId: Int, lastDate: String, pageSize: Int) = liveApiService.getLivestreamCommentsSince(liveId, lastDate, pageSize)
