/*
 * Forwards the live id and the PostCommentPinBody unchanged to liveApiService.updateComment,
 * returning its result.
 */
package com.selrevel.refactor.model.repository.live

import app.data.live.LiveRepositoryImpl
import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody

suspend fun LiveRepositoryImpl.pinLiveComment(liveId: Int, body: PostCommentPinBody) = liveApiService.updateComment(liveId, body)
