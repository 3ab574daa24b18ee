/*
 * Forwards the comment id unchanged to liveApiService.deleteComment, returning its result.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl

suspend fun LiveRepositoryImpl.deleteLiveComment(commentId: Int) =
    liveApiService.deleteComment(commentId)
