package com.selrevel.refactor.model.repository.selrevel.user

/**
 * Forwards limit and includeHidden unchecked; the return type follows the service call's declared
 * type.
 */
suspend fun UserRepositoryImpl.getUserPosts(userId: Int, limit: Int, includeHidden: Boolean) =
    getResult { userApiService.getUserPosts(userId, limit, includeHidden) }
