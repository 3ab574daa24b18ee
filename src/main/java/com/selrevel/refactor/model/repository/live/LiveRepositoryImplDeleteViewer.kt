/*
 * Passes the viewer id straight to liveApiService.leaveLivestream, returning its result.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.deleteViewer(viewerId: Int) =
    liveApiService.leaveLivestream(viewerId)
