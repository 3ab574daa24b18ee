/*
 * Wraps two IxneNorSearchApi calls, a friend search and a batch invite, each in the getResult
 * block from BaseRepository, so callers receive whatever getResult builds from the response; only
 * the api reference is held.
 */
package com.selrevel.refactor.model.repository.directvoice.invitefriends

import api.endpoints.IxneNorSearchApi
import app.repo.room.invite.InviteFriendsRepository
import com.selrevel.networking.base.BaseRepository
import com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends.InviteFriendsBody

/**
 *All network related calls are handled in this class.
 * */

class InviteFriendsRepositoryImpl(
    private val api : IxneNorSearchApi,
) : BaseRepository(), InviteFriendsRepository
{


    suspend fun getUserMutuals(
        friendUserId: Int,
        page: Int,
        search: String,
        limit : Int,
        cursor: Int?
    ) = getResult {
        // The fifth argument is fixed at 1 for every search, and cursor is passed through
        // unchanged, null included.
        api.searchFriends(friendUserId,page,search,limit,1,cursor)
    }

    suspend fun inviteUsers(
        token: String,
        userId: List<Int>
    ) = getResult {
        api.inviteFriends(token, InviteFriendsBody(userId))
    }

}
