/*
 * Requests up to limit recent tracks from the repository and wraps them as TrackItem with the
 * current track selected and none playing. It also stores the next offset for paging.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.util.Log
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.domain.ContentItem.TrackItem
import com.fenriro.sdk.garnerex.domain.LoadResult
import unnamed.AppLogHolder
import unnamed.DataResult

internal suspend fun MusicLibraryViewModel.loadRecentTracksInternal(limit: Int): LoadResult {
    Log.d("ABV2MusicLibrary", "Load recent tracks")
    AppLogHolder.logger?.log("ABV2MusicLibrary", "Load recent tracks")
    return when (val allTracksResult = audioPlayer.repository.getRecentTracks(limit)) {
        is DataResult.Success -> {
            val allTracksResponse = allTracksResult.value
            val tracks = allTracksResponse.sources.map { source ->
                TrackItem(
                    audioSource = source,
                    isSelected = source.id == audioPlayer.currentTrack?.audioSource?.id,
                    isPlaying = false,
                )
            }

            // The offset is saved before the emptiness check, so even an empty page updates it.
            audioPlayer.nextOffset = allTracksResponse.nextOffset

            // An empty page becomes a TracksNotFound failure.
            if (tracks.isNotEmpty()) {
                LoadResult.Success(tracks)
            } else {
                LoadResult.Failure(TrackLoadingException.TracksNotFound())
            }
        }

        is DataResult.Failure -> {
            LoadResult.Failure(allTracksResult.error)
        }
    }
}
