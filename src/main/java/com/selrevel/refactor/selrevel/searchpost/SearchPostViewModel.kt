package com.selrevel.refactor.selrevel.searchpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.MisabexLikeUseCase
import app.di.InteractionsUseCase
import app.di.RecommendationsUseCase
import app.di.ProfileViewModelFactory
import app.di2.BaseViewModel
import app.subscribe.ErrorBody
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.model.IxneNorPostInfo
import com.selrevel.model.Post
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchPostViewModel(private val searchPostUsersUsecase: RecommendationsUseCase, profileUseCase: ProfileViewModelFactory, private val likesUseCase: MisabexLikeUseCase, private val getInteractionsUseCase: InteractionsUseCase) :
    BaseViewModel(){
 var recommendations: ArrayList<Post> = ArrayList()
 var moreRecommendations: ArrayList<Post> = ArrayList()
 var onUnlockedPostResource: ((id:Int?,url: String?, type: String)-> Unit)? = null
 var onUserIdFetched : ((Int) -> Unit)? = null
 var recommendationsEmpty = MutableLiveData(false)
 var shouldShowEmpty  = MutableLiveData(false)
 var moreRecommendationsLoaded = MutableLiveData(false)
 var postCount = MutableLiveData<Int>()
 var userId = MutableLiveData(0)
 var searchQuery = MutableLiveData("")
 var limit = MutableLiveData(0)
     var isLoadingMore = MutableLiveData(false)
 var loadingState = MutableLiveData<Int>()
     /**
      * Pages are numbered from 1. getMoreRecommendations increments this value, and deletePost
      * resets it to 1.
      */
     var pageNumber = 1
     var totalLoves = MutableLiveData(0)
     var totalSubscriptions = MutableLiveData(0)
     var subscriptionsAvailable = MutableLiveData(0)
     var mediaUrl = MutableLiveData("")
     var mediaType: String? = null
     var postId = MutableLiveData(0)
     var instance: Int? = null
     private val errorBody = MutableLiveData<ErrorBody>()
     val errors: LiveData<ErrorBody> = errorBody
    private val followResult = MutableLiveData<ApiResource<FollowResponse>>()


     var isUpdating = MutableLiveData(false)
     var pendingCount : Int = 0

     fun changePostIndexedStatus(postId: Int, isIndexed: Boolean, onSuccess: (postId: Int, isIndexed: Boolean) -> Unit) {
         isUpdating.value = true
         viewModelScope.launch(Dispatchers.Main) {
             val result = searchPostUsersUsecase.searchPostRepository.updatePostIsIndexed(
                 postId,
                 if (isIndexed) 1 else 0
             )

             // Branches on the enum's ordinal position, so reordering the status enum changes
             // which branch runs. Ordinal 0 calls onSuccess before clearing isUpdating; ordinal 1
             // only clears it.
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

     fun getRecommendations () {
        viewModelScope.launch(Dispatchers.Main) {
          // Uses pageNumber as it stands, without incrementing it. userId, searchQuery and limit
          // must be non-null. They start as 0, "" and 0.
          val result = searchPostUsersUsecase.getRecommendations(userId.value!!,searchQuery.value!!,limit.value!!, pageNumber)
          when (result.status.ordinal) {
              0 -> {
                  if (result.data?.getData() != null) {
                      if (result.data?.getData()!!.size > 0) {
                          val posts = ArrayList<Post>()

                          result.data?.getData()!!.forEach { post ->

                              val user =
                                  result.data!!.getIncluded() .find{ user ->  user.getAttributes().getId() == post.getAttributes().getUserId()}

                              posts.add(
                                  Post(
                                      id = post.getId(),
                                      userName = user?.getAttributes()?.getUserName()!!,
                                      verified = user.getAttributes().isVerified(),
                                      investor = user.getAttributes().isInvestor(),
                                      userId = user.getAttributes()?.getId()!!,
                                      userAvatarUrl = user.getAttributes()?.getAvatar()!!,
                                      photoUrl = post.getAttributes().getMedia().getOriginal()
                                          .getUrl()!!,
                                      thumbNailUrl = post.getAttributes().getMedia()
                                          .getThumbnail().getUrl()!!,
                                      type = post.getAttributes().getMedia().getOriginal().getType(),
                                      caption = post.getAttributes().getCaption() ?: "",
                                      isUnlocked = post.getAttributes().isUnlocked(),
                                      isExclusive = post.getAttributes().isExclusive(),
                                      requiredLoves = post.getAttributes().getRequiredLoves()
                                          .toInt(),
                                      createdAt = post.getAttributes().getCreatedAt(),
                                      tvId = post.getAttributes().getTvId(),
                                      url = post.getAttributes().getUrl(),
                                      editable = post.getAttributes().isEditable(),
                                      canChangeToExclusive = post.getAttributes().getCanChangeToExclusive(),
                                      voiceChannel = if(post.getAttributes().getVoiceChannel() != null ) {
                                          IxneNorPostInfo(post.getAttributes().getVoiceChannel().getData().getUserId(), post.getAttributes().getVoiceChannel().getData().getName(),post.getAttributes().getVoiceChannel().getData().getTopic(),
                                              post.getAttributes().getVoiceChannel().getData().getInterests(), post.getAttributes().getVoiceChannel().getData().getChannelType(),post.getAttributes().getVoiceChannel().getData().getTotalUsers(),
                                              post.getAttributes().getVoiceChannel().getData().getExtraUsers(),post.getAttributes().getVoiceChannel().getData().getBlurredUser(),
                                              post.getAttributes().getVoiceChannel().getData().getUsers())
                                      } else {
                                          // With no voice channel an empty IxneNorPostInfo is
                                          // stored, so voiceChannel is never null.
                                          IxneNorPostInfo()
                                      },
                                      location = post.getAttributes().getLocation(),
                                      isHideable = post.getAttributes().isHideable(),
                                      isIndexed = post.getAttributes().isIndexed()
                                  )
                              )
                          }

                          recommendations = posts
                          // Runs only when the response held at least one post. A null or empty
                          // data list leaves recommendations and both flags as they were.
                          recommendationsEmpty.value = recommendations.isEmpty()

                          if(recommendations.isNullOrEmpty()) {
                              recommendationsEmpty.value = recommendations.isEmpty() && recommendations.isNullOrEmpty()
                          } else {
                              // postValue delivers on a later main-thread pass, while the
                              // surrounding .value writes take effect at once.
                              shouldShowEmpty.postValue(true)
                              recommendationsEmpty.value = recommendations.isEmpty()
                          }
                      }
                  }
              }
          }
      }

    }

     fun getUnlockedPostResources(postId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = searchPostUsersUsecase.searchPostRepository.getPostResource(postId)
            when (result.status.ordinal) {
                0 -> {
                    mediaUrl.postValue(result.data?.getData()?.getAttributes()?.getMedia()?.getOriginal()?.getUrl())
                    // The qualifier is needed because the postId parameter shadows this property.
                    this@SearchPostViewModel.postId.postValue(result.data?.getData()?.getId())
                    mediaType = result.data?.getData()?.getAttributes()?.getMedia()?.getOriginal()?.getType()
                    result.data?.getData()?.getAttributes()?.getMedia()?.getThumbnail()?.getUrl()?.let {
                        // Passes the thumbnail URL, not the original one. It fires only when a
                        // thumbnail URL exists, and a missing media type becomes an empty string.
                        onUnlockedPostResource?.invoke(result.data?.getData()?.getId(), it, mediaType ?: "")
                    }
                }
            }
        }
    }

     fun updateLike(postState : Boolean, likeId: Int, mediaType : String) {
         // Runs on the IO dispatcher, unlike the Main-dispatched loaders above.
         viewModelScope.launch(Dispatchers.IO) {
             getInteractionsUseCase.postLike(postState = postState, likeId = likeId, mediaType = mediaType)
         }
     }

     fun updateLove(lovesCount: Int, postId: Int, mediaType: String) {
         viewModelScope.launch(Dispatchers.IO) {
             getInteractionsUseCase.postLove(lovesCount, postId, mediaType)
         }
     }

     fun addFbPlusViewer(id: Int) {
         viewModelScope.launch {
             getInteractionsUseCase.addFbPlusViewer(id)
         }
     }

     fun addMisabexViewer(id: Int) {
         viewModelScope.launch {
             getInteractionsUseCase.addMisabexViewer(id)
         }
     }

     fun addPostVideoViewer(id: Int) {
         viewModelScope.launch {
             getInteractionsUseCase.addPostVideoViewer(id)
         }

     }

     fun deletePost(postId : Int) {
        viewModelScope.launch {
            val result = searchPostUsersUsecase.searchPostRepository.deletePost(postId)
            when(result.status.ordinal) {
                0 -> {
                    // Going back to page 1 makes the reload replace recommendations with the first
                    // page again. The next getMoreRecommendations then asks for page 2.
                    pageNumber = 1
                    getRecommendations()
                }
            }

        }
     }

     fun getMoreRecommendations () {
         viewModelScope.launch {
             // The prefix increment raises pageNumber before the request, and it stays raised even
             // if the request fails. After getRecommendations has used page 1, the first call here
             // asks for page 2 and the next for page 3.
             val result = searchPostUsersUsecase.getRecommendations(userId.value!!,searchQuery.value!!,limit.value!!, ++pageNumber)
             when (result.status.ordinal) {
                 0 -> {
                     if (result.data?.getData() != null) {
                         if (result.data?.getData()!!.size > 0) {
                             val posts = ArrayList<Post>()

                             result.data?.getData()!!.forEach { post ->

                                 val user =
                                     result.data!!.getIncluded().find{ user ->  user.getAttributes().getId() == post.getAttributes().getUserId()}

                                 posts.add(
                                     Post(
                                         id = post.getId(),
                                         userName = user?.getAttributes()?.getUserName()!!,
                                         verified = user.getAttributes().isVerified(),
                                         investor = user.getAttributes().isInvestor(),
                                         userId = user.getAttributes()?.getId()!!,
                                         userAvatarUrl = user.getAttributes()?.getAvatar()!!,
                                         photoUrl = post.getAttributes().getMedia().getOriginal()
                                             .getUrl()!!,
                                         thumbNailUrl = post.getAttributes().getMedia()
                                             .getThumbnail().getUrl()!!,
                                         type = post.getAttributes().getMedia().getOriginal().getType(),
                                         caption = post.getAttributes().getCaption() ?: "",
                                         isUnlocked = post.getAttributes().isUnlocked(),
                                         isExclusive = post.getAttributes().isExclusive(),
                                         requiredLoves = post.getAttributes().getRequiredLoves()
                                             .toInt(),
                                         createdAt = post.getAttributes().getCreatedAt(),
                                         tvId = post.getAttributes().getTvId(),
                                         url = post.getAttributes().getUrl(),
                                         editable = post.getAttributes().isEditable(),
                                         canChangeToExclusive = post.getAttributes().getCanChangeToExclusive(),
                                         voiceChannel = if(post.getAttributes().getVoiceChannel() != null ) {
                                             IxneNorPostInfo(post.getAttributes().getVoiceChannel().getData().getUserId(), post.getAttributes().getVoiceChannel().getData().getName(),post.getAttributes().getVoiceChannel().getData().getTopic(),
                                                 post.getAttributes().getVoiceChannel().getData().getInterests(), post.getAttributes().getVoiceChannel().getData().getChannelType(),post.getAttributes().getVoiceChannel().getData().getTotalUsers(),
                                                 post.getAttributes().getVoiceChannel().getData().getExtraUsers(),post.getAttributes().getVoiceChannel().getData().getBlurredUser(),
                                                 post.getAttributes().getVoiceChannel().getData().getUsers())
                                         } else {
                                             IxneNorPostInfo()
                                         },
                                         location = post.getAttributes().getLocation()
                                     )
                                 )
                             }

                             // Holds only the page just fetched, not all pages so far, so the
                             // observer of moreRecommendationsLoaded must append it. The flag is
                             // posted true on every load and is never reset here.
                             moreRecommendations = posts
                             moreRecommendationsLoaded.postValue(true)

                         }
                     }
                 }
             }
         }
     }

    fun getPostInteractions(postId: Int, isMisabex: String, data: MutableLiveData<InteractionsModel>) {
        viewModelScope.launch {
            // data gets every later emission of the returned LiveData, not only the first, and is
            // set on the main thread.
            getInteractionsUseCase.loadInteractions(postId,isMisabex).observeForever {
                data.value = it
            }
        }
    }

    fun getUserId(userName : String) {
        viewModelScope.launch {
            val result = searchPostUsersUsecase.searchPostRepository.getUserId(userName)
            when (result.status.ordinal) {
                0 -> {
                    // Nothing happens when onUserIdFetched is null, when the result has no data,
                    // or on any non-zero ordinal.
                    result.data?.getData()?.let { onUserIdFetched?.invoke(it.getId()) }
                }

            }
        }
    }

    fun getUserStats() {
        viewModelScope.launch {
            val result = searchPostUsersUsecase.searchPostRepository.getUserStats()
            when (result.status.ordinal) {
                0 -> {
                    // Each value is posted as-is, so any missing attribute posts null into these
                    // LiveData.
                    totalLoves.postValue(result.data?.getData()?.getAttributes()?.getLoves())
                    totalSubscriptions.postValue(result.data?.getData()?.getAttributes()?.getSubscriptionTotal())
                    subscriptionsAvailable.postValue(result.data?.getData()?.getAttributes()?.getSubscriptionsAvailable())
                }
            }
        }
    }

    fun postLoves(postId: Int, lovesGiven: Int) {
        viewModelScope.launch {
            val loves = GivedLoves(lovesGiven)
            val result = searchPostUsersUsecase.searchPostRepository.postLoves(
                postId,
                loves
            )
            when (result.status.ordinal) {
                0 -> {
                    // Records the love through the interactions use case only after the repository
                    // accepted it, always with media type "post".
                    updateLove(lovesGiven, postId, "post")
                }
                1 -> {

                }
            }
        }
    }

    fun postLovesToUnlock(postId: Int, lovesGiven: Int, callback: (() -> Unit)?) {
        viewModelScope.launch {
            val loves = GivedLoves(loves = lovesGiven)
            val result = searchPostUsersUsecase.searchPostRepository.postLoves(
                postId,
                loves
            )
            when (result.status.ordinal) {
                0 -> {
                    // The caller's callback runs first. Then the unlocked media is fetched in its
                    // own coroutine, and the love is recorded, so neither later step has finished
                    // when the callback runs.
                    callback?.invoke()
                    getUnlockedPostResources(postId)
                    updateLove(lovesGiven, postId, "post")
                }
                1 -> {

                }
            }
        }
    }

    fun removeLikedPost(likeId: Int) {
        viewModelScope.launch {
            val response = likesUseCase.misabexRepository.unlikePost(likeId)
            when(response.status.ordinal) {
                0 -> {
                    // The local like state is cleared only after the repository unlike reaches
                    // ordinal 0.
                    updateLike(false,likeId,"post")
                }
            }
        }
    }

    fun setPostLike(likeId: Int) {
        viewModelScope.launch {
            val response = likesUseCase.misabexRepository.likePost(likeId)
            when(response.status.ordinal) {
                0 -> {
                    // The local like state is set only after the repository like reaches ordinal
                    // 0.
                    updateLike(true,likeId,"post")
                }
            }
        }
    }

     fun updateViewers(id : Int, likeId: Int, isMisabex: String) {
         viewModelScope.launch {
             getInteractionsUseCase.updateViewers(id, likeId, isMisabex)
         }
     }
}
