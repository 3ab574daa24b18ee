/*
 * Loads a story's statistics through the repository reached from the injected provider and
 * publishes them as LiveData: getStats runs the request in viewModelScope and flags loading, and
 * on success converts the response attributes into a StoryStats, while success and error both end
 * by clearing loading and marking completion.
 */
package com.selrevel.refactor.stories.stats

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.di.StoriesUserProvider
import com.selrevel.datasource.api.data.story.stats.StoryStats
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.stories.getStats
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class StoryStatsViewModel @Inject constructor (
    private val useCase : StoriesUserProvider
) : BaseViewModel(){
    /**
     * Becomes true after a success or an error response; getStats never resets it to false.
     */
    val isCompleted = MutableLiveData(false)
    val stats = MutableLiveData<StoryStats?>()
    val storyId = MutableLiveData<Int?>()

    // loads the stats in the background and posts the results to the live data
    fun getStats(storyId: Int) {
        // Runs off the main thread, so every update uses postValue rather than setting value
        // directly.
        viewModelScope.launch(Dispatchers.Default) {
            isLoading.postValue(true)
            // run makes the result's status and data directly accessible in the when below.
            useCase.storiesRepositoryImpl.getStats(storyId).run {
                when (status) {
                    ApiResource.Status.SUCCESS -> {
                        isLoading.postValue(false)
                        // Each absent attribute, or a null body, falls back to 0 or 0f, so a
                        // success always posts a non-null StoryStats.
                        stats.postValue(StoryStats(
                            loves1count = data?.data?.attributes?.loves1count ?: 0,
                            loves100count = data?.data?.attributes?.loves100count ?: 0,
                            loves500count = data?.data?.attributes?.loves500count ?: 0,
                            loves1000count = data?.data?.attributes?.loves1000count ?: 0,
                            loves1revenue = data?.data?.attributes?.loves1revenue ?: 0f,
                            loves100revenue = data?.data?.attributes?.loves100revenue ?: 0f,
                            loves500revenue = data?.data?.attributes?.loves500revenue ?: 0f,
                            loves1000revenue = data?.data?.attributes?.loves1000revenue ?: 0f,
                            subscriptionsCount = data?.data?.attributes?.subscriptionsCount ?: 0,
                            viewsCount = data?.data?.attributes?.viewsCount ?: 0,
                            likesCount = data?.data?.attributes?.likesCount ?: 0,
                            commentsCount = data?.data?.attributes?.commentsCount ?: 0,
                            lovesCount = data?.data?.attributes?.lovesCount ?: 0
                        ))
                        isCompleted.postValue(true)
                    }
                    // An error clears loading without touching stats, leaving any earlier result
                    // in place.
                    ApiResource.Status.ERROR -> {
                        isLoading.postValue(false)
                        isCompleted.postValue(true)
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
