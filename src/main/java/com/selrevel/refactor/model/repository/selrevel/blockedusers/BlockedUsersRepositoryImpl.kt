/*
 * Forwards blocked-user calls to BlockedUsersApi, with the inherited getResult producing the
 * ApiResource that each suspend method returns.
 */
package com.selrevel.refactor.model.repository.selrevel.blockedusers

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.blockedusers.UnblockUserResponse
import api.endpoints.BlockApi

class BlockedUsersRepositoryImpl(private val api: BlockApi) : BaseRepository() {
    suspend fun deleteBlockedUser(userId: Int): ApiResource<UnblockUserResponse> = getResult { api.unblockUser(userId) }
    /**
     * The second API argument is always the literal 1, and only page varies; the return type is
     * inferred from the getResult wrapper.
     */
    suspend fun getBlockedUsers(page: Int) = getResult { api.getBlockedUsers(page, 1) }
}
