/*
 * Fetches the users who liked an item one page at a time, joins each like entry to its profile
 * record, and publishes the outcome as ViewState values through a LiveData. It also follows or
 * unfollows users and checks whether a user is followed, reporting that status together with a
 * list position. pageNumber is shared between the two loaders: getLikeInteractions resets it to 1,
 * and loadPagedLikes continues from whatever value the last successful call left, so the first
 * call must come before paging. Every request reads isMisabex and isGalreBex at launch time, and
 * all work runs in viewModelScope, so state.value is assigned on the main thread.
 */
package com.selrevel.refactor.selrevel.interactions.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.LoveFollowProvider
import app.di.LoveInteractionsUseCase
import app.di.LoveUnfollowProvider
import app.di.PostLikeInteractionsUseCase
import app.chat.listeners.JsonParser
import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LikeInteractionsViewModel(
        val getPostLikeInteractionsUseCase: PostLikeInteractionsUseCase,
        private val followUserUseCase: LoveFollowProvider,
        private val unfollowUserUseCase: LoveUnfollowProvider,
        private val checkFollowageUseCase: LoveInteractionsUseCase
) : ViewModel() {

    /**
     * Each load first emits Loading and then one outcome state; a follow check emits FollowState
     * without Loading.
     */
    val state = MutableLiveData<ViewState>()

    /**
     * This is the next page to request. For example, after a first load that returns users it
     * becomes 2, so the next loadPagedLikes asks for page 2 and then leaves it at 3.
     */
    var pageNumber = 1
    /**
     * Which kind of item the id names (set by the likes tab); sent with every request.
     */
    var isMisabex = false
    var isGalreBex = false

    /**
     * Starts again at page 1 and emits NoLikes if the server sends no like entries, Loaded with
     * the joined rows otherwise, or Error with the server message.
     */
    fun getLikeInteractions(postId: Int): Job {
        return viewModelScope.launch {
            pageNumber = 1
            state.value = ViewState.Loading
            val wrappedResponse = getPostLikeInteractionsUseCase.getPostLikeInteractions(postId, isMisabex, isGalreBex, pageNumber)
            when(wrappedResponse.status) {
                Status.SUCCESS -> {
                    val response = (wrappedResponse.data as LoveInteractionsResponse)
                    // The check is on the raw entries, so a page whose entries are all filtered
                    // out below still yields Loaded with an empty list and still advances the
                    // page.
                    if(response.users.isEmpty()) {
                        state.value = ViewState.NoLikes
                    } else {
                        val usersNameConverted = arrayListOf<LoveInteractionUser>()
                        for(user in response.users) {
                            // An entry is kept only if a profile with the same id exists and liked
                            // is exactly true, so a null liked is dropped like false.
                            val matchingUser = response.usersData.data.firstOrNull { it.id == user.attributes.userId }
                            if(matchingUser != null && user.attributes.liked == true) {
                                // The signed-in user is read from the stored preferences
                                val context: Context = ApplicationState.instance.baseContext
                                EventBusMediatorInterfaceImp()
                                val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                                // The stored user JSON is parsed again for each kept entry, with
                                // User() as the fallback when parsing yields null; only its userId
                                // is used, to mark the row as the viewer's own.
                                val currentUser = JsonParser.fromJson(sharedPreferences.getString("user", "") ?: "", User::class.java, "AndroidServiceManager.User()") ?: User()
                                // The category lookup matches the same id as matchingUser, so
                                // first() finds a record that is known to exist here.
                                usersNameConverted.add(LoveInteractionUser(
                                    userId = user.attributes.userId,
                                    givedLoves = user.attributes.givedLoves,
                                    name = matchingUser.attributes.name,
                                    avatar = matchingUser.attributes.avatar,
                                    realName = matchingUser.attributes.realname.orEmpty(),
                                    liked = user.attributes.liked ?: false,
                                    loves_amount = user.attributes.loves_amount,
                                    category = response.usersData.data.filter { it.id == user.attributes.userId }.first().attributes.category,
                                    isOwner = user.attributes.userId == currentUser.userId
                                ))
                            }
                        }

                        state.value = ViewState.Loaded(usersNameConverted)
                        // The page advances only after a non-empty success, so an error or an
                        // empty reply leaves pageNumber unchanged and the same page is requested
                        // next time.
                        pageNumber++
                    }
                }
                Status.ERROR -> {
                    // The message is asserted non-null, so an error reply without a message throws
                    // inside the coroutine.
                    state.value = ViewState.Error(wrappedResponse.message!!)
                }
                else -> {}
            }
        }

    }

    /**
     * Fires the request without emitting any state, and the returned Job is the caller's only
     * handle on completion.
     */
    fun followUser(userId: Int): Job {
        return viewModelScope.launch {
            followUserUseCase.followUser(userId)
        }
    }

    /**
     * Like followUser, this publishes nothing, so the UI must update itself or call
     * updateLikeFollowage.
     */
    fun unfollowUser(userId: Int): Job {
        return viewModelScope.launch {
            unfollowUserUseCase.unfollowUser(userId)
        }
    }

    /**
     * The argument goes in the same position as postId in getLikeInteractions, and pageNumber is
     * used as it stands. An empty page emits NoMoreLikes, which lets the UI stop paging, and rows
     * are emitted as PagedLoaded so they can be appended rather than replace the list.
     */
    fun loadPagedLikes(userId: Int): Job {
        return viewModelScope.launch {
            state.value = ViewState.Loading
            val wrappedResponse = getPostLikeInteractionsUseCase.getPostLikeInteractions(userId, isMisabex, isGalreBex, pageNumber)
            when(wrappedResponse.status) {
                Status.SUCCESS -> {
                    val response = (wrappedResponse.data as LoveInteractionsResponse)
                    if(response.users.isEmpty()) {
                        state.value = ViewState.NoMoreLikes
                    } else {
                        val usersNameConverted = arrayListOf<LoveInteractionUser>()
                        for(user in response.users) {
                            val matchingUser = response.usersData.data.firstOrNull { it.id == user.attributes.userId }
                            if(matchingUser != null && user.attributes.liked == true) {
                                // The signed-in user is read from the stored preferences
                                val context: Context = ApplicationState.instance.baseContext
                                EventBusMediatorInterfaceImp()
                                val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                                val currentUser = JsonParser.fromJson(sharedPreferences.getString("user", "") ?: "", User::class.java, "AndroidServiceManager.User()") ?: User()
                                usersNameConverted.add(LoveInteractionUser(
                                    userId = user.attributes.userId,
                                    givedLoves = user.attributes.givedLoves,
                                    name = matchingUser.attributes.name,
                                    avatar = matchingUser.attributes.avatar,
                                    realName = matchingUser.attributes.realname.orEmpty(),
                                    liked = user.attributes.liked ?: false,
                                    loves_amount = user.attributes.loves_amount,
                                    isOwner = user.attributes.userId == currentUser.userId
                                ))
                            }
                        }
                        state.value = ViewState.PagedLoaded(usersNameConverted)

                        pageNumber++
                    }
                }
                Status.ERROR -> {
                    state.value = ViewState.Error(wrappedResponse.message!!)
                }
                else -> {}
            }
        }
    }

    /**
     * Looks up the follow status of one user and echoes the caller's position back in FollowState
     * so the matching row can be updated. The status chain is asserted non-null, so a success
     * reply missing any level throws.
     */
    fun updateLikeFollowage(userId: Int, position: Int): Job {
        return viewModelScope.launch {
            val wrappedResponse = checkFollowageUseCase.checkFollowage(userId)
            when(wrappedResponse.status) {
                Status.SUCCESS -> {
                    val response = wrappedResponse.data
                    val isFollowing = response?.data?.attributes?.status!!
                    state.value = ViewState.FollowState(position, isFollowing)
                }
                Status.ERROR -> {
                    state.value = ViewState.Error(wrappedResponse.message!!)
                }
                else -> {}
            }
        }
    }

    /**
     * Because the class is sealed, a when over ViewState must handle all seven cases or have an
     * else branch.
     */
    sealed class ViewState {
        object NoMoreLikes: ViewState()
        object NoLikes: ViewState()
        class Error(val message: String): ViewState()
        class FollowState(val position: Int, val result: Boolean): ViewState()
        object Loading: ViewState()
        class Loaded(val data: ArrayList<LoveInteractionUser>): ViewState()
        class PagedLoaded(val data: ArrayList<LoveInteractionUser>): ViewState()
    }
}
