/*
 * Backs a profile feed screen by loading pages of feed items from the user or live-user
 * repositories into the shared posts list, and by deleting, refreshing, loving, liking, viewing or
 * hiding single items. Network work runs in viewModelScope coroutines, and results return through
 * LiveData. posts holds the list, userPlanStatus carries the mutable userPlanState, and
 * userPlanLiveData is a bare update signal. The paging calls record the cursors they request in
 * pages and may set targetIndex. navigateToItem later uses targetIndex once to scroll itemView,
 * and scrolled then blocks any further scrolling.
 */
package com.selrevel.ui.profileFeed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.datasource.api.data.profile.UserPlanData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedMapper
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import com.selrevel.refactor.model.usecase.FeedItemUseCase
import com.selrevel.refactor.model.usecase.NotInterestedUseCase
import com.selrevel.ui.allcontent.AllContentPagesData
import com.selrevel.ui.base.notifyChange
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FeedPageResponse
import unnamed.FlickzViewData
import unnamed.FlickzViewRequest
import unnamed.PlanState
import unnamed.ProfileStateMapper
import unnamed.ViewInflater
import unnamed.ViewUseCase

/**
 * All state, including posts, pages, targetIndex and scrolled, comes in through the constructor
 * and is changed in place. The one exception is refreshItem, which assigns a new list to
 * posts.value.
 */
