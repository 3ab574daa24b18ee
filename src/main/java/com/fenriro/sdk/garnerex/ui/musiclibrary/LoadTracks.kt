/*
 * Loads one page of a category's tracks at the given offset on the IO dispatcher. Copies of the
 * page are appended to the shared tracks list, then favorites are marked.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.util.Log
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.copyTracks
import com.fenriro.sdk.garnerex.ui.LoadState2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogHolder
import unnamed.markFavorites

internal suspend fun MusicLibraryViewModel.loadTracks(
    audioContentCategory: AudioContentCategory,
    offset: Int,
    isNewPage: Boolean,
) {
    val allTracks = withContext(Dispatchers.IO) {
        loadTracksInternal(audioContentCategory, offset)
    }

    // Loading is marked finished before branching, so both outcomes clear it.
    trackStatus.postValue(LoadState2.Finished)
    if (allTracks is LoadResult.Success) {
        val allTracksWithSyncedFavorites = ArrayList<TrackItem>().apply {
            addAll(tracks.value.orEmpty())
            addAll(copyTracks(allTracks.items))
        }.run { markFavorites(this, favoriteTracks.value) }
        tracks.postValue(allTracksWithSyncedFavorites)
    } else {
        Log.w("ABV2MusicLibrary", "Cannot load tracks")
        AppLogHolder.logger?.log("ABV2MusicLibrary", "Cannot load tracks")
        // A failed first page (isNewPage true) is not retried; a failed later page is.
        handleLoadError(
            loadResult = allTracks,
            shouldRetry = !isNewPage,
        )
    }
}
