package com.selrevel.refactor.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.model.IxneNorPostInfo
import com.selrevel.model.Post
import com.selrevel.networking.model.ApiResource
import app.di.InteractionsUseCase
import app.di.RecommendationsUseCase
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.PostResourceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads one post through the recommendations use case's search repository, maps the response into
 * a Post and publishes it on results, while the other methods each launch one interaction call in
 * viewModelScope. getPost is the only method that reads a response or writes shared state
 * (lastPostId and results); the interaction methods are fire-and-forget and can be called in any
 * order.
 */
class PostViewModel(
    private val postUseCase: RecommendationsUseCase,
    private val interactionsUseCase: InteractionsUseCase
) : ViewModel() {
    /** The post that getPost last loaded; PostFragment reloads it on resume. */
    var lastPostId = -1
        /**
         * Only getPost changes it, so it stays -1 until the first load is requested.
         */
        private set

    /**
     * Only Success values are ever posted here, so a failed or skipped load leaves observers
     * holding the previous post, if any.
     */
    val results = MutableLiveData<PostResult>()

    fun getPost(postId: Int) {
       // Set before the request starts, so it records the requested id even when that load later
       // fails or posts nothing.
       lastPostId = postId
       viewModelScope.launch(Dispatchers.Main) {
           // run brings the repository's getResult and api into scope; the returned status alone
           // chooses which branch below runs.
           postUseCase.searchPostRepository.run { getResult { api.getPost(postId) } }.let { dataSourceResult ->
               when(dataSourceResult.status) {
                   ApiResource.Status.SUCCESS -> {
                       // The response body carries the post under data and its author under
                       // included.user; both feed the Post built below.
                       val data = (dataSourceResult.data as PostResourceResponse).data
                       val user = (dataSourceResult.data as PostResourceResponse).included.user

                       // Each !! throws if that field is null, and then no result is posted;
                       // caption alone falls back to an empty string.
                       val post = try { Post(
                           id = data.id,
                           username = user.attributes?.userName!!,
                           verified = user.attributes?.isVerified!!,
                           investor = user.attributes?.isInvestor!!,
                           usernameId = user.attributes?.id!!,
                           userProfileImage = user.attributes?.avatar!!,
                           feedImage = data.attributes.media.original.url!!,
                           imageThumb = data.attributes.media.thumbnail.url!!,
                           type = data.attributes.media.original.type,
                           caption = data.attributes.caption ?: "",
                           isUnlocked = data.attributes.isUnlocked,
                           isExclusive = data.attributes.isExclusive,
                           requiredLoves = data.attributes.requiredLoves.toInt(),
                           createdAt = data.attributes.createdAt,
                           tvId = data.attributes.tvId,
                           url = data.attributes.url,
                           isEditable = data.attributes.isEditable,
                           canChangeToExclusive = data.attributes.canChangeToExclusive,
                           ixneNorPostInfo = if (data.attributes.voiceChannel != null) {
                               // A missing voice channel yields a default IxneNorPostInfo, so
                               // voiceChannelInfo is never null.
                               IxneNorPostInfo(
                                    userId = data.attributes.voiceChannel!!.data.userId,
                                    name = data.attributes.voiceChannel!!.data.name,
                                    topic = data.attributes.voiceChannel!!.data.topic,
                                    interests = data.attributes.voiceChannel!!.data.interests,
                                    channelType = data.attributes.voiceChannel!!.data.channelType,
                                    totalUsers = data.attributes.voiceChannel!!.data.totalUsers,
                                    extraUsers = data.attributes.voiceChannel!!.data.extraUsers,
                                    blurredUser = data.attributes.voiceChannel!!.data.blurredUser,
                                    users = data.attributes.voiceChannel!!.data.users
                               )
                           } else IxneNorPostInfo(),
                          location = data.attributes.location,
                           isHideable = data.attributes.isHideable,
                           isIndexed = data.attributes.isIndexed
                       ) } catch (e: NullPointerException) { null }

                       // A null post means a required field was missing, so nothing is posted for
                       // this load.
                       if (post != null) results.postValue(PostResult.Success(response = post))
                   }
                   // LOADING, ERROR and EMPTY are all ignored, so observers see no change and no
                   // error value for them.
                   ApiResource.Status.LOADING -> { }
                   ApiResource.Status.ERROR -> { }
                   ApiResource.Status.EMPTY -> { }
               }
           }
       }
    }

    fun addFbPlusViewer(postId: Int) {
        // The job is tied to viewModelScope, so it is cancelled when the ViewModel is cleared; its
        // result is not read.
        viewModelScope.launch {
            interactionsUseCase.syncInteraction(postId)
        }
    }

    fun addMisabexViewer(postId: Int) {
        // Despite the method's name, this calls removeInteraction for the post.
        viewModelScope.launch {
            interactionsUseCase.removeInteraction(postId)
        }
    }

    fun addPostVideoViewer(postId: Int) {
        // Calls syncInteractionCount for the post and does not read its result.
        viewModelScope.launch {
            interactionsUseCase.syncInteractionCount(postId)
        }
    }

    fun updateViewers(postId: Int, porting: Int, fbInteraction: String) {
        viewModelScope.launch {
            // porting and fbInteraction are passed on unchanged; nothing here checks their values.
            interactionsUseCase.sendInteractionAction(postId, porting, fbInteraction)
        }
    }

    /**
     * Success is the only subtype, so a when over PostResult needs just that one branch.
     */
    sealed class PostResult {
        data class Success(
            val response: Post
        ) : PostResult()
    }
}