open class ProfileFeedViewModel(
    val feedItemUseCase: FeedItemUseCase,
    val notInterestedUseCase: NotInterestedUseCase,
    val viewUseCase: ViewUseCase,
    val posts: MutableLiveData<MutableList<Any>>,
    val pages: ArrayList<AllContentPagesData>,
    val userRepository: UserRepositoryHolder,
    val liveUserRepository: UserRepositoryHolder,
    val itemView: Any,
    var targetIndex: Int,
    var scrolled: Boolean,
    val postsId: String,
    private val userPlanLiveData: MutableLiveData<Boolean>,
    val userPlanState: PlanState,
    private val userPlanStatus: MutableLiveData<PlanState>,
    private val profileResource: ProfileRepositoryHolder,
    private val misabexRepository: MisabexRepositoryHolder,
    private val loveRepository: LoveRepositoryHolder,
    private val likeRepository: LikeRepositoryHolder,
    private val userIdRepository: UserIdRepositoryHolder,
    private val userPlanRepository: UserPlanRepositoryHolder,
    private val userDetailsRepository: UserDetailsRepositoryHolder
) : ViewModel() {
    /**
     * Fetches the profile for userId with a null second argument and folds it into userPlanState.
     * userPlanStatus is posted after both outcomes, so observers hear back even when the lookup
     * failed.
     */
    private fun getUserResource(userId: Int) {
        viewModelScope.launch {
            val response = profileResource.getProfile(
                userId,
                null
            )

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    ProfileStateMapper.applyProfile(
                        userPlanState,
                        response.data!!,
                        userDetailsRepository
                    )
                }

                // On error only statusMessage changes, and every other field keeps whatever
                // earlier calls left there.
                ApiResource.Status.ERROR -> {
                    with(userPlanState) {
                        statusMessage = "not found"
                    }
                }
            }
            // The same userPlanState instance is posted every time, so all observers share one
            // mutable object.
            userPlanStatus.postValue(userPlanState)
        }
    }

    /**
     * Copies loves and the two subscription counts into userPlanState and posts it. An error or a
     * null data payload posts nothing, so observers keep the last value.
     */
    private fun getUserPlan() {
        viewModelScope.launch {
            val response = userPlanRepository.repository.getUserStatus()
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    // The cast accepts a null body, in which case data is null and the let block
                    // below is skipped.
                    val data: UserPlanData? = (response.data as UserStatusResponse?)?.data

                    data?.let {
                        with(userPlanState) {
                            loves = data.attributes.loves
                            subscriptionTotal = data.attributes.subscriptionTotal
                            subscriptionsAvailable = data.attributes.subscriptionsAvailable
                        }
                        userPlanStatus.postValue(userPlanState)
                    }
                }

                ApiResource.Status.ERROR -> {}
            }
        }
    }

    /**
     * The returned LiveData is observed with an empty body, so this call never writes into posts.
     */
    fun getPosts() {
        viewModelScope.launch {
            val livePosts = feedItemUseCase.getPosts(postsId) { }
            livePosts.observeForever(object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    livePosts.removeObserver(this)
                }
            })
        }
    }

    /**
     * Only items typed post, misabex or plus are deleted. A null or other type leaves both the
     * server and the list untouched.
     */
    fun deleteItem(itemClicked: FeedItemModel) {
        viewModelScope.launch {
            itemClicked.type?.let { type ->
                when (type) {
                    "post", "misabex", "plus" -> {
                        feedItemUseCase.deleteItem(itemClicked.uuid)

                        // LiveData does not notice in-place mutation of its list, so notifyChange
                        // follows the removal.
                        posts.value?.remove(itemClicked)
                        notifyChange(posts)
                    }
                }
            }
        }
    }

    /**
     * The item leaves posts whether the server reports SUCCESS or ERROR.
     */
    fun deleteLivestream(itemClicked: FeedItemModel) {
        viewModelScope.launch {
            when (misabexRepository.repository.deleteLivestream(itemClicked.uuid).status) {
                ApiResource.Status.ERROR -> {
                    posts.value?.remove(itemClicked)
                    notifyChange(posts)
                }

                ApiResource.Status.SUCCESS -> {
                    posts.value?.remove(itemClicked)
                    notifyChange(posts)
                }
            }
        }
    }

    /**
     * Resolves a username to a numeric id and passes it to onUserIdFound. On error the callback is
     * never called and only a log line is written.
     */
    fun getUserByName(username: String, onUserIdFound: ((Int) -> Unit)) {
        viewModelScope.launch {
            val response = userIdRepository.repository.getProfileByName(username)
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    val userId = (response.data as ProfileResponse.Success?)?.data?.id
                    onUserIdFound(userId!!)
                }

                ApiResource.Status.ERROR -> {
                    Log.e("FbPlusDetailVM", response.message ?: "")
                }
            }
        }
    }

    /**
     * result receives true only when the love call returns SUCCESS. A null response or any other
     * status posts false, so each completed call posts one value.
     */
    fun loveItem(
        type: String,
        uuid: String,
        love: Int,
        result: MutableLiveData<Boolean>
    ) {
        viewModelScope.launch {
            val extra = when (loveRepository.love(love, type, uuid)?.status) {
                ApiResource.Status.SUCCESS -> true
                else -> false
            }
            when (extra) {
                true -> {
                    result.postValue(true)
                }

                else -> {
                    result.postValue(false)
                }
            }
        }
    }

    /**
     * The like or unlike branch is chosen before launching, so each call sends exactly one request
     * and reports nothing back.
     */
    fun likeItem(itemId: Int, uuid: String, like: Boolean) {
        if (like) {
            viewModelScope.launch {
                likeRepository.like(itemId, uuid)
            }
        } else {
            viewModelScope.launch {
                likeRepository.unlike(itemId, uuid)
            }
        }
    }

    /**
     * Loads the page before or after the loaded ones. It registers a placeholder in pages, fills
     * in its cursors from the response, and adds the mapped items to posts.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchDataWithPagination(
        cursor: String?,
        direction: Int,
        isLive: Boolean,
        type: Int
    ) {
        viewModelScope.launch {
            // A cursor already in pages is skipped, so the same page is never requested twice. A
            // null cursor matches the entry stored under "0".
            if (pages.any { (it.currentPage ?: "0") == (cursor ?: "0") }) return@launch
            // A null cursor is stored under "0", the key of the first page.
            val currPageInitial = cursor ?: "0"

            val requestData = AllContentPagesData(currPageInitial, null, null)
            // -1 loads an earlier page in front, any other direction appends
            if (direction == -1) {
                // The page is registered before the request returns, so a second call with the
                // same cursor made during the fetch is also skipped by the check above.
                pages.add(0, requestData)
            } else {
                pages.add(requestData)
            }
            // Page "0" goes to the API as null. For example, cursor "0" is stored as "0" but sent
            // as null, while cursor "5" is both stored and sent as "5".
            val currPageApi = when (cursor) {
                "0" -> null
                else -> cursor
            }

            val response = when (isLive) {
                false -> userRepository.repository.getUserFeed(type, currPageApi)
                else -> liveUserRepository.repository.getUserLiveFeed(type, currPageApi)
            }

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    // The placeholder is found by currentPage, with null counted as "0", and
                    // receives the response's cursors. Page "0" always gets prevPage "-1", as does
                    // any page whose response has no prevPage.
                    pages.find { (it.currentPage ?: "0") == requestData.currentPage }?.let {
                        it.nextPage = (response.data as FeedPageResponse?)?.nextPage
                        it.prevPage =
                            if (it.currentPage == "0") "-1" else (response.data as FeedPageResponse?)?.prevPage
                                ?: "-1"
                    }

                    if (requestData !in pages) pages.add(requestData)
                    (response.data as FeedPageResponse?)?.items?.find { it.id == null }?.let {
                        // targetIndex becomes the position within this page's items of the first
                        // item whose id is null. If no item has a null id, targetIndex keeps its
                        // earlier value.
                        targetIndex = (response.data as FeedPageResponse?)?.items?.indexOf(it)
                            ?: -1
                    }

                    val updatedData = FeedMapper.getAllContentResponseToFeedItemModelList((response.data!!))
                    // Nothing is added while posts has no value. Direction -1 prepends, 1 appends,
                    // and any other direction leaves the list as it is, though it is still
                    // reposted.
                    posts.value?.let {

                        when (direction) {
                            -1 -> {
                                it.addAll(0, updatedData)

                            }

                            1 -> {
                                it.addAll(updatedData)
                            }
                        }
                        // The same list instance is posted back, so observers see the in-place
                        // change.
                        posts.postValue(it)

                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Loads the page the screen opens on. It records its cursors, marks the item matching
     * stackIdScrolling as the scroll target, and appends the mapped items to posts.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchInitialData(
        id: String?,
        isLive: Boolean,
        type: Int,
        lPage: String?,
        stackIdScrolling: String?
    ) {
        viewModelScope.launch {
            // Unlike the paging call, the page is recorded only after a successful response, so a
            // failed first load can be retried with the same id.
            if (pages.any { (it.currentPage ?: "0") == (id ?: "0") }) return@launch
            val currPage = id ?: "0"

            val response = when (isLive) {
                // id is sent to the API unchanged, even though pages stores a null id as "0".
                false -> userRepository.repository.getUserFeed(type, id)
                else -> liveUserRepository.repository.getUserLiveFeed(type, id)
            }

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    // prevPage falls back to lPage when the response carries none.
                    pages.add(
                        AllContentPagesData(
                            currPage,
                            (response.data as FeedPageResponse?)?.nextPage,
                            (response.data as FeedPageResponse?)?.prevPage ?: lPage
                        )
                    )
                    (response.data as FeedPageResponse?)?.items?.find { it.id == stackIdScrolling }?.let {
                        // The item whose id equals stackIdScrolling becomes the scroll target for
                        // navigateToItem. With no match, targetIndex is left unchanged.
                        targetIndex =
                            (response.data as FeedPageResponse?)?.items?.indexOf(it) ?: -1
                    }

                    val updatedData = FeedMapper.getAllContentResponseToFeedItemModelList(((response.data!!)))
                    posts.value?.let {
                        // Initial data is always appended, never prepended.
                        it.addAll(updatedData)
                        posts.postValue(it)

                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Collects the uuids of every FeedItemModel in posts whose user id equals userId. It then
     * fetches fresh copies in one request and swaps them into the list in place.
     */
    private fun refreshAllItemsForAUser(userId: Int) {
        viewModelScope.launch {
            val itemsToUpdate = ArrayList<String>()
            posts.value?.let { posts ->
                posts.filterIsInstance<FeedItemModel>().filter { it.user?.id == userId }
                    .forEach {
                        itemsToUpdate.add(it.uuid)
                    }
            }

            val updatedItems = feedItemUseCase.getItems(itemsToUpdate)
            // Only the first result is applied, then the observer is removed
            updatedItems.observeForever(object : Observer<List<Any?>> {
                override fun onChanged(value: List<Any?>) {
                    updatedItems.removeObserver(this)
                    value.forEach { item ->
                        val feedItemModel = item as FeedItemModel
                        // A uuid missing from the list yields -1, which takeIf turns into null, so
                        // that item is skipped rather than inserted.
                        val existingPosition = posts.value
                            ?.indexOfFirst { it is FeedItemModel && it.uuid == feedItemModel.uuid }
                            ?.takeIf { position ->
                                position != -1
                            }
                        existingPosition?.let { position ->
                            posts.value?.set(position, feedItemModel)
                        }
                    }
                    // Observers are notified once after all replacements, and then updateElements
                    // fires the userPlanLiveData signal.
                    notifyChange(posts)
                    updateElements()
                }
            })
        }
    }

    /**
     * Uses the same one-shot lookup as refreshItem, but replaces the entry in place without
     * notifying posts observers. Instead it hands the fresh item to success.
     */
    private fun updateItem(itemId: String, success: (FeedItemModel) -> Unit) {
        viewModelScope.launch {
            val updatedItem = feedItemUseCase.getItem(itemId)
            updatedItem.observeForever(object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    updatedItem.removeObserver(this)
                    val item = value as FeedItemModel
                    val existingPosition =
                        posts.value
                            ?.indexOfFirst { it is FeedItemModel && it.uuid == item.uuid }
                            ?: return
                    // indexOfFirst gives -1 for a missing uuid, and this check catches it. The
                    // earlier ?: return path runs only when posts has no value.
                    if (existingPosition < 0 || existingPosition >= (posts.value?.size
                            ?: 0)
                    ) {
                        Log.e(
                            "Error",
                            "Attempted to refresh an item that doesn't exist"
                        )
                        return
                    }
                    posts.value?.set(existingPosition, item)
                    success(item)
                }
            })
        }
    }

    /**
     * Fetches one item by id and puts it at its old position in a fresh copy of the list. The
     * single observer is removed on its first value.
     */
    fun refreshItem(itemId: String) {
        viewModelScope.launch {
            val updatedItem = feedItemUseCase.getItem(itemId)
            updatedItem.observeForever(object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    updatedItem.removeObserver(this)
                    val item = value as FeedItemModel
                    val existingPosition =
                        posts.value
                            ?.indexOfFirst { it is FeedItemModel && it.uuid == item.uuid }
                            ?: return
                    if (existingPosition < 0 || existingPosition >= (posts.value?.size
                            ?: 0)
                    ) {
                        Log.e(
                            "Error",
                            "Attempted to refresh an item that doesn't exist"
                        )
                        return
                    }
                    // toMutableList makes a new list, so the instance held before is not modified
                    // by the removal and insertion.
                    val postList = posts.value?.toMutableList()
                    postList?.let {
                        it.removeAt(existingPosition)
                        posts.value = it
                        it.add(existingPosition, item)
                        notifyChange(posts)
                        updateElements()
                    }
                }
            })
        }
    }

    /**
     * Posts true to userPlanLiveData. The value carries no data, so only the emission itself
     * matters to observers.
     */
    fun updateElements() {
        viewModelScope.launch {
            userPlanLiveData.postValue(true)
        }
    }

    /**
     * Picks one of three calls. With no reason and isOther false it sends the plain call. Any
     * non-null reason sends the reason variant, even when isOther is true. isOther with a null
     * reason sends the other variant.
     */
    fun notInterested(itemClicked: FeedItemModel, reason: String?, isOther: Boolean) {
        when {
            !isOther && reason == null -> {
                viewModelScope.launch {
                    notInterestedUseCase.repository.notInterested(itemClicked.uuid)
                }
            }

            reason != null -> {
                viewModelScope.launch {
                    notInterestedUseCase.repository.notInterestedWithReason(itemClicked.uuid, reason)
                }
            }

            else -> {
                viewModelScope.launch {
                    notInterestedUseCase.repository.notInterestedOther(itemClicked.uuid)
                }
            }
        }
    }

    /**
     * Records a view for post, misabex or plus. Any other itemType sends nothing.
     */
    fun addView(itemType: String, userId: Int) {
        viewModelScope.launch {
            userId.let {
                when (itemType) {
                    "post" -> viewUseCase.addPostView(userId)
                    "misabex" -> viewUseCase.addMisabexView(userId)
                    "plus" -> viewUseCase.addPlusView(userId)

                }
            }
        }
    }

    /**
     * Sends the whole batch of view records in one request and only logs the outcome.
     */
    fun sendMisabexViewData(misabexViewRequestList: ArrayList<FlickzViewData>) {
        viewModelScope.launch {
            val response =
                viewUseCase.repository.sendMisabexViewData(FlickzViewRequest(misabexViewRequestList))
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    Log.d("Upload", "SUCCESS ${response.message}")
                }

                ApiResource.Status.ERROR -> Log.d("Upload", "ERROR" + " ${response.code}")
            }
        }
    }

    /**
     * Scrolls at most once per instance. It returns early when scrolled is already true or when no
     * target was found, meaning targetIndex is below zero.
     */
    fun navigateToItem() {
        viewModelScope.launch {
            if (scrolled || targetIndex < 0) return@launch
            // The 300 ms wait comes after the check, so targetIndex is read again once the delay
            // ends.
            delay(300)
            ViewInflater.scrollToPosition(itemView, targetIndex)

            // Resetting targetIndex and setting scrolled keeps later calls from scrolling again.
            targetIndex = -1
            scrolled = true
        }
    }


}
