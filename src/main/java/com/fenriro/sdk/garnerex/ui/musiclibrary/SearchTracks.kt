/*
 * Runs one search page on the IO dispatcher and appends the results to the shared tracks list with
 * favorites marked. Unlike the other loaders, loading is marked finished only when the merged list
 * is empty or the search fails.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.util.Log
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.copyTracks
import com.fenriro.sdk.garnerex.ui.LoadState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogHolder
import unnamed.markFavorites

internal suspend fun MusicLibraryViewModel.searchTracks(search: String, limit: Int, isNewPage: Boolean) {
    val allTracks = withContext(Dispatchers.IO) {
        searchTracksInternal(search, limit)
    }

    if (allTracks is LoadResult.Success) {
        val allTracksWithSyncedFavorites = ArrayList<TrackItem>().apply {
            addAll(tracks.value.orEmpty())
            addAll(copyTracks(allTracks.items))
        }.run {
            // For example, an empty first page with no earlier results gives an empty merged list,
            // so loading is finished here. Otherwise the status is left unchanged.
            if (isEmpty()) {
                trackStatus.postValue(LoadState2.Finished)
            }
            markFavorites(this, favoriteTracks.value)
        }
        tracks.postValue(allTracksWithSyncedFavorites)
    } else {
        with("Cannot search tracks with query = $search") {
            Log.w("ABV2MusicLibrary", this)
            AppLogHolder.logger?.log("ABV2MusicLibrary", this)
        }
        trackStatus.postValue(LoadState2.Finished)
        handleLoadError(
            loadResult = allTracks,
            shouldRetry = !isNewPage,
        )
    }
}
