/*
 * Keeps the data for a profile screen in LiveData. Every method launches a coroutine in
 * viewModelScope, and most call an injected use case, usually through its profileRepository or
 * interactionsRepository. The fetch methods then store the returned ApiResource in a
 * MutableLiveData, which the screen observes through a paired read-only LiveData. The unlock,
 * interactions and user-id methods answer through lambdas or a fresh LiveData instead.
 * checkFollowUser, checkUserSubscription and getUserResources read the mutable userId, so it must
 * be set first. A BlockedStateObserver registered at construction sees every value placed in
 * profileResources.
 */
package com.selrevel.refactor.profile

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.MisabexLikeUseCase
import app.di.InteractionsUseCase
import app.di.ProfileBinder
import app.di.ProfileFacade
import app.di.ProfileFetcher
import app.di.ProfileGateway
import app.di.ProfileHolder
import app.di.ProfileMediator
import app.di.ProfileObserver
import app.di.ProfilePostViewModelFactory
import app.di.ProfileProvider
import app.di.ProfileSource
import app.di.ProfileStore
import app.di.ProfileUseCase
import app.di.ProfileViewModelFactory
import app.di.ProfileRepositoryHolder
import app.di.UserPostViewModelFactory
import app.profile.BlockedStateObserver
import app.subscribe.ErrorBody
import com.selrevel.datasource.api.data.followers.BlockResponse
import com.selrevel.datasource.api.data.followers.FollowResponse
import com.selrevel.datasource.api.data.post.PostDeleteResponse
import com.selrevel.datasource.api.data.post.collection.Posts
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.datasource.api.data.profile.GetLiveStreamResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.datasource.api.data.story.collection.Stories
import com.selrevel.model.ProfileTabsData
import com.selrevel.model.StoryUser
import com.selrevel.networking.model.ApiResource
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsResponse
import com.selrevel.refactor.model.data.api.dto.live.UserStatusResponse
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.selrevel.refactor.model.usecase.GetUserCategoriesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Constructor properties without private are readable by any holder of this view model; the three
 * private ones are used only by the methods here.
 */
