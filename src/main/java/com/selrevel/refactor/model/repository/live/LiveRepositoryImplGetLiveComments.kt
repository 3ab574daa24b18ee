/*
 * Maps liveId to videoId, lastID to page and pageSize to perPage for
 * liveApiService.getLivestreamComments.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.getLiveComments(liveId:Int, lastID: Int, pageSize: Int) = liveApiService.getLivestreamComments(
    videoId = liveId,
    page = lastID,
    perPage = pageSize
)
