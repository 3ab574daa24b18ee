/*
 * Loads featured content on the IO dispatcher and emits the resulting LoadResult, success or
 * failure, to the given flow collector.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import com.fenriro.sdk.garnerex.domain.LoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun MusicLibraryViewModel.emitFeaturedData(collector: FlowCollector<LoadResult>) {
    val result = withContext(Dispatchers.IO) {
        getFeaturedInternal()
    }
    collector.emit(result)
}
