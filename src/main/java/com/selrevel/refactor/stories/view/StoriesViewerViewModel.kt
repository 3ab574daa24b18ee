package com.selrevel.refactor.stories.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.stories.StoriesRepositoryImpl
import app.stories.display.ResumeState
import com.selrevel.model.Story
import com.selrevel.model.StoryUser
import com.selrevel.networking.model.ApiResource.Status.SUCCESS
import com.selrevel.refactor.model.data.api.dto.stories.StoriesMapper
import com.selrevel.refactor.model.repository.stories.getStoryById
import kotlinx.coroutines.launch

/**
 * The stories viewer's state, shared by the activity and its pages: the users whose stories are
 * paged, the page shown and the one the viewer was opened on.
 */
class StoriesViewerViewModel(private val storiesRepository: StoriesRepositoryImpl) : ViewModel() {

    var stories: ArrayList<StoryUser> = arrayListOf()

    var currentPosition = 0

    var userPosition = 0

    /** The user's loves balance, as the stats answer gives it. */
    var loves = 0

    var resumeState: ResumeState = ResumeState.ResumeInitial
        private set

    fun updateState(state: ResumeState) {
        resumeState = state
    }

    /** The index of the story shown on the current user's page. */
    val indexLiveData = MutableLiveData(0)

    fun currentIndex(): Int = indexLiveData.value ?: 0

    fun updateIndex(index: Int) {
        indexLiveData.value = index
    }

    /** Why the viewer stands where it does; pages read it when they resume. */
    val state: StoryState get() = currentState

    private var currentState: StoryState = StoryState.Selected(0)

    fun setState(newState: StoryState) {
        currentState = newState
    }

    /** Whether the current user likes the story shown. */
    var isLiked = false

    /** When the finger last went down on a story, and when the story was paused, in ms. */
    var touchDownTime = 0L

    var pauseTime = 0L

    /** When the current video story started playing, in ms. */
    var startTime = 0L

    /**
     * The stories of the story with this id (a shared link), as one list. Nothing is posted when
     * the story can't be loaded.
     */
    fun getHistoryById(id: Int): LiveData<ArrayList<Story>> {
        val history = MutableLiveData<ArrayList<Story>>()
        viewModelScope.launch {
            val response = storiesRepository.getStoryById(id)
            val data = response.data
            if (response.status == SUCCESS && data != null) {
                // The mapper adds the feed row's own-bubble and live placeholders (ids 0 and -1),
                // which are not stories.
                history.value = ArrayList(StoriesMapper.storyResponseToStoryList(data).flatMap { it.stories }.filter { it.id > 0 })
            }
        }
        return history
    }
}
