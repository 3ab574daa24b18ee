/*
 * Returns whatever liveApiService.getLivestreamInteractions yields for the given live id.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.getLiveInteractions(liveId: Int) = liveApiService.getLivestreamInteractions(liveId)
