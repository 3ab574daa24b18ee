/*
 * Forwards liveID and the GivedLoves payload unchanged to liveApiService.sendLivestreamLove,
 * returning its result.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl
import com.selrevel.datasource.api.data.post.loves.GivedLoves

suspend fun LiveRepositoryImpl.postLoves(
    liveID: Int,
    loves: GivedLoves
) =
    liveApiService.sendLivestreamLove(liveID, loves)
