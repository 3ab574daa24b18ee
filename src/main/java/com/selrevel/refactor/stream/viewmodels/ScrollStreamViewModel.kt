/*
 * Keeps a paged, scrollable list of stream items fetched from the repository and publishes it
 * through LiveData. loadStreams fetches one page per call, appends it to the shared streams list
 * and sends both the full list and an event carrying just the new page. getStreamInfo fetches one
 * stream, stores it as pendingStream and emits Refreshed; the next successful first-page load
 * places that item at the top and clears it. pageIndex and nextPageId carry paging position
 * between calls. Ended and blocked notices are passed straight on to observers.
 */
package com.selrevel.refactor.stream.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stream.repository.StreamRepositoryWrapper
import app.stream.ui.StreamUiModel
import app.stream.mapping.StreamMappingKt
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.stream.models.LivestreamEndedModel
import com.selrevel.refactor.stream.models.RecordedBlockedModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class ScrollStreamViewModel(
    private val getStreamsUseCase: StreamRepositoryWrapper,
) : ViewModel() {

    // ------------- Observable state -------------
    val isLoadingLive           = MutableLiveData(false)
    var streamsLive : MutableLiveData<List<StreamUiModel>> = MutableLiveData(arrayListOf<StreamUiModel>())
    var streams = mutableListOf<StreamUiModel>()

    val listEvents              = MutableLiveData<ListState>()
    val indexLive               = MutableLiveData<Int>()
    /**
     * Events for list observers: a newly loaded page, a failed load, or a request to reload after
     * a pending stream was set.
     */
    sealed class ListState {
        data class  OnGetStreamList(var list: List<StreamUiModel>) : ListState()
        object      LoadFailed       : ListState()
        object      Refreshed       : ListState()
    }

    var streamEndedLive   = MutableLiveData<LivestreamEndedModel>()
    var recordBlockedLive = MutableLiveData<RecordedBlockedModel?>()

    // ------------- Internal vars -------------
    private var pageIndex   = 0
    /**
     * Always set to streams.size after a load or a removal.
     */
    var itemCount   = 0
    private var nextPageId = ""
    /**
     * The first value is the item count minus 4, e.g. 10 items gives 6; with fewer than 4 items it
     * is negative.
     */
    var loadMoreIndex: Pair<Int, Boolean> = Pair(0, false)
    /**
     * Written only through setPendingStream and cleared by the next successful load.
     */
    var pendingStream: StreamUiModel? = null
        private set
    /**
     * Lets the pending stream's duplicate be filtered out of only the first page that contains the
     * pending stream.
     */
    private var isFirstLoad = AtomicBoolean(true)
    val isLoading   = AtomicBoolean(false)
    var filter = ""

    /* ------------------------------------------------------------------
     * Load streams page by page
     * ----------------------------------------------------------------- */
    fun loadStreams(isFresh: Boolean = false) {
        // A pageIndex of -1 marks that the server reported no next page, so the next call starts
        // over from the first page.
        if (isFresh || pageIndex == -1) {
            pageIndex = 0
            nextPageId = ""
        }
        viewModelScope.launch {
            // The first page is requested with a null page id; later pages use the id returned by
            // the previous response.
            val res = getStreamsUseCase.streamRepository.getStreams(if (pageIndex == 0) null else nextPageId)
            when (res.status) {

                ApiResource.Status.SUCCESS -> {
                    val streams: MutableList<StreamUiModel> = arrayListOf()
                    // A fresh load replaces whatever was loaded before
                    if (isFresh) {
                        // Clearing happens only after a successful response, so a failed refresh
                        // leaves the old list in place.
                        this@ScrollStreamViewModel.streams.clear()
                    }
                    // Add pending stream if exists (only on first page)
                    if (pageIndex == 0 && pendingStream != null) {
                        // The pending stream is inserted ahead of the server results only when
                        // this is the first page.
                        streams.add(0, pendingStream!!)
                    }

                    // Server items whose id matches the pending stream's streamId are dropped so
                    // the pinned item is not listed twice.
                    if (pendingStream != null && isFirstLoad.get()) {
                        // Skip the pending stream, it is already at the top of the list
                        streams.addAll(
                            res.data?.data?.filter { it.id != pendingStream!!.streamId }?.let { StreamMappingKt.toStreamUiModels(it, filter) }
                                ?: emptyList()
                        )
                        isFirstLoad.set(false)
                    } else {
                        streams.addAll(res.data?.data?.let { StreamMappingKt.toStreamUiModels(it, filter) } ?: emptyList())
                    }

                    // Clear pending stream after processing
                    pendingStream = null

                    if (res.data?.nextPageId == null) {
                        pageIndex = -1
                        nextPageId = ""
                    }
                    else {
                        nextPageId = res.data?.nextPageId ?: ""
                        pageIndex++
                    }

                    // New items are appended to the accumulated list, which is then published
                    // itself, so observers receive the same list instance each time.
                    this@ScrollStreamViewModel.streams.addAll(streams)
                    itemCount = this@ScrollStreamViewModel.streams.size
                    loadMoreIndex = Pair(itemCount - 4, true)
                    streamsLive.value = this@ScrollStreamViewModel.streams
                    pageIndex++

                    this@ScrollStreamViewModel.listEvents.value = ListState.OnGetStreamList(streams)
                }
                else -> {
                    // Paging state is left unchanged on failure, so calling again requests the
                    // same page.
                    this@ScrollStreamViewModel.listEvents.value = ListState.LoadFailed
                }
            }
        }
    }

    /* ------------------------------------------------------------------
     * Remove streams by ID
     * ----------------------------------------------------------------- */
    fun removeStreamById(streamId: Int) {
        // Every item with a matching streamId is removed, and the count and load-more index are
        // recomputed as they are after a load.
        val streamsToRemove = streams.filter { it.streamId == streamId }
        streamsToRemove.forEach { streams.remove(it) }
        itemCount = streams.size
        loadMoreIndex = Pair(itemCount - 4, true)
        streamsLive.value = streams
    }

    fun setPendingStream(stream: StreamUiModel) {
        pendingStream = stream
    }

    fun notifyRefreshed() {
        listEvents.value = ListState.Refreshed
    }

    fun getStreamInfo(streamId: Int) {
        viewModelScope.launch {
            val res = getStreamsUseCase.streamRepository.getStream(streamId)
            when (res.status) {
                ApiResource.Status.SUCCESS -> {
                    // If the response has no data, an empty default model becomes the pending
                    // stream.
                    val stream = res.data?.data?.let { StreamMappingKt.toStreamUiModel(it, filter) } ?: StreamUiModel()
                    setPendingStream(stream)
                    notifyRefreshed()
                }
                ApiResource.Status.ERROR -> {
                    // A 403 produces a placeholder marked ended and blocked for this id; other
                    // errors set nothing and emit nothing.
                    if (res.code == 403) {
                        setPendingStream(
                            StreamUiModel(
                                streamId = streamId,
                                streamState = "ended",
                                isBlockedForMe = true,
                            )
                        )
                        notifyRefreshed()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Asks the pager to move one page on from the page at [position]; ScrollStreamFragment's
     * auto-advance observer does the move.
     */
    fun goToNextStream(position: Int) {
        isLoadingLive.value = true
    }

    fun notifyCurrentRecordIsUnavailable(model: RecordedBlockedModel) {
        // The value is assigned inside viewModelScope, which runs on the main thread as
        // LiveData.value requires.
        viewModelScope.launch {
            recordBlockedLive.value = model
        }
    }

    fun notifyCurrentStreamIsEnded(model: LivestreamEndedModel) {
        viewModelScope.launch {
            streamEndedLive.value = model
        }
    }
}
