/*
 * Implements ProfileRepository by handing each call to one of three injected API services:
 * profile, follow or post. Each forwarding method passes its arguments straight to one service
 * call inside getResult, inherited from BaseRepository, which yields the ApiResource the method
 * returns. The class keeps no state beyond the services, so calls need no particular order and may
 * run concurrently. Five methods skip the services and return createError at once.
 */
package com.selrevel.refactor.model.repository.profile

import app.data.profile.ProfileRepository
import api.endpoints.FollowApi2
import api.endpoints.PostApi
import api.endpoints.UserProfileApi

import com.selrevel.datasource.api.data.followers.BlockResponse
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.post.PostDeleteResponse
import com.selrevel.datasource.api.data.post.TrackVideoBody
import com.selrevel.datasource.api.data.post.UpdatedPostData
import com.selrevel.datasource.api.data.post.collection.Posts
import com.selrevel.datasource.api.data.post.like.LikeResponse
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.datasource.api.data.profile.GetLiveStreamResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.datasource.api.data.story.collection.Stories
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse

import okhttp3.ResponseBody

/**
 * The services are fixed at construction: profile lookups, stories, categories and livestreams use
 * profileApiService; follow and block calls use followApiService; post, like and love calls use
 * postApiService.
 */
class ProfileRepositoryImpl(
    private val profileApiService: UserProfileApi,
    private val followApiService: FollowApi2,
    private val postApiService: PostApi,
) : BaseRepository(), ProfileRepository {
    /**
     * The id goes unchanged to getUser; getProfileByUsername returns this same type.
     */
    override suspend fun getProfile(id: Int): ApiResource<ProfileResponse.Success> = getResult { profileApiService.getUser(id) }

    override suspend fun followUser(id: Int): ApiResource<FollowResponse.Success> {
        return getResult {
            followApiService.followUser(id)
        }
    }

    /**
     * Checking, following and unfollowing all return FollowResponse.Success, so callers read the
     * result through one type.
     */
    override suspend fun checkFollowUser(id: Int): ApiResource<FollowResponse.Success> {
        return getResult {
            followApiService.checkFollow(id)
        }
    }

    override suspend fun unfollowUser(id: Int): ApiResource<FollowResponse.Success> {
        return getResult {
            followApiService.unfollowUser(id)
        }
    }

    override suspend fun blockUser(id: Int): ApiResource<BlockResponse.Success> {
        return getResult { followApiService.blockUser(id) }
    }

    override suspend fun checkUserSubscription(id: Int): ApiResource<FollowResponse.Success> {
        return getResult { followApiService.subscribeUser(id) }
    }

    /**
     * index goes through unchanged as the isIndexed argument, null included; nothing here maps or
     * checks its value.
     */
    override suspend fun updatePostIsIndexed(id: Int, index: Int?): ApiResource<Posts.SuccessSinglePostData> {
        return getResult { postApiService.updatePostIndexing(id, isIndexed = index) }
    }

    override suspend fun deletePost(id: Int): ApiResource<PostDeleteResponse.Success> {
        return getResult { postApiService.deletePost(id) }
    }

    /**
     * Looks a user up by username and returns the same ProfileResponse.Success type as
     * getProfile.
     */
    override suspend fun getProfileByUsername(username: String): ApiResource<ProfileResponse.Success> {
        return getResult { profileApiService.findUserByName(username) }
    }

    /**
     * Takes no id, so which user's status comes back depends only on getMyStatus.
     */
    override suspend fun getUserStatus(): ApiResource<UserStatusResponse> {
        return getResult { profileApiService.getMyStatus() }
    }

    /**
     * Both love methods take GivedLoves and return LovesResponse.Success but reach different
     * PostApi calls: this one giveEpisodeLoves, postLovesToUnlock givePostLoves.
     */
    override suspend fun giveFbPlusLove(id: Int, giftedLoves: GivedLoves): ApiResource<LovesResponse.Success> {
        return getResult { postApiService.giveEpisodeLoves(id, giftedLoves) }
    }

    override suspend fun postLovesToUnlock(id: Int, giftedLoves: GivedLoves): ApiResource<LovesResponse.Success> {
        return getResult {
            postApiService.givePostLoves(id, giftedLoves)
        }
    }

    /**
     * likePost and unlikePost share LikeResponse.Success and differ only in the PostApi call they
     * make.
     */
    override suspend fun likePost(id: Int): ApiResource<LikeResponse.Success> = getResult { postApiService.likePost(id) }
    override suspend fun unlikePost(id: Int): ApiResource<LikeResponse.Success> = getResult { postApiService.unlikePost(id) }

    override suspend fun getCategories(): ApiResource<CategoriesResponse.Success> = getResult { profileApiService.getMyCategories() }

    override suspend fun getStories(id: Int): ApiResource<Stories.Success> = getResult { profileApiService.getUserStories(id) }
    override suspend fun unblockUser(id: Int): ApiResource<BlockResponse.Success> = getResult { followApiService.unblockUser(id) }

    /**
     * The result wraps a raw OkHttp ResponseBody rather than a parsed model, so the caller reads
     * the body and should close it.
     */
    override suspend fun downloadTrackVideo(trackVideoBody: TrackVideoBody): ApiResource<ResponseBody> = getResult { postApiService.trackVideoView(trackVideoBody) }

    override suspend fun getLiveStream(id: Int): ApiResource<GetLiveStreamResponse.Success> {
        return getResult {
            profileApiService.getUserLivestreams(id)
        }
    }

    /**
     * Named arguments bind id to postId and data to post, so reordering the PostApi parameters
     * cannot swap them silently.
     */
    override suspend fun updatePost(id: Int, data: UpdatedPostData): ApiResource<PostDeleteResponse.Success> {
        return getResult {
            postApiService.updatePost(postId = id, post = data)
        }
    }

    // No API in the app has endpoints for these five, so they answer with an error.
    override suspend fun getPost(postId: Int, position: Int?): ApiResource<Posts.SuccessSinglePostData> = createError("no endpoint", null)
    /**
     * These stubs ignore their arguments, call no service and pass null as the second argument to
     * createError, so repeating a call always gives the same error.
     */
    override suspend fun giveLoves(streamId: Int, body: GivedLoves): ApiResource<LovesResponse.Success> = createError("no endpoint", null)
    override suspend fun removeLoves(streamId: Int, body: GivedLoves): ApiResource<LovesResponse.Success> = createError("no endpoint", null)
    override suspend fun removeFollower(userId: Int): ApiResource<FollowResponse.Success> = createError("no endpoint", null)
    override suspend fun acceptFollowRequest(userId: Int): ApiResource<FollowResponse.Success> = createError("no endpoint", null)
}
