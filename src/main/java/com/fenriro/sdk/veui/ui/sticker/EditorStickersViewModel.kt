/*
 * Loads stickers page by page from a data source and publishes them as a LiveData list, with a
 * StickerItem.StickerNone placeholder at the end while a page is being fetched. loadStickers
 * starts a coroutine whose result goes to onStickersLoaded, or to onError after a delay. Both
 * handlers remove the placeholder and clear isLoading. A first page (offset 0) cancels running
 * loads and starts from an empty list, while later pages append and are skipped while a load runs.
 */
package com.fenriro.sdk.veui.ui.sticker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.editor.drafts.StickerBundle
import app.editor.drafts.StickerPaginationResult
import app.editor.model.StickerDataSource
import app.editor.stickers.StickerItem
import androidx.lifecycle.ViewModel
import app.media.Dispatchers
import com.fenriro.sdk.veui.data.StickerLoadingException
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditorStickersViewModel(
    private val stickerLoader: StickerDataSource,
    private val retryDelayMillis: Long,
) : ViewModel() {

    /**
     * Blocks overlapping later-page loads; set in loadStickers and cleared by both result
     * handlers.
     */
    private var isLoading: Boolean = false
    /**
     * Holds the pagination of the last non-empty page and is left unchanged on errors.
     */
    var pagination: StickerPaginationResult? = null
        private set
    val errorState = MutableLiveData<StickerLoadingException>()
    val stickers = MutableLiveData<List<StickerItem>>()

    init {
        loadStickers()
    }

    private fun onStickersLoaded(stickerBundle: StickerBundle) {
        // An empty page is treated as NotFound, so the earlier items and pagination stay.
        if (stickerBundle.stickers.isEmpty()) {
            onError(StickerLoadingException.NotFound)
        } else {
            pagination = stickerBundle.pagination
            // Example: [A, StickerNone] plus a page [b] becomes [A, Success(b)].
            stickers.value = (stickers.value
                ?: emptyList())
                .minus(StickerItem.StickerNone)
                .plus(stickerBundle.stickers.map {
                    StickerItem.Success(it)
                })
            isLoading = false
        }
    }

    private fun onError(error: StickerLoadingException) {
        val items = stickers.value
            .orEmpty()
            .minus(StickerItem.StickerNone)
        stickers.value = items
        // Failure while further pages are already shown is reported as a load-more error
        errorState.value =
            if (items.isNotEmpty()) StickerLoadingException.LoadMore else error
        isLoading = false
    }

    fun loadStickers(query: String = "", offset: Int = 0) {
        if (offset == 0) {
            // A first-page load (offset 0) cancels the loads running in viewModelScope instead of
            // being skipped while another load is in progress.
            viewModelScope.coroutineContext.cancelChildren()
        } else if (isLoading) {
            return
        }
        isLoading = true
        (if (offset == 0) emptyList() else stickers.value
            ?: emptyList()).also {
            // Offset 0 starts from an empty list, which drops earlier results; the placeholder is
            // added only if it is not already present.
            if (!it.contains(StickerItem.StickerNone)) {
                stickers.postValue(it + StickerItem.StickerNone)
            }
        }
        viewModelScope.launch {
            try {
                // Loaded off the main thread; the results are published back on it.
                val stickerBundle = withContext(Dispatchers.defaultDispatcher()) {
                    stickerLoader.loadStickerData(query, offset)
                }
                onStickersLoaded(stickerBundle)
            } catch (error: StickerLoadingException) {
                // Wait before reporting the failure
                delay(retryDelayMillis)
                // Only StickerLoadingException is caught here; other exceptions leave isLoading
                // set.
                onError(error)
            }
        }
    }
}
