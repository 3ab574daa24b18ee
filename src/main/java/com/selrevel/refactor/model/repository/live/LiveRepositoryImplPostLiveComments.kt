/*
 * Forwards the live id and PostCommentBody unchanged to liveApiService.postLivestreamComment and
 * returns that call's result.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl
import com.selrevel.refactor.model.data.api.dto.live.PostCommentBody

suspend fun LiveRepositoryImpl.postLiveComments(liveId: Int, body: PostCommentBody) = liveApiService.postLivestreamComment(liveId, body)
