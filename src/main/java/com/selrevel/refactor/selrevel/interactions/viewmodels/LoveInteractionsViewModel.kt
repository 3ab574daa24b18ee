/*
 * Loads the users who gave loves, page by page, and reports each outcome to the UI as a ViewState
 * posted on one LiveData. The first-page loader and the next-page loader share the page counter
 * and the two filter flags. Call the first-page loader first: it resets the counter, and each
 * later paged call asks for whatever page the last non-empty success left. Follow, unfollow and
 * followage checks go to separate use cases; only the followage check posts a state back.
 */
package com.selrevel.refactor.selrevel.interactions.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.listeners.JsonParser
import app.di.LoveFollowProvider
import app.di.LoveInteractionsUseCase
import app.di.LoveUnfollowProvider
import app.di.PostLoveInteractionsUseCase
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import kotlinx.coroutines.launch

class LoveInteractionsViewModel(
        private val getPostLoveInteractionsUseCase: PostLoveInteractionsUseCase,
        private val followUserUseCase: LoveFollowProvider,
        private val unfollowUserUseCase: LoveUnfollowProvider,
        private val checkFollowageUseCase: LoveInteractionsUseCase
) : ViewModel() {
    /* Declarations */
    val uiState = MutableLiveData<ViewState>()
    /**
     * Next page to request. For example, after a non-empty first load it becomes 2, so the next
     * loadPagedLoves call asks for page 2.
     */
    private var page = 1

    /* Filter fields */
    var filterFollowed = false
    var filterMutual = false

    /**
     * Starts over from page 1 and posts Loading, then one of Empty, Loaded or Error; any other
     * status posts nothing, so Loading stays the last state.
     */
    fun getLoveInteractions(userId: Int) = viewModelScope.launch {
        // Without this reset, a reload after a filter change would continue from whatever page the
        // last call reached.
        page = 1    // Clear out page

        // postValue can be called off the main thread; values posted in quick succession may be
        // merged, so an observer might only see the latest.
        uiState.postValue(ViewState.Loading)
        val response = getPostLoveInteractionsUseCase.getPostLoveInteractions(
                userId, filterFollowed, filterMutual, page
        )

        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                // This cast throws if data is null or of another type.
                val usersLoves = response.data as LoveInteractionsResponse

                // An empty first page means there are no loves at all, unlike EmptyPage, which
                // marks the end of further pages.
                if (usersLoves.users.isEmpty())
                    uiState.postValue(ViewState.Empty)
                else{
                    val users = ArrayList<LoveInteractionUser>()

                    for (loveInteraction in usersLoves.users) {
                        // first throws NoSuchElementException when no user record has a matching
                        // id, which ends the coroutine with that exception.
                        val userData = usersLoves.usersData.data
                                .first {
                                    it.id == loveInteraction.attributes.userId
                                }

                        // Entries with zero loves given are dropped. For example, three entries
                        // that all have givedLoves 0 still post Loaded with an empty list and
                        // advance the page.
                        if (loveInteraction.attributes.givedLoves > 0)
                            // For every kept entry, isOwner rereads the "user" string from shared
                            // preferences, parses it into a User, and compares its userId. If
                            // parsing returns null, a default User() is compared instead.
                            users.add(
                                    LoveInteractionUser(
                                            loveInteraction.attributes.userId,
                                            loveInteraction.attributes.givedLoves,
                                            userData.attributes.name,
                                            userData.attributes.avatar,
                                            userData.attributes.realname ?: "",
                                            loveInteraction.attributes.liked ?: false,
                                            loves_amount = loveInteraction.attributes.loves_amount,
                                            // Marks the entry that belongs to the logged-in user
                                            isOwner = loveInteraction.attributes.userId == (JsonParser.fromJson(
                                                    ApplicationState.instance.baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                                                            .getString("user", "") ?: "",
                                                    User::class.java,
                                                    "AndroidServiceManager.User()"
                                            ) ?: User()).userId
                                    )
                            )

                    }

                    uiState.postValue(ViewState.Loaded(users))
                    // The page advances only after a non-empty success, so an error or empty reply
                    // leaves the counter where it was and a retry asks for the same page.
                    page++
                }
            }
            ApiResource.Status.ERROR -> uiState.postValue(ViewState.Error(response.message!!))
            else -> {}
        }
    }

    /**
     * Same mapping as getLoveInteractions, but it keeps the current page and posts PagedLoaded or
     * EmptyPage, so observers can append results instead of replacing the list.
     */
    fun loadPagedLoves(postId: Int) = viewModelScope.launch {
        uiState.postValue(ViewState.Loading)
        val response = getPostLoveInteractionsUseCase.getPostLoveInteractions(
                postId,
                filterFollowed,
                filterMutual,
                page
        )

        when (response.status) {
            ApiResource.Status.SUCCESS -> {
                val usersLoves = response.data as LoveInteractionsResponse

                if (usersLoves.users.isEmpty())
                    // No entries on a later page tells the observer that paging has reached the
                    // end.
                    uiState.postValue(ViewState.EmptyPage)
                else {
                    val users = ArrayList<LoveInteractionUser>()

                    for (loveInteraction in usersLoves.users) {
                        val userData = usersLoves.usersData.data
                                .first {
                                    it.id == loveInteraction.attributes.userId
                                }

                        if (loveInteraction.attributes.givedLoves > 0)
                            users.add(
                                    LoveInteractionUser(
                                            loveInteraction.attributes.userId,
                                            loveInteraction.attributes.givedLoves,
                                            userData.attributes.name,
                                            userData.attributes.avatar,
                                            userData.attributes.realname ?: "",
                                            loveInteraction.attributes.liked ?: false,
                                            loves_amount = loveInteraction.attributes.loves_amount,
                                            // Marks the entry that belongs to the logged-in user
                                            isOwner = loveInteraction.attributes.userId == (JsonParser.fromJson(
                                                    ApplicationState.instance.baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                                                            .getString("user", "") ?: "",
                                                    User::class.java,
                                                    "AndroidServiceManager.User()"
                                            ) ?: User()).userId
                                    )
                            )

                    }

                    uiState.postValue(ViewState.PagedLoaded(users))
                    page++
                }
            }
            ApiResource.Status.ERROR -> uiState.postValue(ViewState.Error(response.message!!))
            else -> {}
        }

    }

    /**
     * The result of the call is not read and no state is posted; the UI has to call
     * updateLoveFollowage to see the new status.
     */
    fun followUser(userId: Int) = viewModelScope.launch {
        followUserUseCase.followUser(userId)
    }

    fun unfollowUser(userId: Int) = viewModelScope.launch {
        unfollowUserUseCase.unfollowUser(userId)
    }


    /**
     * position is passed through unchanged into FollowChanged, so the observer can update that one
     * row.
     */
    fun updateLoveFollowage(userId: Int, position: Int) = viewModelScope.launch {
        val result = checkFollowageUseCase.checkFollowage(userId)
        when (result.status) {
            ApiResource.Status.SUCCESS -> {
                // The cast allows null, but the following !! throws if the response, its data,
                // attributes or status is null.
                val followResponse = result.data as FollowResponse.Success?
                val isFollowing = followResponse?.data?.attributes?.status!!

                uiState.postValue(ViewState.FollowChanged(position, isFollowing))
            }
            ApiResource.Status.ERROR -> uiState.postValue(ViewState.Error(result.message!!))
            else -> {}
        }
    }

    //region UiState sealed class
    sealed class ViewState {
        object Loading : ViewState()

        /**
         * result holds the follow status read from the followage check, for the row at position.
         */
        class FollowChanged(val position: Int, val result: Boolean) : ViewState()
        class Loaded(
                val data: ArrayList<LoveInteractionUser>
        ) : ViewState()

        /**
         * Carries a later page meant to be appended, whereas Loaded replaces the list with the
         * first page.
         */
        class PagedLoaded(
                val data: ArrayList<LoveInteractionUser>
        ) : ViewState()

        /**
         * EmptyPage follows a paged call that returned nothing; Empty follows a first-page call
         * that returned nothing.
         */
        object EmptyPage : ViewState()
        object Empty : ViewState()
        class Error(val message: String) : ViewState()
    }
    //endregion
}
