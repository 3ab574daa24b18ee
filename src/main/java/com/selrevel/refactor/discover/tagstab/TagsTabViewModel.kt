/*
 * Holds the tags tab search state: the cancellable search job, the last tag and page requested,
 * and whether the latest search returned nothing.
 */
package com.selrevel.refactor.discover.tagstab

import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import app.suggestions.data.HashtagSuggestionsFetcher
import kotlinx.coroutines.Job

class TagsTabViewModel(
    val getHashTagUseCase: HashtagSuggestionsFetcher
) : BaseViewModel() {

    var searchJob : Job? = null

    var currentTag: String = ""
    var currentPage = 1

    init {
        isLoading.value = false
    }
    val isEmpty = MutableLiveData(false)
}
