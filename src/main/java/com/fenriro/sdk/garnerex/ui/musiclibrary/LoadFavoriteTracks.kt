/*
 * Loads the favorite tracks on the caller's dispatcher and publishes copies of them. On failure it
 * either clears the favorites or hands the error to handleLoadError with a retry.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.util.Log
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import com.fenriro.sdk.garnerex.domain.copyTracks
import com.fenriro.sdk.garnerex.ui.LoadState2
import unnamed.AppLogHolder

internal suspend fun MusicLibraryViewModel.loadFavoriteTracks() {
    val allTracks = loadFavoriteTracksInternal()

    trackStatus.postValue(LoadState2.Finished)
    if (allTracks is LoadResult.Success) {
        val favoriteTracks = ArrayList<TrackItem>().apply {
            addAll(copyTracks(allTracks.items))
        }
        this.favoriteTracks.postValue(favoriteTracks)
    } else {
        Log.w("ABV2MusicLibrary", "Cannot load favorite tracks")
        AppLogHolder.logger?.log("ABV2MusicLibrary", "Cannot load favorite tracks")
        if (allTracks is LoadResult.Failure) {
            // A ClientError while no favorites are held resets the list to empty instead of
            // reporting an error. Any other failure, or a ClientError with favorites already
            // cached, goes to handleLoadError for a retry.
            val shouldResetFavoritesTracks =
                allTracks.error is TrackLoadingException.ClientError &&
                favoriteTracks.value.orEmpty().isEmpty()

            if (shouldResetFavoritesTracks) {
                favoriteTracks.postValue(emptyList())
            } else {
                handleLoadError(
                    loadResult = allTracks,
                    shouldRetry = true,
                )
            }
        }
    }
}
