/*
 * Loads a page of recent tracks on the IO dispatcher and appends it to the recent list with
 * favorites marked. Loading is marked finished before the result is checked. Failures are logged
 * and retried through handleLoadError.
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

internal suspend fun MusicLibraryViewModel.loadRecentTracks(
    limit: Int,
    isNewTabSelected: Boolean
) {
    val allTracks = withContext(Dispatchers.IO) {
        loadRecentTracksInternal(limit)
    }
    trackStatus.postValue(LoadState2.Finished)
    if (allTracks is LoadResult.Success) {
        // A new tab posts an empty list first. The merge below skips recentTracks.value for a new
        // tab, since a post updates it only once the main thread handles it.
        if (isNewTabSelected) {
            recentTracks.postValue(emptyList())
        }
        val allTracksWithSyncedFavorites = ArrayList<TrackItem>().apply {
            if (!isNewTabSelected) addAll(recentTracks.value.orEmpty())
            addAll(copyTracks(allTracks.items))
        }.run { markFavorites(this, favoriteTracks.value) }
        recentTracks.postValue(allTracksWithSyncedFavorites)
    } else {
        Log.w("ABV2MusicLibrary", "Cannot load recent tracks")
        AppLogHolder.logger?.log("ABV2MusicLibrary", "Cannot load recent tracks")
        val recentTracksList = recentTracks.value.orEmpty()
        // When no recent tracks are held, an empty list is posted again even on failure, so
        // observers still receive a list.
        if (recentTracksList.isEmpty()) {
            recentTracks.postValue(emptyList())
        }
        handleLoadError(loadResult = allTracks, shouldRetry = true)
    }
}