class ProfileViewModel(
    val getUserResourcesUseCase: ProfileFetcher,
    val getUserStoriesUseCase: ProfileSource,
    val getUserCategoriesUseCase: GetUserCategoriesUseCase,
    private val getUserPlanUseCase: ProfileMediator,
    val getUserIdUseCase: ProfileHolder,
    val getUserLiveStreamUseCase: ProfileGateway,
    val profileUseCase: ProfileViewModelFactory,
    val blockUserUseCase: ProfileRepositoryHolder,
    val unblockUserUseCase: ProfileBinder,
    private val checkUserSubscriptionUseCase: ProfileUseCase,
    val getInteractionsUseCase: InteractionsUseCase,
    val unlockPostUseCase: ProfileStore,
    val unlockGalreBexUseCase: ProfileFacade,
    private val updatePostIndexStatusUseCase: ProfileObserver,
    val likesUseCase: MisabexLikeUseCase,
    val postsUseCase: ProfilePostViewModelFactory,
    val trackVideoPostsUseCase: ProfileProvider,
    val userPostsUseCase: UserPostViewModelFactory
) : ViewModel() {

    /**
     * Starts at 0 and is read each time checkFollowUser, checkUserSubscription or getUserResources
     * runs, so a request made before it is set asks for user 0.
     */
    var userId: Int = 0
    /**
     * Plain vars, not LiveData, so nobody is notified when they change; readers must fetch the
     * current value themselves.
     */
    var pageIndex: Int = 0
    var isLoading = false
    var isFollowing = false
    var pageSize: Int = 0
    // The open tab and where the profile was opened from; the fragment sets both.
    var selectedTabPosition: Int = 0
    var source: String = ""

    /**
     * Public mutable holders like this one can be written from outside the class, while observers
     * should use the LiveData paired with each.
     */
    val _profileResources = MutableLiveData<ApiResource<ProfileResponse.Success>>()
    val profileResources: LiveData<ApiResource<ProfileResponse.Success>> = _profileResources


    val _profileStatus = MutableLiveData<ApiResource<ProfileResponse.Success>>()
    val profileStatus: LiveData<ApiResource<ProfileResponse.Success>> = _profileStatus

    val _stories = MutableLiveData<ApiResource<Stories.Success>>()
    val stories: LiveData<ApiResource<Stories.Success>> = _stories

    val _categories = MutableLiveData<ApiResource<CategoriesResponse.Success>>()
    val categories: LiveData<ApiResource<CategoriesResponse.Success>> = _categories

    private val _userPlan = MutableLiveData<ApiResource<UserStatusResponse>>()
    val userPlan: LiveData<ApiResource<UserStatusResponse>> = _userPlan

    private val _profile = MutableLiveData<ApiResource<ProfileResponse.Success>>()
    val profile: LiveData<ApiResource<ProfileResponse.Success>> = _profile

    val _liveStream = MutableLiveData<ApiResource<GetLiveStreamResponse.Success>>()
    val liveStream: LiveData<ApiResource<GetLiveStreamResponse.Success>> = _liveStream

    private val _followCheck = MutableLiveData<ApiResource<FollowResponse.Success>>()
    val followCheck: LiveData<ApiResource<FollowResponse.Success>> = _followCheck

    val _follow = MutableLiveData<ApiResource<FollowResponse.Success>>()
    val follow: LiveData<ApiResource<FollowResponse.Success>> = _follow

    val _unfollow = MutableLiveData<ApiResource<FollowResponse.Success>>()
    val unfollow: LiveData<ApiResource<FollowResponse.Success>> = _unfollow

    private val _followResult = MutableLiveData<ApiResource<FollowResponse>>()
    val followResult: LiveData<ApiResource<FollowResponse.Success>> = _followCheck

    val _block = MutableLiveData<ApiResource<BlockResponse.Success>>()
    val block: LiveData<ApiResource<BlockResponse.Success>> = _block

    val _unblock = MutableLiveData<ApiResource<BlockResponse.Success>>()
    val unblock: LiveData<ApiResource<BlockResponse.Success>> = _unblock

    private val _checkUserSubscription = MutableLiveData<ApiResource<FollowResponse.Success>>()

    private val _interactionsResponse = MutableLiveData<ApiResource<InteractionsResponse>>()

    private val _loves = MutableLiveData<ApiResource<LovesResponse.Success>>()
    val loves: LiveData<ApiResource<LovesResponse.Success>> = _loves

    val _lovesUpdate = MutableLiveData<ApiResource<LovesResponse.Success>>()
    val lovesUpdate: LiveData<ApiResource<LovesResponse.Success>> = _lovesUpdate

    private val _postIndex = MutableLiveData<ApiResource<Posts.SuccessSinglePostData>>()
    val postIndex: LiveData<ApiResource<Posts.SuccessSinglePostData>> = _postIndex

    val _postDelete = MutableLiveData<ApiResource<PostDeleteResponse.Success>>()
    val postDelete: LiveData<ApiResource<PostDeleteResponse.Success>> = _postDelete

    val _isPostUnlocked = MutableLiveData<ApiResource<ResponseBody>>()

    private val _isGalreBexPostUnlocked = MutableLiveData<UserSubscriptionResponse>()


    private val _profileState = MutableLiveData<ErrorBody>()
    val profileState: LiveData<ErrorBody> = _profileState

    /**
     * Like searchLimit, postsLoaded, isBlocked and isUnblocked, this holder starts with a value,
     * so a new observer receives it at once.
     */
    val isFirstLoad = MutableLiveData(true)

    /**
     * Each String key maps to an Int paired with ProfileTabsData; it is a plain HashMap, so use it
     * from one thread at a time.
     */
    val tabsCache = HashMap<String, Pair<Int, ProfileTabsData>>()


    /**
     * Holds a String, starting at "99", not an Int.
     */
    var searchLimit = MutableLiveData("99")
    var postsLoaded = MutableLiveData(false)
    var mediaType: String = ""
    var mediaImage: String = ""
    // The signed-in user's loves balance from the user plan; the fragment checks prices against it.
    var lovesCount: Int = 0
    var storyUsers: ArrayList<StoryUser> = arrayListOf()

    /**
     * isBlocked and isUnblocked are separate holders, both starting false, so both can read false
     * before any block result arrives.
     */
    var isBlocked = MutableLiveData(false)

    var isUnblocked = MutableLiveData(false)

    /**
     * Created empty, so observers get nothing and value stays null until something sets it.
     */
    val isBottomSheetExpanded = MutableLiveData<Boolean>()
    var userName: String = ""
    var userAvatar: String = ""

    init {
        // Observed for the whole lifetime of the view model
        profileResources.observeForever(BlockedStateObserver(this))
    }

    /**
     * Launches sendUnlockGalreBex and passes both callbacks on unchanged; if the view model is
     * cleared before it finishes, the coroutine is cancelled and a callback may never run.
     */
    fun unlockGalreBex(
        postId: Int,
        isFreeAccess: Int,
        successAction: (() -> Unit)? = null,
        errorAction: ((Any?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            sendUnlockGalreBex(
                postId,
                isFreeAccess,
                successAction,
                errorAction
            )
        }
    }

    /**
     * Same contract as unlockGalreBex; only the request function differs.
     */
    fun unlockPost(
        postId: Int,
        isFreeAccess: Int,
        successAction: (() -> Unit)? = null,
        errorAction: ((Any?) -> Unit)? = null
    ) {
        viewModelScope.launch {
            sendUnlockPost(
                postId,
                isFreeAccess,
                successAction,
                errorAction
            )
        }
    }

    fun updateLike(isLike: Boolean, audioId: Int, mediaType: String) {
        // Runs on Dispatchers.IO and drops the result, so callers get no sign of when or whether
        // the like was saved.
        viewModelScope.launch(Dispatchers.IO) {
            getInteractionsUseCase.interactionsRepository.updateLikeInteraction(isLike, audioId, mediaType)
        }
    }

    fun checkFollowUser() {
        viewModelScope.launch {
            val response = profileUseCase.profileRepository.checkFollowUser(userId)
            // Setting value, not postValue, works because viewModelScope runs on the main thread
            // unless another dispatcher is given.
            _followCheck.value = response
        }
    }

    fun checkUserSubscription() {
        viewModelScope.launch {
            val response =
                checkUserSubscriptionUseCase.profileRepository.checkUserSubscription(userId)
            // This holder has no public LiveData, so the result is visible only inside this class.
            _checkUserSubscription.value = response
        }
    }

    fun getInteractionsForPost(
        postId: Int,
        callback: (LiveData<InteractionsModel>) -> Unit
    ) {
        viewModelScope.launch {
            // Always asks with type "post"; the callback then runs on the main dispatcher with the
            // returned LiveData, and not at all if the scope is cancelled first.
            val model = getInteractionsUseCase.loadInteractions(
                postId = postId,
                type = "post"
            )
            callback(model)
        }
    }

    /**
     * Each call returns a new LiveData that is not kept here. It gets a value only on SUCCESS; on
     * ERROR, LOADING or EMPTY it never emits, so observers must not wait on it for failure.
     */
    fun getUserId(userName: String): MutableLiveData<Int?> {
        // The holder is created before the launch and returned at once, so the caller can observe
        // it while the request is still running.
        val userIdData = MutableLiveData<Int?>()
        viewModelScope.launch {
            val userNamesResp = getUserIdUseCase.profileRepository.getProfileByUsername(userName)
            when (userNamesResp.status) {
                Status.SUCCESS -> {
                    val data = userNamesResp.data as ProfileResponse.Success?
                    val userNameData = data?.data
                    // A success without data leaves userId null, so observers then receive null
                    // rather than no value.
                    val userId = userNameData?.userId
                    userIdData.value = userId
                }
                Status.ERROR -> {
                    Log.d("TAG", "ERROR")
                }
                Status.LOADING, Status.EMPTY -> {
                }
            }
        }
        return userIdData
    }

    // Java sees it under this name: the userPlan property's getter is getUserPlan() too.
    @JvmName("fetchUserPlan")
    fun getUserPlan() {
        viewModelScope.launch {
            // Takes no argument and ignores userId, unlike the profile requests.
            val response = getUserPlanUseCase.profileRepository.getUserStatus()
            _userPlan.value = response
        }
    }


    fun getUserResources() {
        viewModelScope.launch {
            // Uses fetchProfile instead of profileRepository; the value set here is also handed to
            // the BlockedStateObserver registered in init.
            val response = getUserResourcesUseCase.fetchProfile(userId)
            _profileResources.value = response
        }
    }

    fun updatePostIndexStatus(postId: Int, flag: Int) {
        viewModelScope.launch {
            // flag is forwarded unchanged with postId, and the reply is published on postIndex.
            val response =
                updatePostIndexStatusUseCase.profileRepository.updatePostIsIndexed(postId, flag)
            _postIndex.value = response
        }
    }

    /**
     * Handle love gift Interaction (interactionsUseCase)
     */
    fun updateLove(loves: Int, postId: Int, mediaType: String) {
        viewModelScope.launch {
            // No dispatcher is named, so unlike updateLike this starts on the main dispatcher; the
            // repository result is dropped.
            getInteractionsUseCase.interactionsRepository.updateLoveInteraction(loves, postId, mediaType)
        }
    }

    /**
     * Handle viewers etc. (interactionsUseCase)
     */
    fun updateViewers(fromId: Int, toId: Int, username: String) {
        viewModelScope.launch {
            // The result is dropped, so callers cannot tell whether the action succeeded.
            getInteractionsUseCase.sendInteractionAction(fromId, toId, username)
        }
    }
}
