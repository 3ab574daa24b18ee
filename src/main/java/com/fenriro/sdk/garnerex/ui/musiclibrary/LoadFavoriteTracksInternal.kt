/*
 * Fetches favorite tracks from the repository and wraps them as TrackItem with the current track
 * selected. It keeps the favoritesAvailable flag in step with the outcome. Unlike the other
 * loaders, an empty list still counts as success.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.util.Log
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import unnamed.AppLogHolder
import unnamed.DataResult

internal suspend fun MusicLibraryViewModel.loadFavoriteTracksInternal(): LoadResult {
    Log.d("ABV2MusicLibrary", "Load favorite tracks")
    AppLogHolder.logger?.log("ABV2MusicLibrary", "Load favorite tracks")
    return when (val allTracksResult = audioPlayer.repository.getFavoriteTracks()) {
        is DataResult.Success -> {
            val allTracksResponse = allTracksResult.value
            val tracks = allTracksResponse.sources.map { source ->
                TrackItem(
                    audioSource = source,
                    isSelected = source.id == audioPlayer.currentTrack?.audioSource?.id,
                    isPlaying = false,
                )
            }
            // Availability is switched back on only after a successful load while authorized. A
            // null flag is not false, so it is left untouched.
            if (favoritesAvailable.value == false && authChecker.isAuthorized()) {
                favoritesAvailable.value = true
            }
            LoadResult.Success(tracks)
        }

        is DataResult.Failure -> {
            // Connection errors leave availability as it was; any other failure disables
            // favorites.
            if (allTracksResult.error !is TrackLoadingException.ConnectionError) {
                favoritesAvailable.value = false
            }
            LoadResult.Failure(allTracksResult.error)
        }
    }
}
