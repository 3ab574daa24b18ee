package com.selrevel.refactor.model.repository.selrevel.user

/**
 * Forwards page and useCache unchecked; the return type follows the service call's declared
 * type.
 */
suspend fun UserRepositoryImpl.getUserPosts(userId: Int, page: Int, useCache: Boolean) =
    getResult { userApiService.getUserPosts(userId, page, useCache) }
