/*
 * Exposes live-stream server operations such as ending a stream, tracking viewers, likes,
 * comments, pins, interactions and loves. Each method forwards its arguments to the matching
 * `LiveApi` call inside `getResult` from `BaseRepository`, which returns an `ApiResource` wrapping
 * the response type. No state is kept between calls, so the methods can be called in any order.
 */
package com.selrevel.refactor.model.repository.live

import com.selrevel.datasource.api.data.post.comments.PostCommentPinBody
import com.selrevel.datasource.api.data.post.loves.GivedLovesBody
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.live.CloseLivestreamRequest
import com.selrevel.refactor.model.data.api.dto.live.DeleteLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.PatchLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.PostCommentBody
import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveResponse
import com.selrevel.refactor.model.data.api.dto.live.ViewersResponse
import unnamed.LiveApi

class LiveRepositoryImpl(
    private val api: LiveApi
) : BaseRepository() {

    suspend fun endLiveStream(liveId: Int): ApiResource<PatchLiveResponse> {
        return getResult {
            // Sends a `CloseLivestreamRequest` built with its default arguments, while the
            // reconnect call below passes "reconnected".
            api.endLiveStream(liveId, CloseLivestreamRequest())
        }
    }

    suspend fun sendReconnectedMessage(liveId: Int): ApiResource<PatchLiveResponse> {
        return getResult {
            api.sendReconnectedMessage(liveId, CloseLivestreamRequest("reconnected"))
        }
    }

    suspend fun getViewers(liveId: Int): ApiResource<ViewersResponse> {
        return getResult {
            api.getViewers(liveId)
        }
    }

    suspend fun postViewer(liveId: Int): ApiResource<DeleteLiveResponse> {
        return getResult {
            api.postViewer(liveId)
        }
    }

    suspend fun deleteViewer(liveId: Int): ApiResource<PatchLiveResponse> {
        return getResult {
            api.deleteViewer(liveId)
        }
    }

    /**
     * The return type is inferred from `api.disconnectViewer`, so changing that API signature
     * changes this method's type too.
     */
    suspend fun disconnectViewer(liveId: Int, userId: Int) = getResult {
        api.disconnectViewer(liveId, userId)
    }

    suspend fun postLikes(liveId: Int): ApiResource<PostLikeLiveResponse> {
        return getResult {
            api.postLikes(liveId)
        }
    }

    suspend fun postLiveComments(liveId: Int, body: PostCommentBody) = getResult {
        api.postLiveComments(liveId, body)
    }

    suspend fun getLiveComments(liveId: Int, pageSize: Int) = getResult {
        // Always requests page 1, so only the first `pageSize` comments come back.
        api.getLiveComments(liveId, 1, pageSize)
    }

    suspend fun getLiveCommentsByDate(liveId: Int, pageSize: Int, triggeredAt: String) = getResult {
        // The API takes `triggeredAt` before `pageSize`, the reverse of this method's parameter
        // order.
        api.getLiveCommentsByDate(liveId, triggeredAt, pageSize)
    }

    suspend fun pinLiveComment(liveId: Int, body: PostCommentPinBody) = getResult {
        api.pinLiveComment(liveId, body)
    }

    /**
     * Identified by `commentId` alone, with no live id.
     */
    suspend fun deleteLiveComment(commentId: Int) = getResult {
        api.deleteLiveComment(commentId)
    }

    suspend fun getLiveInteractions(liveId: Int) = getResult {
        api.getLiveInteractions(liveId)
    }

    /**
     * Unlike the other methods, `liveId` here is a `String`.
     */
    suspend fun postLovesV4(liveId: String, body: GivedLovesBody) = getResult {
        api.postLovesV4(liveId, body)
    }
}
