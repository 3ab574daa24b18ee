/*
 * Pages through a stream feed: loadStreams asks the repository wrapper for one page at a time,
 * keyed by the next-page id from the previous reply, and posts the mapped page to two LiveData
 * fields. pageIndex, requestedPageIndex, nextPageId and isLastPage together decide whether a call
 * may start a request, and a call with reset true puts them back so that page zero is fetched
 * again.
 */
package com.selrevel.refactor.stream.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.LiveCommentsProvider
import app.stream.mapping.StreamMappingKt
import app.stream.repository.StreamRepositoryWrapper
import app.stream.ui.StreamUiModel
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.stream.models.GetStreamsListResponse
import kotlinx.coroutines.launch

class StreamsFeedViewModel(
    private val getStreamsUseCase: StreamRepositoryWrapper,
    liveUseCase: LiveCommentsProvider
) : ViewModel() {

    var pageIndex = 0
    var requestedPageIndex = 0
    var nextPageId = ""

    var isLastPage = false

    var isLoading = false

    var filterQuery = ""

    var streamsLiveData = MutableLiveData<List<StreamUiModel>>(arrayListOf())

    val uiStateLiveData = MutableLiveData<ScrollStreamViewModel.ListState>()


    fun loadStreams(reset: Boolean) {
        if (reset) {
            // -1 differs from the reset pageIndex of 0, so the guard below lets the first page
            // through.
            requestedPageIndex = -1
            pageIndex = 0
            nextPageId = ""
            isLastPage = false
            isLoading = false
        }
        // A request starts only while pageIndex differs from the last requested index. Example:
        // after reset, 0 vs -1 loads; a reply with a next id makes pageIndex 1 vs requested 0, so
        // the next call loads again; after a failure both stay equal and calls do nothing until
        // reset.
        if (!isLastPage && pageIndex != requestedPageIndex) {
            isLoading = true
            viewModelScope.launch {
                requestedPageIndex = pageIndex

                val pageId = if (pageIndex == 0) null else nextPageId


                val response =
                    getStreamsUseCase.streamRepository.getStreams(pageId)
                when (response.status) {

                    ApiResource.Status.SUCCESS -> {
                        isLoading = false


                        val streams: GetStreamsListResponse? =
                            response.data
                        // A null body and a null next id both end paging and rewind pageIndex to
                        // 0.
                        if (streams?.nextPageId == null) {
                            this@StreamsFeedViewModel.isLastPage = true
                            this@StreamsFeedViewModel.pageIndex = 0
                            nextPageId = ""
                        } else {
                            isLastPage = false
                            nextPageId = streams.nextPageId?:""
                            pageIndex++
                        }


                        val list = arrayListOf<StreamUiModel>()
                        val it: List<StreamUiModel> =
                            streams?.data?.let { StreamMappingKt.toStreamUiModels(it, filterQuery) } ?: emptyList()
                        list.addAll(it)
                        // Both LiveData fields receive only this page's items, mapped with
                        // filterQuery, not the earlier pages.
                        streamsLiveData.value = list


                        uiStateLiveData.value = ScrollStreamViewModel.ListState.OnGetStreamList(list)
                    }
                    else -> {
                        isLoading = false
                        uiStateLiveData.value = ScrollStreamViewModel.ListState.LoadFailed
                    }
                }
            }
        }
    }


}
