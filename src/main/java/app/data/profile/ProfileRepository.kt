/*
 * Declares the suspending network calls behind a profile screen: loading a profile by id or
 * username, single posts, stories, categories, live streams and user status, plus actions on
 * posts, loves and follow or block relations. Every call answers with an ApiResource around a
 * response type, most of them a Success subtype.
 */
package app.data.profile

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
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import okhttp3.ResponseBody

/**
 * Repository that handles profile objects.
 * Fetch profile, likes, posts, follow, etc
 * */
interface ProfileRepository{

    suspend fun getProfile(profileId: Int): ApiResource<ProfileResponse.Success>

    /**
     * Takes a nullable position alongside the post id and answers with single-post data.
     */
    suspend fun getPost(postId: Int, position: Int?): ApiResource<Posts.SuccessSinglePostData>

    /**
     * Liking and unliking share the LikeResponse.Success answer type, so callers read both results
     * the same way.
     */
    suspend fun likePost(postId: Int): ApiResource<LikeResponse.Success>
    suspend fun unlikePost(postId: Int): ApiResource<LikeResponse.Success>

    suspend fun getProfileByUsername(username:String): ApiResource<ProfileResponse.Success>

    suspend fun getLiveStream(streamId:Int): ApiResource<GetLiveStreamResponse.Success>

    suspend fun getUserStatus(): ApiResource<UserStatusResponse>

    /**
     * giveLoves and removeLoves take the same GivedLoves body for a stream id and both answer with
     * LovesResponse.Success.
     */
    suspend fun giveLoves(streamId:Int,body: GivedLoves): ApiResource<LovesResponse.Success>

    suspend fun getStories(userId:Int): ApiResource<Stories.Success>

    suspend fun getCategories():ApiResource<CategoriesResponse.Success>

    suspend fun removeLoves(streamId:Int, body: GivedLoves): ApiResource<LovesResponse.Success>

    /**
     * The six follow and block calls below each take only a user id; the follow ones answer
     * FollowResponse.Success, the block ones BlockResponse.Success.
     */
    suspend fun followUser(userId: Int): ApiResource<FollowResponse.Success>
    suspend fun unfollowUser(userId: Int): ApiResource<FollowResponse.Success>
    suspend fun removeFollower(userId: Int): ApiResource<FollowResponse.Success>
    suspend fun acceptFollowRequest(userId: Int): ApiResource<FollowResponse.Success>
    suspend fun blockUser(userId: Int): ApiResource<BlockResponse.Success>
    suspend fun unblockUser(userId: Int): ApiResource<BlockResponse.Success>

    suspend fun deletePost(postId: Int): ApiResource<PostDeleteResponse.Success>


    /**
     * Answers with the same PostDeleteResponse.Success type as deletePost.
     */
    suspend fun updatePost(postId: Int,updatedPostData: UpdatedPostData): ApiResource<PostDeleteResponse.Success>

     /**
      * Answers with the raw okhttp ResponseBody instead of a parsed model, so the caller reads the
      * body itself.
      */
     suspend fun downloadTrackVideo(body: TrackVideoBody): ApiResource<ResponseBody>

    suspend fun checkFollowUser(userId: Int): ApiResource<FollowResponse.Success>
    suspend fun checkUserSubscription(userId: Int): ApiResource<FollowResponse.Success>
    suspend fun updatePostIsIndexed(postId: Int, index: Int?): ApiResource<Posts.SuccessSinglePostData>
    /**
     * giveFbPlusLove and postLovesToUnlock reuse the GivedLoves body and loves answer type, keyed
     * by episode id and post id.
     */
    suspend fun giveFbPlusLove(episodeId: Int, body: GivedLoves): ApiResource<LovesResponse.Success>
    suspend fun postLovesToUnlock(postId: Int, body: GivedLoves): ApiResource<LovesResponse.Success>


}
