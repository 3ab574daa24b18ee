/*
 * Drives a paged content feed: getAllContent fetches either the user's or the fan's content one
 * cursor at a time, maps each item to a ContentItem and publishes it through contentItems, while
 * shimmerVisible and emptyState tell the screen whether to show a loading placeholder or an empty
 * view. Cursor state (nextCursor, requestedCursor, endReached, pages) lives between calls, so a
 * call with reset true starts a fresh feed and later calls page forward, each replacing the
 * published list with only the newest page's items.
 */
package com.selrevel.ui.allcontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevel.networking.model.ApiResource
import app.di2.BaseViewModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedResponse
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import kotlinx.coroutines.launch
import unnamed.ContentItem
import unnamed.FanRepositoryRef
import unnamed.UserRepositoryRef

class AllContentTabViewModel(
    val userRepositoryRef: UserRepositoryRef,
    val fanRepositoryRef: FanRepositoryRef
) : BaseViewModel() {
    val shimmerVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val emptyState: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setShimmerVisibility(visibility : Boolean){
        viewModelScope.launch {
            shimmerVisible.value = visibility
        }
    }


    /**
     * Cursor of the next page to fetch; null before the first page and after the last one.
     */
    private var nextCursor: String? = null
    private var endReached = false
    /**
     * Cursor last sent to the repository, set before the request suspends, so a repeat call for
     * the same page is dropped.
     */
    private var requestedCursor : String? = null
    /**
     * One entry per loaded page, linking its cursor to the next and previous ones.
     */
    private val pages = mutableListOf<AllContentPagesData>()
    private  val contentItems = MutableLiveData<List<ContentItem>>()
    val contentItemsLive = contentItems

    fun getAllContent(userId: Int, reset: Boolean = true, isFan: Boolean, pageSize: Int = AllContentTabFragment.PAGE_SIZE)  {
        viewModelScope.launch {

            if (reset) {
                pages.clear()
                endReached = false
                nextCursor = null
                requestedCursor = null
            }

            // Once the end is reached, calls do nothing until a reset.
            if (endReached) return@launch
            // Only the very first page may be requested without a cursor; otherwise skip cursors already requested
            if (!(requestedCursor.isNullOrEmpty() && nextCursor.isNullOrEmpty() && requestedCursor == nextCursor)) {
                // Example: after the first page returns "c2", requestedCursor is null and
                // nextCursor "c2", so the call proceeds; a second call while "c2" is in flight
                // sees both equal "c2" and returns.
                if (nextCursor.isNullOrEmpty() || nextCursor == requestedCursor) return@launch
            }

            // The shimmer shows only for reset loads; paging loads hide it.
            shimmerVisible.value = reset
            requestedCursor = nextCursor

            val result: ApiResource<FeedResponse> = if (!isFan) {
                (userRepositoryRef.repository as UserRepositoryImpl).getUserContent(userId, pageSize, nextCursor)
            } else {
                (fanRepositoryRef.repository as UserRepositoryImpl).getFanContent(userId, pageSize, nextCursor)
            }

            // Branches on the status's position: 0 handles a successful page, 1 shows the empty
            // view, any other status changes nothing.
            when (result.status.ordinal) {
                0 -> {
                    // The first page is recorded under cursor "0".
                    val currentCursor = nextCursor ?: "0"
                    val nextCursorFromData = result.data?.nextPageId

                    // The previous link is the currentPage of the earlier entry whose nextPage
                    // equals this cursor, e.g. a page fetched with "c2" finds the entry with
                    // nextPage "c2" and takes its currentPage.
                    val pagesData = AllContentPagesData(currentCursor, nextCursorFromData, pages.find{it.nextPage == nextCursor ?: "0"}?.currentPage)
                    pages.add(pagesData)
                    val prevCursorPagination = pagesData.prevPage
                    val currentCursorPagination = pagesData.nextPage

                    // A missing or empty next cursor marks the end of the feed.
                    if (nextCursorFromData.isNullOrEmpty()) {
                        endReached = true
                        nextCursor = null
                    } else {
                        nextCursor = nextCursorFromData
                    }

                    // Non-numeric ids become 0, a post whose first media is a video becomes
                    // "postVideo", unknown types fall back to "post", and every item carries its
                    // page's cursor links.
                    val listings = result.data?.data?.map { data ->
                        val image = data.attributes.media?.getOrNull(0)
                        ContentItem(
                            id = data.id.toIntOrNull() ?: 0,
                            name = data.attributes.title ?: "",
                            email = data.attributes.caption ?: "",
                            image = image?.thumbnail ?: "",
                            type = when (data.type) {
                                "post" -> if (image?.mediaType == "video") "postVideo" else "post"
                                "plus" -> "fbplus"
                                "livestream" -> "wasLive"
                                "misabex" -> "misabex"
                                else -> "post"
                            },
                            isExclusive = data.actions.isExclusive,
                            isUnLocked = data.actions.isUnlocked,
                            userId = data.user.id,
                            cursor = currentCursor,
                            prevPage = prevCursorPagination,
                            nextPage = currentCursorPagination
                        )
                    }.orEmpty()

                    // An empty page shows the empty view even in the middle of the feed.
                    emptyState.value = listings.isNullOrEmpty()

                    contentItems.value = listings

                }
                1 -> {
                    emptyState.value = true
                }
            }
        }
    }

    fun setEmptyStateOrList(){
        viewModelScope.launch {
            emptyState.value = true
        }
    }
}
