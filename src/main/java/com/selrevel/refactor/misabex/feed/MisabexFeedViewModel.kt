/*
 * Backs a paged video feed. getMisabex either takes a queued pendingItems batch, loads the single
 * video named by lastId and then calls itself for a page, or requests the next page for the
 * current feedType. Each result is appended to items, and only that new batch is published through
 * liveItems. changeFeedType cancels the running fetch and resets paging before loading again. On
 * creation it hooks a FeedPaginationObserver to loveCount and loads the user's total loves.
 */
package com.selrevel.refactor.misabex.feed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import app.misabex.feed.FeedPaginationObserver
import app.ui.support.TypedData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MisabexFeedViewModel(
    private val misabexUseCase: app.di.MisabexUserProvider
) : BaseViewModel() {
    var feedJob: Job? = null
    var singleMisabexLoaded: Boolean? = null
    var hasLoadedItems = false
    var pageNumber = 1
    /**
     * When non-empty, getMisabex loads this single video before any page, then clears it. The
     * pending branch also uses it to find an index in pendingItems.
     */
    var lastId = ""
    var loaded = false
    var deleteCallback: (() -> Unit)? = null
    var onIndexFound: ((pendingIndex: Int) -> Unit)? = null
    var onIndexSelected: ((pendingIndex: Int) -> Unit)? = null

    var loveCount = MutableLiveData(0)
    /**
     * Cursor passed to the next page request; null asks for the first page.
     */
    var nextPage: String? = null

    var items = mutableListOf<MisabexItemModel>()
    var liveItems: MutableLiveData<List<MisabexItemModel>> = MutableLiveData(mutableListOf())


    val loading = MutableLiveData(false)
    var feedType = MutableLiveData("discover")

    /** The players' volume, 0 (muted) or 1; each item's player follows it. */
    val volume = MutableLiveData(1f)

    fun updateVolume(volume: Float) {
        this.volume.value = volume
    }

    /**
     * The running fetch is cancelled and paging reset before loading, so the new type starts from
     * its first page with an empty items list.
     */
    fun changeFeedType(type: String) {
        feedType.value = type
        feedJob?.cancel()
        resetPaging()
        nextPage = null
        getMisabex()
    }

    fun resetPaging() {
        pageNumber = 1
        // A fresh list is assigned rather than clearing the old one.
        items = mutableListOf()
    }

    fun getMisabex() {
        // A queued pendingItems batch takes priority and needs no network request.
        if (pendingItems.isEmpty()) {
            feedJob = viewModelScope.launch {
                showLoader.value = true
                val pastCreatedAt = items.takeIf { it.isNotEmpty() }?.get(0)?.createdAt

                if (singleMisabexLoaded != null) {

                }
                if (lastId.isEmpty()) {
                    misabexUseCase.misabexRepository.getMisabexVideos(nextPage, feedType.value, {
                        val list = it.list
                        showLoader.value = false
                        // With exactly one item held, for example the video loaded through lastId,
                        // any copy of it is removed from the page. If items holds video 7 and the
                        // page contains 7, the page is published without it.
                        if (items.size == 1) {
                            (list as MutableList<MisabexItemModel>).removeAll {
                                it.id == items[0].id
                            }
                        }
                        pageNumber++
                        items.addAll(list)
                        hasLoadedItems = true
                        // Only the new page is published here, not the whole accumulated items
                        // list.
                        liveItems.value = list
                        Log.d("Misabex", "SUCCESS ${pageNumber}")
                        nextPage = it.nextPage
                    }, {
                        showLoader.value = false
                        Log.d("Misabex", "ERROR ${it}")
                    })
                } else {
                    misabexUseCase.misabexRepository.getSpecificMisabexVideo(lastId, {
                        items.add(it)
                        lastId = ""
                        hasLoadedItems = true
                        liveItems.value = listOf(it)
                        singleMisabexLoaded = true
                        // lastId is now empty, so when pendingItems is empty this call takes the
                        // page branch and loads the first page after the single video.
                        getMisabex()
                    }, {
                        showLoader.value = false
                        Log.d("Misabex", "ERROR ${it}")
                    })
                }
            }
        } else {
            hasLoadedItems = true
            showLoader.value = false
            loaded = true
            items.addAll(pendingItems)
            // Observers first receive an empty list, then the pending batch.
            liveItems.value = emptyList()
            liveItems.value = pendingItems
            // The index is -1 when no pending item's id matches lastId. It is taken before
            // pendingItems is reset.
            onIndexFound?.invoke(pendingItems.indexOfFirst { it.id.toString() == lastId })
            pendingItems = mutableListOf()
        }
    }

    /*
    * used to update the progress
    * for an item in the list
    * */
    var progress = MutableLiveData<Float>(1f)

    var pendingItems = mutableListOf<MisabexItemModel>()

    /*
    * used to set the progress value for an item
    * in a list
    * */
    fun setProgress(progress: Float) {
        this.progress.value = progress
    }

    var showLoader = MutableLiveData(true)
    val totalLoves = MutableLiveData<Int>(0)
    var userStatusFlag = MutableLiveData<Boolean>(false)

    init {
        loveCount.observeForever(FeedPaginationObserver(this))

        viewModelScope.launch(Dispatchers.Main) {
            val response = misabexUseCase.userRepository.getStatus()
            if (response.status == ApiResource.Status.SUCCESS) {
                // postValue applies the count later on the main thread. A missing field gives 0,
                // and a failed status leaves the initial 0.
                totalLoves.postValue(response.data?.data?.attributes?.loves ?: 0)
            }
        }
    }

    fun deleteMisabex(videoId: String) {
        viewModelScope.launch {
            val response = misabexUseCase.misabexRepository.deleteMisabexVideo(videoId)
            when (response.status) {
                // The delete is broadcast with its id before deleteCallback runs. An error is only
                // logged.
                ApiResource.Status.SUCCESS -> {
                    Log.d("Misabex", "SUCCESS ${pageNumber}")
                    EventBus.getDefault().post(TypedData("delete_event", videoId))
                    deleteCallback?.invoke()
                }
                ApiResource.Status.ERROR -> {
                    Log.d("Misabex", "ERROR ${response}.code")
                }
                else -> {}
            }
        }
    }
}
