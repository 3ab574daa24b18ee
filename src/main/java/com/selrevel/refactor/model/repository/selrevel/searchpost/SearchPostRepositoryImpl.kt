/*
 * Forwards each repository call in a single step to the injected post API and returns its
 * HttpResponse untouched, so callers handle status checks and body parsing.
 */
package com.selrevel.refactor.model.repository.selrevel.searchpost

import api.endpoints.PostApi2
import app.repo.searchpost.SearchPostRepository
import com.selrevel.datasource.api.data.post.TrackVideoBody
import com.selrevel.datasource.api.data.post.loves.GivedLoves

/**
 * Keeps no state besides the API client, so calls need no particular order.
 */
class SearchPostRepositoryImpl(
    private val api: PostApi2,
) : SearchPostRepository {

    override suspend fun getUserId(
        accountName: String
    ): HttpResponse = api.findUserByName(accountName)

    override suspend fun getUserStats(): HttpResponse = api.getUserStatus()

    /**
     * Named arguments tie each value to its API parameter, and a null keyword is passed on as
     * null.
     */
    override suspend fun getRecommendations(
        userId: Int,
        keyword: String?,
        limit: Int,
        offset: Int,
    ): HttpResponse = api.getPostRecommendations(userId = userId, keyword = keyword, limit = limit, offset = offset)

    override suspend fun getPostResource(postId: Int): HttpResponse = api.getPost(postId)

    override suspend fun postVideoCounter(body: TrackVideoBody): HttpResponse = api.trackPostViewers(body)

    override suspend fun postLoves(
        postId: Int,
        givedLoves: GivedLoves
    ): HttpResponse = api.lovePost(postId, givedLoves)

    /**
     * The indexed flag is an Int, not a Boolean, and reaches the API unchanged.
     */
    override suspend fun updatePostIsIndexed(postId: Int, isIndexed: Int): HttpResponse = api.updatePost(postId, isIndexed)

    override suspend fun deletePost(postId: Int): HttpResponse  = api.deletePost(postId)

}
