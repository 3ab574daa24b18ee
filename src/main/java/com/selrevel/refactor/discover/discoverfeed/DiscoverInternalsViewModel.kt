/*
 * Loads one discover category from the hashtag provider, page by page, and publishes the results
 * through LiveData streams. In the "audio" category the data is converted to rooms, placed after a
 * placeholder room, and published on roomItems. In any other category the items go to
 * discoverItems and pagedItems, and later pages are appended to the paged list. A failed load
 * invokes onRetry. clearLists empties whichever lists are present, in place.
 */
package com.selrevel.refactor.discover.discoverfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DiscoverHashtagProvider
import app.di.InteractionsUseCase
import app.di2.BaseViewModel
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.discover.DiscoverInternalsResponse
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.RoomType
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import kotlinx.coroutines.launch

class DiscoverInternalsViewModel(
    private val discoverUseCase: DiscoverHashtagProvider,
    val getInteractionsUseCase: InteractionsUseCase,
) : BaseViewModel() {
    /**
     * Set to true only after a successful load in a category other than "audio", and never reset
     * in this class.
     */
    var isFeedLoaded = false
    var pageIndex = 0

    var queryFilter: String? = null
    var onRetry: (() -> Unit)? = null

    var nextPageId: String? = null
    var onScrollRangeChanged: ((Long, Long) -> Unit)? = null
    var visibleStart: Long = 0
    var visibleEnd: Long = 0


    var searchQuery = MutableLiveData("")

    /**
     * Sets the category to request and picks the branch: only the exact value "audio" produces
     * room items.
     */
    var category = "misabex"

    var lastPosition: Int? = null


    /**
     * A null nextPage means the first page. That load replaces pagedItems, while a later load
     * passes the stored nextPageId to extend it.
     */
    fun getInternalData(nextPage: String? = null) {
        viewModelScope.launch {
            val resource = discoverUseCase.getInternalCategory(category, nextPage)
            // status ordinal 0 is success, 1 is error
            when (resource.status.ordinal) {
                0 -> {
                    val rooms = ArrayList<Room>()
                    bannerItems.value = ArrayList()
                    val response = resource.data
                    // Kept so the caller can request the following page, and becomes null when the
                    // response or its id is missing.
                    nextPageId = response?.nextPageId
                    val items = ArrayList<DiscoverResponseData>()
                    val banners = ArrayList<DiscoverResponseData>()
                    // leading placeholder room that carries the banner list
                    rooms.add(
                        Room(
                            -1, -1, "", "", "", "", -1, -1, 0, 0, RoomType(104, ""), User(),
                            ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                            "", "", "", LoveInfo(-1, 0, 0f), false, "", 0,
                            ChannelPermissions(), false, 0, Camp(), null, banners
                        )
                    )
                    response?.data?.let { items.addAll(it) }
                    response?.relationships?.banners?.let { banners.addAll(it) }
                    bannerItems.value = banners
                    if (category != "audio") {
                        isFeedLoaded = true
                        discoverItems.value = items
                        if (nextPage == null) {
                            pagedItems.value = items
                        } else {
                            // Adds the page to the existing list without setting a new value, and
                            // drops the page when pagedItems has no list yet.
                            pagedItems.value?.addAll(items)
                        }
                    } else {
                        response?.data?.let { data ->
                            DiscoverInternalsResponse.convertToRoomList(data)?.let { rooms.addAll(it) }
                        }
                        // Always begins with the placeholder room, even when the data is null or
                        // the conversion returns null.
                        roomItems.value = rooms
                    }
                }
                // Any status ordinal other than 0 or 1 is ignored.
                1 -> onRetry?.invoke()
            }
        }
    }


    /**
     * Clears each list in place and skips any stream whose value is null.
     */
    fun clearLists() {
        bannerItems.value?.clear()
        discoverItems.value?.clear()
        pagedItems.value?.clear()
        roomItems.value?.clear()

    }


    private val discoverItems = MutableLiveData<ArrayList<DiscoverResponseData>>()
    val discoverItemsLiveData: LiveData<ArrayList<DiscoverResponseData>> = discoverItems
    private val bannerItems = MutableLiveData<ArrayList<DiscoverResponseData>>()
    val bannerItemsLiveData: LiveData<ArrayList<DiscoverResponseData>> = bannerItems
    val pagedItems = MutableLiveData<ArrayList<DiscoverResponseData>>()
    private val roomItems = MutableLiveData<ArrayList<Room>>()
    val roomItemsLiveData: LiveData<ArrayList<Room>> = roomItems

}
