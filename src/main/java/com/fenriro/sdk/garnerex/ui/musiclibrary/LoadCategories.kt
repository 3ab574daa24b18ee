/*
 * Loads the categories of one section type on the IO dispatcher and publishes copies of them. On
 * failure it reports through handleLoadError without a retry.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.Type
import com.fenriro.sdk.garnerex.domain.copyCategories
import com.fenriro.sdk.garnerex.ui.LoadState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicLibraryViewModel.loadCategories(type: Type) {
    val result = withContext(Dispatchers.IO) {
        loadCategoryInternal(type)
    }

    if (result is LoadResult.Success) {
        categories.postValue(copyCategories(result.items))
    } else {
        handleLoadError(
            loadResult = result,
            shouldRetry = false,
        )
    }

    // This sets value directly rather than posting it, so the call must finish on the main thread.
    trackStatus.value = LoadState2.Finished
}
