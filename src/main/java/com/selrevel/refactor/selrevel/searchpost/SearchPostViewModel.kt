/*
 * Loads recommended posts around a starting post, converts API records into Post objects, and
 * carries out likes, loves, unlocks, view counts, indexing changes and deletion for the screen
 * that observes it. Network results come back as LiveData values or through the callback
 * properties, and only the branch for status ordinal 0 reads response data. postId, feedType and
 * filterId must hold non-null values before any recommendation request. pageNumber is shared:
 * loadPosts reads it, getMoreRecommendations raises it, and deletePost resets it to 1. Most
 * requests run in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.selrevel.refactor.selrevel.searchpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.di.MisabexLikeUseCase
import app.di.InteractionsUseCase
import app.di.RecommendationsUseCase
import app.di.ProfileViewModelFactory
import app.di2.BaseViewModel
import app.subscribe.ErrorBody
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.post.TrackVideoBody
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.model.IxneNorPostInfo
import com.selrevel.model.Post
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * searchPostUsersUsecase handles recommendations, post resources, stats, user lookup, indexing and
 * deletion; likesUseCase handles liking and unliking; getInteractionsUseCase receives the matching
 * interaction updates after those calls return.
 */
class SearchPostViewModel(private val searchPostUsersUsecase: RecommendationsUseCase, profileUseCase: ProfileViewModelFactory, private val likesUseCase: MisabexLikeUseCase, private val getInteractionsUseCase: InteractionsUseCase) :
    BaseViewModel(){
 /**
  * loadPosts replaces this list with a new one rather than adding to it, so it always holds the
  * last page that loadPosts fetched.
  */
 var recommendations: ArrayList<Post> = ArrayList()
 /**
  * Holds only the most recent extra page from getMoreRecommendations, not every extra page fetched
  * so far.
  */
 var moreRecommendations: ArrayList<Post> = ArrayList()
 /**
  * Called by getUnlockedPostResources with the post id, the thumbnail URL and the media type (""
  * when the type is null), and only when a thumbnail URL is present.
  */
 var onUnlockedPostResource: ((id:Int?,url: String?, type: String)-> Unit)? = null
 /**
  * Must be set before getUserId runs; while it is null, the fetched id is dropped.
  */
 var onUserIdFetched : ((Int) -> Unit)? = null
 var recommendationsEmpty = MutableLiveData(false)
 /**
  * Set to true only after loadPosts gets at least one post, and never set back to false in this
  * class.
  */
 var shouldShowEmpty  = MutableLiveData(false)
 /**
  * Posted true after each non-empty extra page and never reset here, so observers get a true value
  * on every such page.
  */
 var moreRecommendationsLoaded = MutableLiveData(false)
 var postCount = MutableLiveData<Int>()
 /**
  * The post the list starts from, and where its recommendations come from: posts/{postId}/recommendations
  * with source_type = feedType ("discovery" or "category") and source_id = filterId.
  */
 var postId = MutableLiveData<Int?>(0)
 var feedType = MutableLiveData("")
 /**
  * loadPosts and getMoreRecommendations read postId, feedType and filterId with !!, so a null
  * value in any of them throws there.
  */
 var filterId = MutableLiveData<Int?>(0)
 var userPostId: Int? = null
 var backToSearch = MutableLiveData<Boolean?>()
 var firstVisiblePosition = 0
 val removedPost = MutableLiveData<Int>()
 val viewedVideoId = MutableLiveData<Int>()
     var isLoadingMore = MutableLiveData(false)
 var loadingState = MutableLiveData<Int>()
     /**
      * The page index for recommendation requests, starting at 1. Callers see the result of
      * getMoreRecommendations only after its coroutine has changed this field.
      */
     var pageNumber = 1
     var totalLoves = MutableLiveData(0)
     var totalSubscriptions = MutableLiveData(0)
     var subscriptionsAvailable = MutableLiveData(0)
     var unlockUrl = MutableLiveData("")
     var mediaType: String? = null
     var unlockPostId = MutableLiveData(0)
     var instance: Int? = null
     private val errorBody = MutableLiveData<ErrorBody>()
     val errors: LiveData<ErrorBody> = errorBody
    private val followResult = MutableLiveData<ApiResource<FollowResponse>>()


     /**
      * True while changePostIndexedStatus is waiting for its result. A status ordinal other than 0
      * or 1 leaves it true.
      */
     var isUpdating = MutableLiveData(false)
     var pendingCount : Int = 0

     /**
      * Sends isIndexed as 1 or 0. On status ordinal 0, onSuccess runs before isUpdating is
      * cleared, so the callback still sees the updating state.
      */
     fun changePostIndexedStatus(postId: Int, isIndexed: Boolean, onSuccess: (postId: Int, isIndexed: Boolean) -> Unit) {
         isUpdating.value = true
         viewModelScope.launch(Dispatchers.Main) {
             val result = searchPostUsersUsecase.searchPostRepository.updatePostIsIndexed(
                 postId,
                 if (isIndexed) 1 else 0
             )

             when (result.status.ordinal) {
                 0 -> {
                     onSuccess(postId, isIndexed)
                     isUpdating.value = false
                 }
                 1 -> {
                     isUpdating.value = false
                 }
             }
         }
     }

     /**
      * Requests whatever page pageNumber holds. deletePost sets it to 1 before calling this
      * method, but after two getMoreRecommendations calls this method would request page 3 and
      * replace the list with that page.
      */
     fun loadPosts () {
        viewModelScope.launch(Dispatchers.Main) {
          // The Main dispatcher lets the branches below use setValue directly on the LiveData
          // fields.
          val result = searchPostUsersUsecase.getRecommendations(postId.value!!,feedType.value!!,filterId.value!!, pageNumber)
          when (result.status.ordinal) {
              0 -> {
                  if (result.data?.data != null) {
                      if (result.data?.data!!.size > 0) {
                          val posts = ArrayList<Post>()

                          // Each post is paired with its author by matching the author's
                          // attributes.id in the response's included list against the post's
                          // userId.
                          result.data?.data!!.forEach { post ->

                              val user =
                                  result.data!!.included .find{ user ->  user.attributes.id == post.attributes.userId}

                              // If no author is found, or the author has no userName, id or
                              // avatar, or the post has no media URLs, the !! calls throw and the
                              // coroutine stops before recommendations changes.
                              posts.add(
                                  Post(
                                      id = post.id,
                                      username = user?.attributes?.userName!!,
                                      verified = user.attributes.isVerified,
                                      investor = user.attributes.isInvestor,
                                      usernameId = user.attributes?.id!!,
                                      userProfileImage = user.attributes?.avatar!!,
                                      feedImage = post.attributes.media.original
                                          .url!!,
                                      imageThumb = post.attributes.media
                                          .thumbnail.url!!,
                                      type = post.attributes.media.original.type,
                                      caption = post.attributes.caption ?: "",
                                      isUnlocked = post.attributes.isUnlocked,
                                      isExclusive = post.attributes.isExclusive,
                                      requiredLoves = post.attributes.requiredLoves
                                          .toInt(),
                                      createdAt = post.attributes.createdAt,
                                      tvId = post.attributes.tvId,
                                      url = post.attributes.url,
                                      isEditable = post.attributes.isEditable,
                                      canChangeToExclusive = post.attributes.canChangeToExclusive,
                                      ixneNorPostInfo = if(post.attributes.voiceChannel != null ) {
                                          // The voice channel's fields are copied one by one into
                                          // IxneNorPostInfo, in the order that constructor takes
                                          // them.
                                          IxneNorPostInfo(post.attributes.voiceChannel!!.data.userId, post.attributes.voiceChannel!!.data.name,post.attributes.voiceChannel!!.data.topic,
                                              post.attributes.voiceChannel!!.data.interests, post.attributes.voiceChannel!!.data.channelType,post.attributes.voiceChannel!!.data.totalUsers,
                                              post.attributes.voiceChannel!!.data.extraUsers,post.attributes.voiceChannel!!.data.blurredUser,
                                              post.attributes.voiceChannel!!.data.users)
                                      } else {
                                          // With no voice channel an empty IxneNorPostInfo is
                                          // stored, so voiceChannel is never null.
                                          IxneNorPostInfo()
                                      },
                                      location = post.attributes.location,
                                      isHideable = post.attributes.isHideable,
                                      isIndexed = post.attributes.isIndexed
                                  )
                              )
                          }

                          // posts has one entry for each element of a non-empty data list, so at
                          // this point it is never empty.
                          recommendations = posts
                          // Runs only when the response held at least one post. A null data list
                          // leaves recommendations and both flags as they were.
                          recommendationsEmpty.value = recommendations.isEmpty()

                          // Because the list is non-empty here, this check is false and the else
                          // branch always runs: shouldShowEmpty becomes true and
                          // recommendationsEmpty becomes false.
                          if(recommendations.isNullOrEmpty()) {
                              recommendationsEmpty.value = recommendations.isEmpty() && recommendations.isNullOrEmpty()
                          } else {
                              shouldShowEmpty.postValue(true)
                              recommendationsEmpty.value = recommendations.isEmpty()
                          }
                      } else {
                          // An empty data list, as opposed to a null one, clears the current list
                          // and marks it empty.
                          recommendations = ArrayList()
                          recommendationsEmpty.value = true
                      }
                  }
              }
          }
      }

    }

     /**
      * Fetches the post's media after an unlock. Observers receive the original URL and the id
      * through LiveData, mediaType is kept in the field, and the callback receives the thumbnail
      * URL.
      */
     fun getUnlockedPostResources(postId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = searchPostUsersUsecase.searchPostRepository.getPostResource(postId)
            when (result.status.ordinal) {
                0 -> {
                    // postValue is used even on the Main dispatcher, so observers receive these
                    // values on a later main-thread pass, not at once.
                    unlockUrl.postValue(result.data?.data?.attributes?.media?.original?.url)
                    unlockPostId.postValue(result.data?.data?.id)
                    mediaType = result.data?.data?.attributes?.media?.original?.type
                    result.data?.data?.attributes?.media?.thumbnail?.url?.let {
                        onUnlockedPostResource?.invoke(result.data?.data?.id, it, mediaType ?: "")
                    }
                }
            }
        }
    }

     /**
      * Runs on IO as fire-and-forget, and the result is not read. removeLikedPost and setPostLike
      * call this after the server accepts the change.
      */
     fun updateLike(postState : Boolean, likeId: Int, mediaType : String) {
         viewModelScope.launch(Dispatchers.IO) {
             getInteractionsUseCase.interactionsRepository.updateLikeInteraction(postState, likeId, mediaType)
         }
     }

     /**
      * Fire-and-forget on IO. postLoves and postLovesToUnlock call this with mediaType "post"
      * after the loves are accepted.
      */
     fun updateLove(lovesCount: Int, postId: Int, mediaType: String) {
         viewModelScope.launch(Dispatchers.IO) {
             getInteractionsUseCase.interactionsRepository.updateLoveInteraction(lovesCount, postId, mediaType)
         }
     }

     /**
      * Each of the three methods below launches a single use-case call with the given id and
      * reports nothing back.
      */
     fun addFbPlusViewer(id: Int) {
         viewModelScope.launch {
             getInteractionsUseCase.syncInteraction(id)
         }
     }

     fun addMisabexViewer(id: Int) {
         viewModelScope.launch {
             getInteractionsUseCase.removeInteraction(id)
         }
     }

     fun addPostVideoViewer(id: Int) {
         viewModelScope.launch {
             getInteractionsUseCase.syncInteractionCount(id)
         }

     }

     /**
      * On status ordinal 0, resets paging and reloads, so the list is replaced by page 1 without
      * the deleted post. Other results change nothing.
      */
     fun deletePost(postId : Int) {
        viewModelScope.launch {
            val result = searchPostUsersUsecase.searchPostRepository.deletePost(postId)
            when(result.status.ordinal) {
                0 -> {
                    pageNumber = 1
                    loadPosts()
                }
            }

        }
     }

     fun getMoreRecommendations () {
         viewModelScope.launch {
             // The prefix increment raises pageNumber before the request, and a failed request
             // lowers it again. After getRecommendations has used page 1, the first call here
             // asks for page 2 and the next for page 3.
             val result = searchPostUsersUsecase.getRecommendations(postId.value!!,feedType.value!!,filterId.value!!, ++pageNumber)
             // Status ordinal 0 with a null or empty data list keeps the raised page number. For
             // example, if page 2 comes back empty, pageNumber stays 2 and the next call requests
             // page 3.
             when (result.status.ordinal) {
                 0 -> {
                     if (result.data?.data != null) {
                         if (result.data?.data!!.size > 0) {
                             val posts = ArrayList<Post>()

                             // Each post is paired with its author and mapped exactly as in
                             // loadPosts, so the same !! failures apply to each page.
                             result.data?.data!!.forEach { post ->

                                 val user =
                                     result.data!!.included.find{ user ->  user.attributes.id == post.attributes.userId}

                                 posts.add(
                                     Post(
                                         id = post.id,
                                         username = user?.attributes?.userName!!,
                                         verified = user.attributes.isVerified,
                                         investor = user.attributes.isInvestor,
                                         usernameId = user.attributes?.id!!,
                                         userProfileImage = user.attributes?.avatar!!,
                                         feedImage = post.attributes.media.original
                                             .url!!,
                                         imageThumb = post.attributes.media
                                             .thumbnail.url!!,
                                         type = post.attributes.media.original.type,
                                         caption = post.attributes.caption ?: "",
                                         isUnlocked = post.attributes.isUnlocked,
                                         isExclusive = post.attributes.isExclusive,
                                         requiredLoves = post.attributes.requiredLoves
                                             .toInt(),
                                         createdAt = post.attributes.createdAt,
                                         tvId = post.attributes.tvId,
                                         url = post.attributes.url,
                                         isEditable = post.attributes.isEditable,
                                         canChangeToExclusive = post.attributes.canChangeToExclusive,
                                         ixneNorPostInfo = if(post.attributes.voiceChannel != null ) {
                                             // The voice channel is copied the same way as in
                                             // loadPosts, so posts from both paths have the same
                                             // shape.
                                             IxneNorPostInfo(post.attributes.voiceChannel!!.data.userId, post.attributes.voiceChannel!!.data.name,post.attributes.voiceChannel!!.data.topic,
                                                 post.attributes.voiceChannel!!.data.interests, post.attributes.voiceChannel!!.data.channelType,post.attributes.voiceChannel!!.data.totalUsers,
                                                 post.attributes.voiceChannel!!.data.extraUsers,post.attributes.voiceChannel!!.data.blurredUser,
                                                 post.attributes.voiceChannel!!.data.users)
                                         } else {
                                             // Posts without a voice channel get an empty
                                             // IxneNorPostInfo, as in loadPosts.
                                             IxneNorPostInfo()
                                         },
                                         location = post.attributes.location,
                                         isHideable = post.attributes.isHideable,
                                         isIndexed = post.attributes.isIndexed
                                     )
                                 )
                             }

                             // Replaced, not appended. The observer of moreRecommendationsLoaded
                             // has to read this list before the next extra page arrives.
                             moreRecommendations = posts
                             moreRecommendationsLoaded.postValue(true)

                         }
                     }
                 }
                 else -> pageNumber--
             }
         }
     }

    /**
     * Forwards every value from the use case's interactions LiveData into the caller's data. Each
     * call adds its own observer, so two calls for the same post write into data twice until the
     * scope is cancelled.
     */
    fun getPostInteractions(postId: Int, isMisabex: String, data: MutableLiveData<InteractionsModel>) {
        viewModelScope.launch {
            val interactions = getInteractionsUseCase.loadInteractions(postId,isMisabex)
            val observer = Observer<InteractionsModel> {
                data.value = it
            }
            // observeForever does not depend on a lifecycle owner, so the observer stays
            // registered until the coroutine below is cancelled.
            interactions.observeForever(observer)
            // Removed when the view model is cleared, which cancels this scope.
            try { awaitCancellation() } finally { interactions.removeObserver(observer) }
        }
    }

    /**
     * Looks up a user id by user name and passes it to onUserIdFetched when the response holds
     * data.
     */
    fun getUserId(userName : String) {
        viewModelScope.launch {
            val result = searchPostUsersUsecase.searchPostRepository.getUserId(userName)
            when (result.status.ordinal) {
                0 -> {
                    result.data?.data?.let { onUserIdFetched?.invoke(it.userId) }
                }

            }
        }
    }

    /**
     * Posts the three totals from the stats response. A null field in the response is posted as
     * null.
     */
    fun getUserStats() {
        viewModelScope.launch {
            val result = searchPostUsersUsecase.searchPostRepository.getUserStats()
            when (result.status.ordinal) {
                0 -> {
                    totalLoves.postValue(result.data?.data?.attributes?.loves)
                    totalSubscriptions.postValue(result.data?.data?.attributes?.subscriptionTotal)
                    subscriptionsAvailable.postValue(result.data?.data?.attributes?.subscriptionsAvailable)
                }
            }
        }
    }

    /**
     * Gives loves to a post. Only status ordinal 0 mirrors the count through updateLove, and a
     * failure is ignored.
     */
    fun postLoves(postId: Int, lovesGiven: Int) {
        viewModelScope.launch {
            val loves = GivedLoves(lovesGiven)
            val result = searchPostUsersUsecase.searchPostRepository.postLoves(
                postId,
                loves
            )
            when (result.status.ordinal) {
                0 -> {
                    updateLove(lovesGiven, postId, "post")
                }
                1 -> {

                }
            }
        }
    }

    /**
     * On status ordinal 0, the callback runs first. The media fetch and the love update follow,
     * and the media fetch runs in its own coroutine, so the callback never waits for the unlocked
     * media.
     */
    fun postLovesToUnlock(postId: Int, lovesGiven: Int, callback: (() -> Unit)?) {
        viewModelScope.launch {
            val loves = GivedLoves(loves = lovesGiven)
            val result = searchPostUsersUsecase.searchPostRepository.postLoves(
                postId,
                loves
            )
            when (result.status.ordinal) {
                0 -> {
                    callback?.invoke()
                    // Launches a separate coroutine, so updateLove below starts without waiting
                    // for the media fetch.
                    getUnlockedPostResources(postId)
                    updateLove(lovesGiven, postId, "post")
                }
                1 -> {

                }
            }
        }
    }

    /**
     * Unlikes on the server first and records the unlike through updateLike only when status
     * ordinal is 0.
     */
    fun removeLikedPost(likeId: Int) {
        viewModelScope.launch {
            val response = likesUseCase.profileRepository.unlikePost(likeId)
            when(response.status.ordinal) {
                0 -> {
                    updateLike(false,likeId,"post")
                }
            }
        }
    }

    /**
     * Likes on the server first and records the like through updateLike only when status ordinal
     * is 0.
     */
    fun setPostLike(likeId: Int) {
        viewModelScope.launch {
            val response = likesUseCase.profileRepository.likePost(likeId)
            when(response.status.ordinal) {
                0 -> {
                    updateLike(true,likeId,"post")
                }
            }
        }
    }

    /**
     * Counts one view of a video post (posts/viewers); once the server takes it, viewedVideoId tells the list.
     */
    fun sendVideoViewCounter(postId: Int) {
        viewModelScope.launch {
            // getResult wraps the raw API call into a result with a status. The post id is sent as
            // a string in TrackVideoBody.
            val result = searchPostUsersUsecase.searchPostRepository.getResult {
                searchPostUsersUsecase.searchPostRepository.api.trackPostViewers(TrackVideoBody(postId.toString()))
            }
            when (result.status.ordinal) {
                // viewModelScope runs on the main dispatcher by default, so setValue here is
                // allowed, and observers get the id at once.
                0 -> viewedVideoId.value = postId
            }
        }
    }

     /**
      * Fire-and-forget: passes the ids and isMisabex to the use case and ignores the result.
      */
     fun updateViewers(id : Int, likeId: Int, isMisabex: String) {
         viewModelScope.launch {
             getInteractionsUseCase.sendInteractionAction(id, likeId, isMisabex)
         }
     }
}
