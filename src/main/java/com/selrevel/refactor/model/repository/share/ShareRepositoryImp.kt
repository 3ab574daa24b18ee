/*
 * Sends sharing requests to ShareApi to fulfil the MessagesRepository contract, wrapping each
 * request in getResult from BaseRepository so callers receive an ApiResource. Two methods send
 * message bodies to different endpoints, while publishMisabex first builds a TalvodorEventBody
 * from its two ids.
 */
package com.selrevel.refactor.model.repository.share

import api.endpoints.ShareApi
import app.data.messages.MessagesRepository
import com.selrevel.datasource.api.data.messages.ShareMessageBody
import com.selrevel.datasource.api.data.messages.ShareMessageTypedBody
import com.selrevel.datasource.api.data.messages.ShareModel
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.misabex.PublishMisabexResponse
import com.selrevel.refactor.model.data.api.dto.misabex.TalvodorEventBody

class ShareRepositoryImp(private val shareApiService: ShareApi) : BaseRepository(),
        MessagesRepository {
    /**
     * Opens a conversation via createConversation; shareMessageTyped below sends a typed body to a
     * separate endpoint.
     */
    override suspend fun shareMessage(body: ShareMessageBody): ApiResource<ShareModel?> = getResult {
        shareApiService.createConversation(body)
    }

    override suspend fun publishMisabex(
            userId: String,
            id: String
    ): ApiResource<PublishMisabexResponse?> {
        // The body is built before getResult, so only the shareTalvodor request runs inside the
        // wrapped block; userId is stored in the songId field.
        val body = TalvodorEventBody(id, songId = userId)
        return getResult {
            shareApiService.shareTalvodor(body)
        }
    }

    /**
     * Returns the same ApiResource<ShareModel?> type as shareMessage.
     */
    override suspend fun shareMessageTyped(body: ShareMessageTypedBody): ApiResource<ShareModel?> = getResult {
        shareApiService.shareDirectMessage(body)
    }
}
