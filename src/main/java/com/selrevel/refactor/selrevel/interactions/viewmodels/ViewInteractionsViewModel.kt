/*
 * Loads, page by page, the users recorded as viewing a post and shows them to the screen through
 * stateLiveData as ViewState values. getViewInteractions starts again at page one and posts
 * Appended, while loadPagedViews asks for the current page and posts Loaded. Both share the page
 * counter, which moves on only after a non-empty successful response. Each response pairs view
 * records with user records by id, keeps only viewed entries and merges them into
 * LoveInteractionUser rows. Follow and unfollow calls go straight to their providers and post no
 * state.
 */
package com.selrevel.refactor.selrevel.interactions.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.LoveFollowProvider
import app.di.LoveInteractionsUseCase
import app.di.LoveUnfollowProvider
import app.di.PostViewInteractionsUseCase
import app.chat.listeners.JsonParser
import com.selrevel.core.models.User
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionUser
import com.selrevel.refactor.model.data.api.dto.selrevel.interactions.LoveInteractionsResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import kotlinx.coroutines.launch

class ViewInteractionsViewModel(private val getPostViewInteractionsUseCase: PostViewInteractionsUseCase,
                                private val followUserUseCase: LoveFollowProvider,
                                private val unfollowUserUseCase: LoveUnfollowProvider,
                                checkFollowageUseCase: LoveInteractionsUseCase,
) : ViewModel() {

    /**
     * Every load posts Loading first, then possibly one of Error, NoResults or NoUsers, Appended
     * or Loaded; postValue lets these be set from inside the coroutine.
     */
    val stateLiveData: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Which kind of item the id names (set by the views tab: viewedOnly for a misabex, followedOnly
     * for a series episode); sent with every request.
     */
    var followedOnly: Boolean = false
    var viewedOnly: Boolean = false

    /**
     * Next page to request, counting from 1. Example: getViewInteractions fetches page 1 and
     * leaves 2, then each non-empty loadPagedViews fetches 2, then 3, and so on. An empty page
     * leaves it unchanged, so the next call asks for the same page again.
     */
    private var page = 1

    fun getViewInteractions(postId: Int) = viewModelScope.launch {
        // Resetting here makes this the call that starts a fresh list; loadPagedViews never resets
        // the counter.
        page = 1
        stateLiveData.postValue(ViewState.Loading)
        val result = getPostViewInteractionsUseCase.getPostViewInteractions(
            postId = postId,
            isMisabex = viewedOnly,
            isGalreBex = followedOnly,
            page = page
        )
        // Any status other than ERROR or SUCCESS posts nothing more, so observers stay on Loading.
        when(result.status) {
            ApiResource.Status.ERROR -> {
                // The !! needs an error result to carry a message; a null message throws inside
                // the coroutine.
                stateLiveData.postValue(ViewState.Error(result.message!!))
            }
            ApiResource.Status.SUCCESS -> {
                val data = result.data as LoveInteractionsResponse
                // Emptiness is checked on the raw records, before the viewed filter, so a page
                // whose records all have viewed false still posts Appended with an empty list and
                // advances the page.
                if (data.users.isEmpty()) {
                    stateLiveData.postValue(ViewState.NoResults)
                } else {
                    val viewsData = arrayListOf<LoveInteractionUser>()
                    val views = data.users
                    val users = data.usersData
                    views.forEach { view ->
                        val userData = users.data.first { it.id == view.attributes.userId }
                        // Only viewed records become rows. Example: three records, one with viewed
                        // false, give a list of two.
                        if (view.attributes.viewed) {

                            val user = LoveInteractionUser(
                                userId = view.attributes.userId,
                                givedLoves = view.attributes.givedLoves,
                                name = userData.attributes.name,
                                avatar = userData.attributes.avatar,
                                realName = userData.attributes.realname ?: "",
                                liked = view.attributes.liked ?: false,
                                isFollowed = users.data.first { it.id == view.attributes.userId }.attributes.is_following ?: false,
                                loves_amount = view.attributes.loves_amount,
                                category = users.data.first { it.id == view.attributes.userId }.attributes?.category,
                                isOwner = view.attributes.userId == run {
                                    // Current user as stored in the shared preferences
                                    val context = ApplicationState.instance.baseContext
                                    EventBusMediatorInterfaceImp()
                                    val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                                    val json = sharedPreferences.getString("user", "") ?: ""
                                    (JsonParser.fromJson(json, User::class.java, "AndroidServiceManager.User()") ?: User()).userId
                                }
                            )
                            viewsData.add(user)
                        }
                    }
                    stateLiveData.postValue(ViewState.Appended(viewsData))
                    // Advanced only after a non-empty page has been posted.
                    page++
                }
            }
            else -> {}
        }
    }

    /**
     * Goes on from the page left by the last successful load without resetting it; if called
     * before getViewInteractions, page is still 1 and it fetches the first page.
     */
    fun loadPagedViews(postId: Int) = viewModelScope.launch {
        stateLiveData.postValue(ViewState.Loading)
        val result = getPostViewInteractionsUseCase.getPostViewInteractions(
            postId = postId,
            isMisabex = viewedOnly,
            isGalreBex = followedOnly,
            page = page
        )
        when(result.status) {
            ApiResource.Status.ERROR -> {
                stateLiveData.postValue(ViewState.Error(result.message!!))
            }
            ApiResource.Status.SUCCESS -> {
                val data = result.data as LoveInteractionsResponse
                // An empty page posts NoUsers, distinct from the NoResults that the first load
                // posts, and leaves page unchanged.
                if (data.users.isEmpty()) {
                    stateLiveData.postValue(ViewState.NoUsers)
                } else {
                    val viewsData = arrayListOf<LoveInteractionUser>()
                    val views = data.users
                    val users = data.usersData
                    views.forEach { view ->
                        val userData = users.data.first { it.id == view.attributes.userId }
                        if (view.attributes.viewed) {

                            val user = LoveInteractionUser(
                                userId = view.attributes.userId,
                                givedLoves = view.attributes.givedLoves,
                                name = userData.attributes.name,
                                avatar = userData.attributes.avatar,
                                realName = userData.attributes.realname ?: "",
                                liked = view.attributes.liked ?: false,
                                isFollowed = users.data.first { it.id == view.attributes.userId }.attributes.is_following ?: false,
                                loves_amount = view.attributes.loves_amount,
                                category = users.data.first { it.id == view.attributes.userId }.attributes?.category,
                                isOwner = view.attributes.userId == run {
                                    // Current user as stored in the shared preferences
                                    val context = ApplicationState.instance.baseContext
                                    EventBusMediatorInterfaceImp()
                                    val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                                    val json = sharedPreferences.getString("user", "") ?: ""
                                    (JsonParser.fromJson(json, User::class.java, "AndroidServiceManager.User()") ?: User()).userId
                                }
                            )
                            viewsData.add(user)
                        }
                    }
                    // Posts only this page's rows as Loaded; the first load posts Appended
                    // instead.
                    stateLiveData.postValue(ViewState.Loaded(viewsData))
                    page++
                }
            }
            else -> {}
        }
    }

    /**
     * Both return the launched Job and post no ViewState, so the isFollowed values in rows already
     * posted stay as they were until a reload.
     */
    fun followUser(userId: Int) = viewModelScope.launch { followUserUseCase.followUser(userId) }

    fun unfollowUser(userId: Int) = viewModelScope.launch { unfollowUserUseCase.unfollowUser(userId) }

    /**
     * Loaded and Appended each carry the list built for a single page, not a running total of all
     * pages.
     */
    sealed class ViewState() {
        object Loading : ViewState()
        object Idle : ViewState()
        object NoResults : ViewState()
        object NoUsers : ViewState()
        class Loaded(val data: ArrayList<LoveInteractionUser>) : ViewState()
        class Appended(val data: ArrayList<LoveInteractionUser>) : ViewState()
        class Error(val message: String) : ViewState()
    }
}
