/*
 * Fetches one page of the all-tracks listing on the IO dispatcher and appends it to the tracks
 * already shown. Loading is marked finished before the result is checked, so both outcomes clear
 * it; failures go to handleLoadError.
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

internal suspend fun MusicLibraryViewModel.getAllTracks(limit: Int, isNewPage: Boolean) {
    val allTracks = withContext(Dispatchers.IO) {
        getAllTracksInternal(limit)
    }

    trackStatus.postValue(LoadState2.Finished)
    if (allTracks is LoadResult.Success) {
        // Earlier pages stay first and copies of the new page follow, then every item is marked
        // against the current favorites.
        val allTracksWithSyncedFavorites = ArrayList<TrackItem>().apply {
            addAll(tracks.value.orEmpty())
            addAll(copyTracks(allTracks.items))
        }.run { markFavorites(this, favoriteTracks.value) }
        tracks.postValue(allTracksWithSyncedFavorites)
    } else {
        Log.w("ABV2MusicLibrary", "Cannot load all popular tracks")
        AppLogHolder.logger?.log("ABV2MusicLibrary", "Cannot load all popular tracks")
        handleLoadError(
            allTracks,
            shouldRetry = !isNewPage,
        )
    }
}
