/*
 * Holds one item in misabexItem and turns user actions on it (viewing, following its user, liking,
 * giving loves, changing its index) into repository calls run in viewModelScope. Results come back
 * through the LiveData fields and through the optional callbacks set by the owner. Most actions
 * read misabexItem.value when their coroutine starts and do nothing if it is null. Counts are kept
 * as text: getInteractions fills them from the server, and the like and love handlers then adjust
 * them locally after each successful call. View time is different: it builds up in pendingViewTime
 * and is only uploaded when a forced call arrives.
 */
package com.selrevel.refactor.misabex.item

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di.MisabexUserProvider
import app.di.InteractionsUseCase
import app.di.SoundclipProvider
import app.misabex.feedback.ItemModelObserver
import app.gallery.model2.ActivityListModel
import app.gallery.model2.UserActivityModel
import app.analytics.getFirebaseAnalytics
import app.singleton.Holder
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexMapper
import com.selrevel.refactor.model.data.api.dto.misabex.GetSingleMisabexResponse
import com.selrevel.refactor.model.repository.selrevel.user.followUser
import com.selrevel.refactor.model.repository.selrevel.user.unfollowUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MisabexItemViewModel(
    private val misabexUseCase: MisabexUserProvider,
    soundClipUseCase: SoundclipProvider,
    private val interactionsUseCase: InteractionsUseCase
) : BaseViewModel() {

    /**
     * Called only after a successful love, to get the LiveData that receives the loves balance
     * from the response. If the provider is unset or returns null, this step is skipped.
     */
    var lovesSourceProvider: (() -> MutableLiveData<Int?>?)? = null
    /**
     * Invoked with true after both like and unlike calls, whether they succeed or fail, so the
     * owner hears back either way.
     */
    var likeListener: ((Boolean) -> Unit)? = null
    var navigateToSubscriptions: (() -> Unit)? = null
    /**
     * View time that has been added but not yet confirmed by a finished upload. accumulateViewTime
     * both adds to it and subtracts from it.
     */
    private var pendingViewTime: Long = 0L

    /**
     * Every action reads its id from here, so it must be set before likes, loves, follows or views
     * can reach the server.
     */
    val misabexItem = MutableLiveData<MisabexItemModel?>()
    val titleText = MutableLiveData<String>()

    val hasError = MutableLiveData(false)

    val userName = MutableLiveData<String>()
    val userImage = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val isFollowing = MutableLiveData(false)
    val liked = MutableLiveData(false)
    val loved = MutableLiveData(false)
    val canInteract = MutableLiveData(false)

    val isEnabled = MutableLiveData(false)
    val isSaved = MutableLiveData(false)

    /**
     * Held as text, but the like and love handlers parse these with toInt, so they must hold plain
     * integers. While a count is still null, its local update is skipped.
     */
    val likesCount = MutableLiveData<String>()
    val lovesCount = MutableLiveData<String>()
    val commentsCount = MutableLiveData<String>()

    init {
        // observeForever takes no lifecycle owner, so the observer stays attached regardless of
        // any screen lifecycle.
        misabexItem.observeForever(ItemModelObserver(this))
    }

    /**
     * Time adds up across calls and is sent only when force is true. misabexItem must hold an item
     * by then, or the !! throws.
     */
    fun accumulateViewTime(viewTime: Long, force: Boolean) {
        // For example, calls with 300 and then 200 and force false send nothing. A following call
        // with 0 and force true sends 500.
        pendingViewTime += viewTime
        if (force) {

            val params = Bundle().apply {
                putLong("time", pendingViewTime)
            }
            Holder.getFirebaseAnalytics()
                .logEvent("misabex_view", params)

            val activityList: ArrayList<UserActivityModel> = arrayListOf()
            activityList.add(
                UserActivityModel(
                    "misabex",
                    misabexItem.value!!.id,
                    "view",
                    0L,
                    to = pendingViewTime
                )
            )
            Log.d("misabex", "Viewed Time: ${pendingViewTime}")
            // The amount is captured here so that time added while the upload runs survives the
            // later subtraction. For example, 500 is sent and 100 arrives meanwhile, so 100
            // remains pending afterwards.
            val sentViewTime = pendingViewTime

            viewModelScope.launch {
                val result =
                    misabexUseCase.misabexRepository.sendViewData(ActivityListModel(activityList))
                when (result.status) {
                    Status.SUCCESS -> Log.d("Upload", "SUCCESS ${result.code}")
                    Status.ERROR -> Log.d("Upload", "ERROR ${result}.code")
                    else -> {}
                }
                // The sent time is removed only when the upload returns, whatever the status, so the
                // total stays pending until then.
                pendingViewTime -= sentViewTime
            }

        }
    }

    /**
     * Returns a new LiveData on each call. It is posted once with (true, mapped item) on success
     * or (false, null) on error, and stays empty for any other status. If no item is loaded, id 0
     * is sent.
     */
    public fun mutableLiveDataChangeIndex(item: Int): MutableLiveData<Pair<Boolean, MisabexItemModel?>> {
        val response = MutableLiveData<Pair<Boolean, MisabexItemModel?>>()
        // The job is kept in changeIndexJob, and each call replaces the previous reference.
        changeIndexJob = viewModelScope.launch {
            val result = misabexUseCase.misabexRepository.updateMisabex(
                misabexItem.value?.id ?: 0,
                title = null,
                updateValue = item // Change index
            )
            when (result.status) {
                Status.SUCCESS -> {
                    Log.d("Upload", "SUCCESS ${result.code}")
                    val mappedResponse = MisabexMapper.singleResponseToMisabexItemModel(
                        result.data!! as GetSingleMisabexResponse
                    )
                    response.postValue(Pair(true, mappedResponse))
                }

                Status.ERROR -> {
                    Log.d("Upload", "ERROR ${result}.code")
                    response.postValue(Pair(false, null))
                }
                else -> {}
            }
        }
        return response
    }

    /**
     * Reads the item inside the coroutine, so nothing is posted if it is still null when the
     * coroutine starts.
     */
    fun addView() {
        viewModelScope.launch {
            misabexItem.value?.let {
                misabexUseCase.misabexRepository.postMisabexView(it.id)
            }
        }
    }

    /**
     * Chooses between follow and unfollow from isFollowing, and only flips that flag when the
     * server reports success. An item without a user sends nothing.
     */
    fun followOrUnFollowUser() {
        viewModelScope.launch {
            val item = misabexItem.value ?: return@launch
            val userId = item.user?.id ?: return@launch

            val response =
                if (isFollowing.value == true) {
                    misabexUseCase.userRepository.unfollowUser(userId)
                } else {
                    misabexUseCase.userRepository.followUser(userId)
                }
            when (response.status) {
                Status.SUCCESS -> {
                    // isFollowing is read again after the response, and the flag is inverted from
                    // that current value.
                    if (isFollowing.value == true) {
                        isFollowing.value = false
                    } else {
                        isFollowing.value = true
                    }
                }

                Status.ERROR -> {
                    Log.d("Misabex Interactions", "ERROR ${response}.code")
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the given id rather than misabexItem, so counts can be loaded before the item is set.
     */
    fun getInteractions(id: Int) {
        viewModelScope.launch {
            val response =
                misabexUseCase.misabexRepository.getMisabexInteractions(id)
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { interactions ->
                        likesCount.postValue(interactions.data.attributes.likes.toString())
                        lovesCount.postValue(interactions.data.attributes.loves.toString())
                        commentsCount.postValue(interactions.data.attributes.comments.toString())
                        liked.postValue(interactions.data.attributes.liked)
                        // Any positive number of loves given marks the item as loved: 3 gives
                        // true, 0 gives false.
                        loved.postValue(interactions.data.attributes.givedLoves > 0)
                    }
                }

                Status.ERROR -> {
                    Log.d("Misabex Interactions", "ERROR ${response}.code")
                }
                else -> {}
            }
        }
    }

    fun giveLike() {
        viewModelScope.launch {
            val item = misabexItem.value ?: return@launch

            val response = misabexUseCase.misabexRepository.postMisabexLike(item.id)
            when (response.status) {
                Status.SUCCESS -> {
                    liked.postValue(true)
                    likeListener?.invoke(true)
                    // viewModelScope runs on the main dispatcher, so value is set directly here.
                    // For example, "12" becomes "13".
                    likesCount.value?.toInt()?.plus(1)?.let { likesCount.value = "$it" }
                }

                Status.ERROR -> {
                    likeListener?.invoke(true)
                    Log.d("Misabex Interactions", "ERROR ${response}.code")
                }
                else -> {}
            }
        }
    }

    fun giveLoves(loves: Int) {
        viewModelScope.launch {
            val item = misabexItem.value ?: return@launch

            val response =
                misabexUseCase.misabexRepository.postMisabexLove(item.id, loves)
            when (response.status) {
                Status.SUCCESS -> {
                    // Adds the number of loves just given: "40" with loves 5 becomes "45".
                    lovesCount.value?.toInt()?.plus(loves)?.let { lovesCount.value = it.toString() }
                    loved.postValue(true)
                    val lovesSource = lovesSourceProvider?.invoke()
                    if (lovesSource != null) {
                        // The balance may be null anywhere along this chain, and it is posted even
                        // then.
                        val newValue = response.data?.data?.attributes?.billingStatus?.loves
                        lovesSource.postValue(newValue)
                    }
                }

                Status.ERROR -> {
                    Log.d("Misabex Interactions", "ERROR ${response}.code")
                }
                else -> {}
            }
        }
    }

    fun removeLike() {
        viewModelScope.launch {
            val item = misabexItem.value ?: return@launch

            val response = misabexUseCase.misabexRepository.removeMisabexLike(item.id)
            when (response.status) {
                Status.SUCCESS -> {
                    likeListener?.invoke(true)
                    liked.postValue(false)
                    // Mirrors giveLike: "13" becomes "12", and an unset count stays unset.
                    likesCount.value?.toInt()?.minus(1)?.let { likesCount.value = "$it" }
                }

                Status.ERROR -> {
                    likeListener?.invoke(true)
                    Log.d("Misabex Interactions", "ERROR ${response}.code")
                }
                else -> {}
            }
        }
    }

    /**
     * Forwards the viewer count, user count and session id. The result of the call is not checked.
     */
    fun updateViewers(viewerCount: Int, userCount: Int, sessionId: String) {
        viewModelScope.launch {
            interactionsUseCase.sendInteractionAction(
                viewerCount,
                userCount,
                sessionId
            )
        }
    }

    /**
     * Set only by mutableLiveDataChangeIndex. Reading it before the first call throws
     * UninitializedPropertyAccessException, and later calls overwrite it without cancelling the
     * earlier job.
     */
    lateinit var changeIndexJob: Job
}
