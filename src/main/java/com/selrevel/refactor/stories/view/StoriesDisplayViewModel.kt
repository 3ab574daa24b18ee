/*
 * Backs a story viewing screen by launching repository calls in viewModelScope, so they are
 * cancelled when the ViewModel is cleared. Viewer interactions flow through one shared LiveData,
 * while deleteStory and getUserStats each return a new LiveData per call. giveLove writes into a
 * LiveData the caller supplies. Views, likes and replies are sent without reporting any result.
 */
package com.selrevel.refactor.stories.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.ShareUseCase
import app.di.StoriesUserProvider
import app.di2.BaseViewModel
import com.selrevel.networking.model.ApiResource.Status.SUCCESS
import com.selrevel.refactor.model.repository.stories.addStoryView
import com.selrevel.refactor.model.repository.stories.deleteStory
import com.selrevel.refactor.model.repository.stories.getStoryInteractions
import com.selrevel.refactor.model.repository.stories.giveStoryLike
import com.selrevel.refactor.model.repository.stories.giveStoryLoves
import com.selrevel.refactor.model.repository.stories.removeStoryLike
import com.selrevel.datasource.api.data.messages.ShareMessageBody
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.story.interactions.StoriesInteraction
import com.selrevel.datasource.api.data.profile.UserPlanData
import com.selrevel.datasource.api.data.profile.UserStatusResponse
import kotlinx.coroutines.launch

class StoriesDisplayViewModel(private val useCase: StoriesUserProvider,
                              private val shareUserCase: ShareUseCase) : BaseViewModel() {
    /**
     * Replaced wholesale on each fetch rather than appended to, and set to null when a fetch
     * fails, so observers must handle null.
     */
    private val storiesLiveData: MutableLiveData<ArrayList<StoriesInteraction>> = MutableLiveData()
    val storyViewers: LiveData<ArrayList<StoriesInteraction>> = storiesLiveData
    var isTyping: Boolean = false
    /**
     * Read as-is by getStoryViewers; nothing here advances it, so the caller changes it to load
     * another page.
     */
    var viewersPage = 1
    fun addViewer(storyId: Int){
        viewModelScope.launch {
            useCase.storiesRepositoryImpl.addStoryView(storyId)
        }
    }

    fun getStoryViewers(storyId: Int) {
        viewModelScope.launch {
            val response = useCase.storiesRepositoryImpl.getStoryInteractions(storyId, viewersPage)
            val data = response.data
            if (response.status == SUCCESS && data != null) {
                // Runs on the response before its list is copied, so the posted list reflects
                // whatever this call changes.
                data.mergeUserData()
                val list = ArrayList<StoriesInteraction>()
                list.addAll(data.data)
                storiesLiveData.value = list
            } else {
                storiesLiveData.value =null
            }
        }

    }

    /**
     * The result is posted to the returned LiveData: true on success, false on failure.
     */
    fun deleteStory(storyId: Int): LiveData<Boolean> {
        // A fresh LiveData per call, so callers must observe the returned instance, not a shared
        // one.
        val deleteStoryLiveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = useCase.storiesRepositoryImpl.deleteStory(storyId)
            deleteStoryLiveData.value = response.status == SUCCESS
        }
        return deleteStoryLiveData
    }

    fun getUserStats(): LiveData<UserPlanData?> {
        val userStatsLiveData = MutableLiveData<UserPlanData?>()
        viewModelScope.launch {
            val response = useCase.userRepository.getStatus()
            // Null both on a failed request and on a successful one whose data is not a
            // UserStatusResponse.Success.
            userStatsLiveData.value = if (response.status == SUCCESS) (response.data as? UserStatusResponse.Success)?.data else null
        }
        return userStatsLiveData
    }

    fun giveLike(like: Boolean, storyId: Int) {
        viewModelScope.launch {
            // An already liked story gets its like removed
            if (like) {
                useCase.storiesRepositoryImpl.removeStoryLike(storyId)
            } else {
                useCase.storiesRepositoryImpl.giveStoryLike(storyId)
            }
        }

    }

    fun giveLove(storyId: Int, id: Int, lovesLiveData: MutableLiveData<LovesResponse.Success?>, onSuccess: (() -> Unit)? ) {
        viewModelScope.launch {
            val response = useCase.storiesRepositoryImpl.giveStoryLoves(storyId, id)
            if (response.status == SUCCESS) {
                // On success the caller's LiveData receives the response data before onSuccess
                // runs, so the callback can read the new value.
                lovesLiveData.value = response.data


                onSuccess?.invoke()

            } else {

                lovesLiveData.value = null

            }
        }

    }

    fun replyToStory(storyId: Int, recipientId: Int, message: String) {
        viewModelScope.launch {
            // The story id is wrapped as the only element of the array and tagged with the "story"
            // type; the share result is ignored.
            val call = ShareMessageBody(arrayOf(storyId), recipientId, "story", message)
            shareUserCase.shareRepository.shareMessage(call)
        }
    }


}
