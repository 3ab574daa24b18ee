package com.selrevel.refactor.stories.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.ShareUseCase
import app.di.StoriesUserProvider
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.messages.ShareMessageBody
import com.selrevel.datasource.api.data.post.loves.LovesResponse
import com.selrevel.datasource.api.data.story.interactions.StoriesInteraction
import com.selrevel.datasource.api.data.profile.UserPlanData
import kotlinx.coroutines.launch

class StoriesDisplayViewModel(private val useCase: StoriesUserProvider,
                              private val shareUserCase: ShareUseCase) : BaseViewModel() {
    private val storiesLiveData: MutableLiveData<ArrayList<StoriesInteraction>> = MutableLiveData()
    val stories: LiveData<ArrayList<StoriesInteraction>> = storiesLiveData
    var isLoading: Boolean = false
    private var currentPage = 1
    fun addViewer(storyId: Int){
        // viewModelScope runs on the main thread, which lets the callbacks set LiveData values
        // directly.
        viewModelScope.launch {
            useCase.storiesRepository.getResult {
                useCase.storiesRepository.addStoryViewCall(storyId)
            }
        }
    }

    fun getStoryViewers(storyId: Int) {
        viewModelScope.launch {
            useCase.storiesRepository.getResult {

                useCase.storiesRepository.getStoryInteractionsCall(storyId, currentPage)
            }.doOnSuccess {data ->
                data?.mergeUserData()
                // Copies into a fresh list after mergeUserData, so observers get merged data in a
                // new list, not the response's own list.
                val list = ArrayList<StoriesInteraction>()
                list.addAll(data!!.data)
                storiesLiveData.value = list
            }.doOnFailure {
                // Null tells observers the load failed, so they must handle a null value.
                storiesLiveData.value =null
            }
        }

    }

    /**
     * The result goes to the caller's LiveData: true on success, false on failure.
     */
    fun deleteStory(storyId: Int, deleteStoryLiveData: MutableLiveData<Boolean>) {
        viewModelScope.launch {
            useCase.storiesRepository.getResult {
                useCase.storiesRepository.deleteStoryCall(storyId)
            }
                .doOnSuccess { data ->
                    deleteStoryLiveData.value = true
                }.doOnFailure {
                    deleteStoryLiveData.value = false
                }
        }



    }

    fun getUserStats(userStatsLiveData: MutableLiveData<UserPlanData>) {
        viewModelScope.launch {
            useCase.userRepository.getUserStatus()
                .doOnSuccess {data ->
                    userStatsLiveData.value = data?.data
                }.doOnFailure {

                    userStatsLiveData.value = null

                }
        }

    }

    fun giveLike(like: Boolean, storyId: Int) {
        viewModelScope.launch {
            // An already liked story gets its like removed
            if (like) {
                // The result is discarded, so the caller gets no success or failure signal.
                useCase.storiesRepository.getResult {
                    useCase.storiesRepository.removeStoryLikeCall(storyId)
                }
            } else {
                useCase.storiesRepository.getResult { useCase.storiesRepository.giveStoryLikeCall(storyId) }
            }
        }

    }

    fun giveLove(storyId: Int, id: Int, lovesLiveData: MutableLiveData<LovesResponse.Success>, onSuccess: (() -> Unit)? ) {
        viewModelScope.launch {
            useCase.storiesRepository.getResult {
                useCase.storiesRepository.giveStoryLovesCall(storyId, id)
            }.doOnSuccess { data ->
                lovesLiveData.value = data


                // Runs only after lovesLiveData is updated, and never on failure.
                onSuccess?.invoke()

            }.doOnFailure {

                lovesLiveData.value = null

            }
        }

    }

    fun replyToStory(storyId: Int, recipientId: Int, message: String) {
        viewModelScope.launch {
            // Sends a single story id with type "story", and the message as reply text. The send
            // result is ignored.
            val call = ShareMessageBody(arrayOf(storyId), recipientId, "story", message)
            shareUserCase.shareRepository.sendShareMessage(call)
        }
    }


}
