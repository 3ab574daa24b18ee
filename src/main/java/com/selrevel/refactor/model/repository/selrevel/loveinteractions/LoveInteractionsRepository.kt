/*
 * Sends love, like, view and follow requests for a post or user through the injected API, each
 * passed as a block to getResult inherited from BaseRepository and awaited in a coroutine. The
 * three post methods choose one of three endpoints from two flags; follow and unfollow forward the
 * user id unchanged.
 */
package com.selrevel.refactor.model.repository.selrevel.loveinteractions

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import okhttp3.ResponseBody
import unnamed.LoveInteractionsApi

class LoveInteractionsRepository(
    val api: LoveInteractionsApi
) : BaseRepository() {
    suspend fun checkFollowage(userId: Int) = getResult {
        api.checkFollowage(userId = userId)
    }

    /**
     * isAll is checked first, so with both flags true the all endpoint is used and with both false
     * the plain one; offset is always 1, so callers vary only limit.
     */
    suspend fun getPostLoveInteractions(postId: Int,isAll:Boolean,isFriends:Boolean,limit:Int) = getResult {
        if (isAll){
            api.getPostLovesAll(postId = postId,limit = limit, offset = 1)
        }else if(isFriends){
             api.getPostLovesFriends(postId = postId,limit = limit, offset = 1)
        }else{
            api.getPostLoves(postId = postId,limit = limit, offset = 1)
        }
    }
    suspend fun getPostLikeInteractions(postId: Int,isAll:Boolean,isFriend:Boolean,limit:Int) = getResult {
        if (isAll){
            api.getPostLikesAll(postId = postId,limit = limit, offset = 1)
        }else if(isFriend){
            api.getPostLikesFriends(postId = postId,limit = limit, offset = 1)
        }else{
            api.getPostLikes(postId = postId,limit = limit, offset = 1)
        }
    }
    /**
     * Same flag order as the loves and likes methods, here for view endpoints.
     */
    suspend fun getPostViewInteractions(postId: Int,isAll:Boolean,isFriend:Boolean,limit:Int) = getResult {
        if (isAll){
            api.getPostViewsAll(postId = postId,limit = limit, offset = 1)
        }else if(isFriend){
            api.getPostViewsFriends(postId = postId,limit = limit, offset = 1)
        }else{
            api.getPostViews(postId = postId,limit = limit, offset = 1)
        }
    }

    suspend fun unfollowUser(userId: Int): ApiResource<ResponseBody> = getResult {
       api.unfollow(userId)
    }
    suspend fun followUser(userId: Int): ApiResource<ResponseBody> = getResult {
        api.follow(userId)
    }
}
